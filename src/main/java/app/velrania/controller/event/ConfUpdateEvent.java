/*
 * Wraps a ConfUpdated response in a final field set once by the constructor; a null argument is
 * stored unchanged.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.ConfUpdated;

public class ConfUpdateEvent {
    private final ConfUpdated confUpdated;

    public ConfUpdateEvent(ConfUpdated confUpdated) {
        this.confUpdated = confUpdated;
    }

    public ConfUpdated getConfUpdated() {
        return confUpdated;
    }
}
