/*
 * Request body that nests one SubscriptionInfo under the JSON key subscription_info, producing an
 * object inside an object.
 */
package app.velrania.controller.api.request;

import com.google.gson.annotations.SerializedName;

public class RestorePlayStoreRequest {
    @SerializedName("subscription_info")
    private SubscriptionInfo subscriptionInfo;

    public RestorePlayStoreRequest(SubscriptionInfo subscriptionInfo) {
        this.subscriptionInfo = subscriptionInfo;
    }
}
