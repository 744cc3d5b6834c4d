/*
 * Response for LEAVE_MEETING. isSuccessful also accepts code 20010, which leaveWebinar reports on
 * its own, and otherwise falls back to the base check.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class LeaveMeeting extends EMQXResponse {

    public LeaveMeeting() {
        super(EventType.LEAVE_MEETING);
    }


    @Override
    public boolean isSuccessful() {
        if (super.code == 20010)
            return true;
        return super.isSuccessful();
    }

    public boolean leaveWebinar() {
        return super.code == 20010;
    }
}
