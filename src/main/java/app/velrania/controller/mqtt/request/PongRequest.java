/*
 * Payload-free request whose constructor only passes the PONG event type to the superclass.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class PongRequest extends EMQXRequest {
    public PongRequest() {
        super(EventType.PONG);
    }
}
