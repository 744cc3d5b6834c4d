/*
 * Holds a MonitorUpdated response; the field is not final, but nothing here reassigns it after
 * construction.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.MonitorUpdated;

public class MonitorUpdatedEvent {
    private MonitorUpdated monitorUpdated;
    public MonitorUpdatedEvent(MonitorUpdated monitorUpdated) {
        this.monitorUpdated = monitorUpdated;
    }

    public MonitorUpdated getMonitorUpdated() {
        return monitorUpdated;
    }
}
