/*
 * Response tagged with the MUTE event type, adding nothing to EMQXResponse.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class Mute extends EMQXResponse {

    public Mute() {
        super(EventType.MUTE);
    }
}
