/*
 * Carries one SetMutePolicy response, set once in a final field and returned unchanged by its
 * getter.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.SetMutePolicy;

public class SetMutePolicyEvent {
    private final SetMutePolicy setMutePolicy;

    public SetMutePolicyEvent(SetMutePolicy setMutePolicy) {
        this.setMutePolicy = setMutePolicy;
    }

    public SetMutePolicy getSetMutePolicy() {
        return setMutePolicy;
    }
}
