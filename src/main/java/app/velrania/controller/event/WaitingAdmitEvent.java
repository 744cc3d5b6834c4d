/*
 * Carries one WaitingAdmit response in a final field; the getter returns the constructor's
 * argument unchanged, null included.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.WaitingAdmit;

public class WaitingAdmitEvent {
    private final WaitingAdmit waitingAdmit;

    public WaitingAdmitEvent(WaitingAdmit waitingAdmit) {
        this.waitingAdmit = waitingAdmit;
    }

    public WaitingAdmit getWaitingAdmit() {
        return waitingAdmit;
    }
}
