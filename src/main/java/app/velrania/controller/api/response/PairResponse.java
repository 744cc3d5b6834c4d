/*
 * Result of pairing: the paired_device_id key is read into the endpointId field.
 */
package app.velrania.controller.api.response;

import com.google.gson.annotations.SerializedName;

public class PairResponse {
    @SerializedName(value = "paired_device_id")
    private String endpointId;

    public String getEndpointId() {
        return endpointId;
    }
}
