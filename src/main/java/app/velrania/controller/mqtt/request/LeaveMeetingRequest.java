/*
 * Carries a leave request, with LEAVE_MEETING passed to the superclass by the constructor: an id
 * string and two flags, forBreakoutRoom and sendNotJoin. The class only stores them; both flags
 * default to false and id to null, so a caller must set each one it needs before use.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class LeaveMeetingRequest extends EMQXRequest {
    private String id;
    private boolean forBreakoutRoom;
    private boolean sendNotJoin;

    public LeaveMeetingRequest() {
        super(EventType.LEAVE_MEETING);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isForBreakoutRoom() {
        return forBreakoutRoom;
    }

    public void setForBreakoutRoom(boolean forBreakoutRoom) {
        this.forBreakoutRoom = forBreakoutRoom;
    }

    public boolean isSendNotJoin() {
        return sendNotJoin;
    }

    public void setSendNotJoin(boolean sendNotJoin) {
        this.sendNotJoin = sendNotJoin;
    }
}
