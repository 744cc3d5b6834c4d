/*
 * A pong message with no fields; the caller chooses its event type through the constructor.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class Pong extends EMQXResponse {

    public Pong(EventType eventType) {
        super(eventType);
    }
}
