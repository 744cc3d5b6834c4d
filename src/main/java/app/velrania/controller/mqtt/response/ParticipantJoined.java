/*
 * Describes a participant who joined: the id, display name, and whether the participant is local
 * and has audio or video muted. The no-argument constructor fixes the event type.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

import com.google.gson.annotations.SerializedName;

public class ParticipantJoined extends EMQXResponse {
    /**
     * The JSON key is "id"; the Java field uses the longer name participantId.
     */
    @SerializedName("id")
    private String participantId;
    private String name;
    private boolean local;
    private boolean audioMuted;
    private boolean videoMuted;

    public ParticipantJoined() {
        super(EventType.PARTICIPANT_JOINED);
    }

    public String getParticipantId() {
        return participantId;
    }

    public String getName() {
        return name;
    }

    public boolean getLocal() {
        return local;
    }

    public boolean getAudioMuted() {
        return audioMuted;
    }

    public boolean getVideoMuted() {
        return videoMuted;
    }
}
