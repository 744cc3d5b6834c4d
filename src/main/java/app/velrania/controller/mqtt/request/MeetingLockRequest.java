/*
 * Holds one lock status flag in a request whose constructor passes MEETING_LOCK to the superclass;
 * the flag reads false until setStatus runs.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class MeetingLockRequest extends EMQXRequest {
    private boolean status;

    public MeetingLockRequest() {
        super(EventType.MEETING_LOCK);
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
