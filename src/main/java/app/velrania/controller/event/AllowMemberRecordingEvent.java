/*
 * Wraps one AllowMemberRecording response so it can be passed around as a single object; the
 * constructor accepts null and the getter returns it unchanged.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.AllowMemberRecording;

public class AllowMemberRecordingEvent {
    private AllowMemberRecording allowMemberRecording;

    public AllowMemberRecordingEvent(AllowMemberRecording allowMemberRecording) {
        this.allowMemberRecording = allowMemberRecording;
    }

    public AllowMemberRecording getAllowMemberRecording() {
        return allowMemberRecording;
    }
}
