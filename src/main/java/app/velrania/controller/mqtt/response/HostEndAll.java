/*
 * Response tagged with the HOST_END_ALL event type, adding nothing to EMQXResponse.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class HostEndAll extends EMQXResponse {

    public HostEndAll() {
        super(EventType.HOST_END_ALL);
    }
}
