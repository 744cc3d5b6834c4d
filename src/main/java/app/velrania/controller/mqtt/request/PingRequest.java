/*
 * Payload-free request; its constructor only passes the PING event type to the superclass.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class PingRequest extends EMQXRequest {
    public PingRequest() {
        super(EventType.PING);
    }
}
