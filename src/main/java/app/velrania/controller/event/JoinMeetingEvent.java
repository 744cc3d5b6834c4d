/*
 * Wraps one JoinMeeting response; the final field fixes it at construction, and there is no null
 * check.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.JoinMeeting;

public class JoinMeetingEvent {
    private final JoinMeeting joinMeeting;

    public JoinMeetingEvent(JoinMeeting joinMeeting) {
        this.joinMeeting = joinMeeting;
    }

    public JoinMeeting getJoinMeeting() {
        return joinMeeting;
    }
}
