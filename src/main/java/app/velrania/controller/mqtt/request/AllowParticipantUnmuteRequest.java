/*
 * Carries one allow flag in a request whose constructor passes ALLOW_PARTICIPANT_UNMUTE to the
 * superclass constructor; a new request has allow false until setAllow changes it.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class AllowParticipantUnmuteRequest extends EMQXRequest {
    private boolean allow;

    public AllowParticipantUnmuteRequest() {
        super(EventType.ALLOW_PARTICIPANT_UNMUTE);
    }

    public boolean isAllow() {
        return allow;
    }

    public void setAllow(boolean allow) {
        this.allow = allow;
    }
}
