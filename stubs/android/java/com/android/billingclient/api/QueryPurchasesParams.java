package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's QueryPurchasesParams (com.android.billingclient:billing, not
 * served). The stand-in store holds no purchases, so the query's contents are not kept. Only the
 * members the app calls.
 */
public final class QueryPurchasesParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }
}
