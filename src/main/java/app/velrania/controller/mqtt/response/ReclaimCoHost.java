/*
 * A reclaim-co-host message with no fields, tagged with whatever event type the caller passes in.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class ReclaimCoHost extends EMQXResponse {
    public ReclaimCoHost(EventType eventType) {
        super(eventType);
    }
}
