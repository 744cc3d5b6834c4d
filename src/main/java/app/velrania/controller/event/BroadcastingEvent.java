/*
 * Holds one Broadcasting response in a final field, returned as-is by the getter, with no null
 * check.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.Broadcasting;

public class BroadcastingEvent {
    private final Broadcasting broadcasting;

    public BroadcastingEvent(Broadcasting broadcasting) {
        this.broadcasting = broadcasting;
    }

    public Broadcasting getBroadcasting() {
        return broadcasting;
    }
}
