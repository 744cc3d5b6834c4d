/*
 * Request body naming a topic, which PairService.getBrokerAddress posts to look up a broker.
 */
package app.velrania.controller.api.request;

import com.google.gson.annotations.SerializedName;

public class GetBrokerRequest {
    @SerializedName("topic")
    private String topic;

    public GetBrokerRequest(String topic) {
        this.topic = topic;
    }
}
