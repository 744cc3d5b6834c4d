/*
 * Response tagged with the MUTE_ALL event type, adding nothing to EMQXResponse.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class MuteAll extends EMQXResponse {

    public MuteAll() {
        super(EventType.MUTE_ALL);
    }
}
