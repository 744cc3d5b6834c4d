/*
 * An unpair response with no payload beyond its fixed event type.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class Unpair extends EMQXResponse {
    public Unpair() {
        super(EventType.UNPAIR);
    }
}
