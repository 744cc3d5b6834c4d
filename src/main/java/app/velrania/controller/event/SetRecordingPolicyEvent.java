/*
 * Carries one SetRecordingPolicy response in a final field set by the constructor; the getter
 * hands back that same reference, null included.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.SetRecordingPolicy;

public class SetRecordingPolicyEvent {
    private final SetRecordingPolicy setRecordingPolicy;

    public SetRecordingPolicyEvent(SetRecordingPolicy setRecordingPolicy) {
        this.setRecordingPolicy = setRecordingPolicy;
    }

    public SetRecordingPolicy getSetRecordingPolicy() {
        return setRecordingPolicy;
    }
}
