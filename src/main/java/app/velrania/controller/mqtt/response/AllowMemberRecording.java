/*
 * Response for the ALLOW_MEMBER_RECORDING event type, carrying one status flag that has no setter
 * and reads false unless set by reflection.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class AllowMemberRecording extends EMQXResponse {

    private boolean status;

    public AllowMemberRecording() {
        super(EventType.ALLOW_MEMBER_RECORDING);
    }

    public boolean getStatus() {
        return status;
    }
}
