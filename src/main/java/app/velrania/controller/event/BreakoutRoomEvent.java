/*
 * Wraps a BreakoutRoom response; the field has no setter, so it keeps the constructor's value,
 * null included.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.BreakoutRoom;

public class BreakoutRoomEvent {
    private BreakoutRoom breakoutRoom;

    public BreakoutRoomEvent(BreakoutRoom breakoutRoom) {
        this.breakoutRoom = breakoutRoom;
    }

    public BreakoutRoom getBreakoutRoom() {
        return breakoutRoom;
    }
}
