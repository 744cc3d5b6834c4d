package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Google Play Billing's QueryProductDetailsParams (com.android.billingclient:billing,
 * not served). The stand-in store offers no products, so the query's contents are not kept. Only
 * the members the app calls.
 */
public final class QueryProductDetailsParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setProductList(List<Product> productList) {
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams();
        }
    }

    public static final class Product {

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public Builder setProductId(String productId) {
                return this;
            }

            public Builder setProductType(String productType) {
                return this;
            }

            public Product build() {
                return new Product();
            }
        }
    }
}
