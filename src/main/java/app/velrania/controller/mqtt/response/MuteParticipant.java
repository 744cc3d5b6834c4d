/*
 * Response for MUTE_PARTICIPANT carrying the media type affected and whether the participant is
 * muted.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;
import app.velrania.controller.mqtt.MediaType;

public class MuteParticipant extends EMQXResponse {

    private MediaType mediaType;
    /**
     * This is a boxed Boolean, so it can be null when not supplied, which is distinct from false;
     * callers that unbox it must check for null first.
     */
    private Boolean muted;   // Participant is muted.

    public MuteParticipant() {
        super(EventType.MUTE_PARTICIPANT);
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public Boolean getMuted() {
        return muted;
    }

}
