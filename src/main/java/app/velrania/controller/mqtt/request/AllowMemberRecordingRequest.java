/*
 * Wraps a single boolean status flag in a request whose constructor passes ALLOW_MEMBER_RECORDING
 * to the superclass constructor; the flag reads false until setStatus is called.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class AllowMemberRecordingRequest extends EMQXRequest {
    private boolean status;

    public AllowMemberRecordingRequest() {
        super(EventType.ALLOW_MEMBER_RECORDING);
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
