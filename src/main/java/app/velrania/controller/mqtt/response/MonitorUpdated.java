/*
 * Response message of type MONITOR_UPDATED that adds no fields of its own.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class MonitorUpdated extends EMQXResponse {
    public MonitorUpdated() {
        super(EventType.MONITOR_UPDATED);
    }
}
