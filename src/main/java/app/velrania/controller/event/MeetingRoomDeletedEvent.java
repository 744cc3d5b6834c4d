/*
 * Carries a MeetingRoom from the data package rather than an mqtt response.
 */
package app.velrania.controller.event;

import app.velrania.controller.data.MeetingRoom;

public class MeetingRoomDeletedEvent {
    private final MeetingRoom room;

    public MeetingRoomDeletedEvent(MeetingRoom room) {
        this.room = room;
    }

    public MeetingRoom getRoom() {
        return room;
    }
}
