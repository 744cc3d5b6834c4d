/*
 * Wraps a HostEndAll response; no setter exists, so the constructor's reference, even null, stays
 * in place.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.HostEndAll;

public class HostEndAllEvent {
    private HostEndAll hostEndAll;
    public HostEndAllEvent(HostEndAll hostEndAll) {
        this.hostEndAll = hostEndAll;
    }

    public HostEndAll getHostEndAll() {
        return hostEndAll;
    }
}
