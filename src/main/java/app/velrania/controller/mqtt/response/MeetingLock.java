/*
 * Response for MEETING_LOCK whose status flag, unlike the other status-only responses, can also be
 * changed after construction.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class MeetingLock extends EMQXResponse {

    private boolean status;

    public MeetingLock() {
        super(EventType.MEETING_LOCK);
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
