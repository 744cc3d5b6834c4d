/*
 * Carries one client id in a request whose constructor passes MAKE_PANELIST to the superclass.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

import com.google.gson.annotations.SerializedName;

public class MakePanelistRequest extends EMQXRequest {
    /**
     * The JSON key is clientID with upper-case ID, while the Java field and accessors use
     * clientId.
     */
    @SerializedName("clientID")
    private String clientId;

    public MakePanelistRequest() {
        super(EventType.MAKE_PANELIST);
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
