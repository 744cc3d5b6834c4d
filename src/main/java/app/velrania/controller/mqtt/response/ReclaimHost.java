/*
 * A reclaim-host message with no payload; its constructor fixes the event type.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class ReclaimHost extends EMQXResponse {
    public ReclaimHost() {
        super(EventType.RECLAIM_HOST);
    }
}
