/*
 * Read-only view of one breakout room: its id, its name and a list of participant strings. With no
 * setters, the values can only be filled reflectively, as Gson does.
 */
package app.velrania.controller.mqtt.model;

import java.util.List;

public class BreakoutRoomSingleModel {

    private String roomId;
    private String roomName;
    private List<String> participants;

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public List<String> getParticipants() {
        return participants;
    }
}
