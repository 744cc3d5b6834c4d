/*
 * Response tagged with the HOST_REMOVE event type, adding nothing to EMQXResponse.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class HostRemove extends EMQXResponse {

    public HostRemove() {
        super(EventType.HOST_REMOVE);
    }
}
