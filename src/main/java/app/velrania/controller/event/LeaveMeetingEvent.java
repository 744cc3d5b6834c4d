/*
 * Holds a LeaveMeeting response; the final field is set once and may be null if constructed that
 * way.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.LeaveMeeting;

public class LeaveMeetingEvent {
    private final LeaveMeeting leaveMeeting;

    public LeaveMeetingEvent(LeaveMeeting leaveMeeting) {
        this.leaveMeeting = leaveMeeting;
    }

    public LeaveMeeting getLeaveMeeting() {
        return leaveMeeting;
    }
}
