/*
 * Carries a MeetingRoom from the data package, the same type that MeetingRoomDeletedEvent holds.
 */
package app.velrania.controller.event;

import app.velrania.controller.data.MeetingRoom;

public class RejoinMeetingEvent {
    private MeetingRoom meeting;
    public RejoinMeetingEvent(MeetingRoom meeting) {
        this.meeting = meeting;
    }

    public MeetingRoom getMeeting() {
        return meeting;
    }
}
