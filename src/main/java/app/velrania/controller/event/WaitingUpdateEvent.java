/*
 * Carries one WaitingUpdate response in a final field; the getter returns the constructor's
 * argument unchanged, null included.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.WaitingUpdate;

public class WaitingUpdateEvent {
    private final WaitingUpdate waitingUpdate;

    public WaitingUpdateEvent(WaitingUpdate waitingUpdate) {
        this.waitingUpdate = waitingUpdate;
    }

    public WaitingUpdate getWaitingUpdate() {
        return waitingUpdate;
    }
}
