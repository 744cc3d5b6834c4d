/*
 * Carries a GetMutePolicy response; the final field is assigned once and returned unchanged by
 * getGetMutePolicy.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.GetMutePolicy;

public class GetMutePolicyEvent {
    private final GetMutePolicy getMutePolicy;

    public GetMutePolicyEvent(GetMutePolicy getMutePolicy) {
        this.getMutePolicy = getMutePolicy;
    }

    public GetMutePolicy getGetMutePolicy() {
        return getMutePolicy;
    }
}
