/*
 * Marks a pair event that carries no data beyond its fixed event type.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class Pair extends EMQXResponse {
    public Pair() {
        super(EventType.PAIR);
    }
}
