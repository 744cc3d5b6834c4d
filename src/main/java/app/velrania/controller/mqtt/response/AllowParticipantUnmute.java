/*
 * Response tagged with the ALLOW_PARTICIPANT_UNMUTE event type; it adds no fields to its
 * EMQXResponse base.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class AllowParticipantUnmute extends EMQXResponse {

    public AllowParticipantUnmute() {
        super(EventType.ALLOW_PARTICIPANT_UNMUTE);
    }
}
