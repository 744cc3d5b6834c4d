/*
 * Request message of type BREAKOUT_ROOM. It holds an action string and a room id, and both are set
 * through setters after the constructor fixes the event type.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class BreakoutRoomRequest extends EMQXRequest {
    private String action;
    private String roomId;

    public BreakoutRoomRequest() {
        super(EventType.BREAKOUT_ROOM);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
