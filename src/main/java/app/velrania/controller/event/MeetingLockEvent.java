/*
 * Wraps a MeetingLock response in a final field that the constructor sets without validation.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.MeetingLock;

public class MeetingLockEvent {
    private final MeetingLock meetingLock;

    public MeetingLockEvent(MeetingLock meetingLock) {
        this.meetingLock = meetingLock;
    }

    public MeetingLock getMeetingLock() {
        return meetingLock;
    }
}
