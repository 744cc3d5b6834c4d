/*
 * Targets one participant with a media type and a muted flag, under the MUTE_PARTICIPANT event
 * passed to the superclass by the constructor.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;
import app.velrania.controller.mqtt.MediaType;

import com.google.gson.annotations.SerializedName;

public class MuteParticipantRequest extends EMQXRequest {
    /**
     * Serialized under the key participant, not participantId, so the getter and setter names
     * differ from the wire name.
     */
    @SerializedName("participant")
    private String participantId;
    /**
     * Null until setMediaType runs; muted defaults to false.
     */
    private MediaType mediaType;
    private boolean muted;

    public MuteParticipantRequest() {
        super(EventType.MUTE_PARTICIPANT);
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public String getParticipantId() {
        return participantId;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }
}
