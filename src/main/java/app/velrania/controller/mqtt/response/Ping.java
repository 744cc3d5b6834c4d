/*
 * A ping message with no fields whose event type the caller passes in, rather than having it
 * fixed.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class Ping extends EMQXResponse {

    public Ping(EventType eventType) {
        super(eventType);
    }
}
