/*
 * Wraps an EndMeeting response; the final reference is fixed by the constructor and returned by
 * the getter.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.EndMeeting;

public class EndMeetingEvent {
    private final EndMeeting endMeeting;

    public EndMeetingEvent(EndMeeting endMeeting) {
        this.endMeeting = endMeeting;
    }

    public EndMeeting getEndMeeting() {
        return endMeeting;
    }
}
