/*
 * Payload-free request; the constructor only passes GET_CLIENT_ID to the superclass constructor.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class GetClientIdRequest extends EMQXRequest {
    public GetClientIdRequest() {
        super(EventType.GET_CLIENT_ID);
    }
}
