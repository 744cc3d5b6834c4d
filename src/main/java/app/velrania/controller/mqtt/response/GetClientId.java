/*
 * Response for GET_CLIENT_ID carrying a single client id string, which is null unless set.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class GetClientId extends EMQXResponse {

    private String clientId;

    public GetClientId() {
        super(EventType.GET_CLIENT_ID);
    }

    public String getClientId() {
        return clientId;
    }

}
