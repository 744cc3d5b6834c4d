/*
 * Room entity that holds the pairing state: the paired endpoint id, the broker address and an
 * authorization string, all nullable.
 */
package app.velrania.controller.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class Topic {
    /**
     * Defaults to 1, so every Topic built without setId, as Drone.save builds them, addresses the
     * same row. endpointId maps to JSON paired_device_id.
     */
    @PrimaryKey
    private int id = 1;
    @SerializedName("paired_device_id")
    private String endpointId;
    private String brokerAddress;
    private String authorization;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEndpointId() {
        return endpointId;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }

    public String getBrokerAddress() {
        return brokerAddress;
    }

    public void setBrokerAddress(String brokerAddress) {
        this.brokerAddress = brokerAddress;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }
}
