/*
 * Holds a package name, sku and purchase token, written with the keys package_name, sku and
 * purchase_token, and nested inside RestorePlayStoreRequest.
 */
package app.velrania.controller.api.request;

import com.google.gson.annotations.SerializedName;

public class SubscriptionInfo {
    @SerializedName("package_name")
    private String packageName;
    @SerializedName("sku")
    private String sku;
    @SerializedName("purchase_token")
    private String purchaseToken;

    public SubscriptionInfo(String packageName, String sku, String purchaseToken) {
        this.packageName = packageName;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }
}
