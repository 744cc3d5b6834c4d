/*
 * Carries a HostRemove response in a final field that the getter returns as-is.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.HostRemove;

public class HostRemoveEvent {
    private final HostRemove hostRemove;

    public HostRemoveEvent(HostRemove hostRemove) {
        this.hostRemove = hostRemove;
    }

    public HostRemove getHostRemove() {
        return hostRemove;
    }
}
