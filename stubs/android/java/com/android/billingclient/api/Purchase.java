package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Google Play Billing's Purchase (com.android.billingclient:billing, not served): the
 * package, products and token of one purchase. Only the members the app calls.
 */
public final class Purchase {
    private final String packageName;
    private final List<String> skus;
    private final String purchaseToken;

    public Purchase(String packageName, List<String> skus, String purchaseToken) {
        this.packageName = packageName;
        this.skus = skus;
        this.purchaseToken = purchaseToken;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getSkus() {
        return skus;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
