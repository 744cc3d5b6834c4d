/*
 * Carries a participant's updated state: identity, type, avatar, mute policy and flag, media type,
 * ownership, side stream, spotlight, raised hand, recording and screen-sharing flags, allowed
 * recording ids and the main stream client id. Each boolean reads false and each object reads null
 * when the message leaves its key out. So a false value cannot be told apart from an absent key.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;
import app.velrania.controller.mqtt.MediaType;
import app.velrania.controller.mqtt.model.MutePolicy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParticipantUpdated extends EMQXResponse {
    /**
     * Mapped from the JSON key "id".
     */
    @SerializedName("id")
    private String participantId;
    private String type;
    private String name;
    private String avatarURL;
    private MutePolicy mutePolicy;
    private boolean muted;
    private MediaType mediaType;
    /**
     * With no mapping, the JSON key is "isOwner" itself, while the getter drops the prefix and is
     * named getOwner.
     */
    private boolean isOwner;
    private boolean sideStream;
    private boolean spotlight;
    /**
     * Null when the key is absent; the getter hands back this same list, so a caller's changes
     * show up here.
     */
    private List<String> allowedRecordingIds;
    private boolean raise;
    private boolean recording;
    private boolean sharingScreen;
    private String mainStreamClientId;

    public String getName() {
        return name;
    }

    public boolean getSideStream() {
        return sideStream;
    }

    public boolean getSpotlight() {
        return spotlight;
    }

    public List<String> getAllowedRecordingIds() {
        return allowedRecordingIds;
    }

    public ParticipantUpdated() {
        super(EventType.PARTICIPANT_UPDATED);
    }

    public String getParticipantId() {
        return participantId;
    }

    public String getType() {
        return type;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public MutePolicy getMutePolicy() {
        return mutePolicy;
    }

    public boolean getMuted() {
        return muted;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public boolean getOwner() {
        return isOwner;
    }

    public boolean getRaise() {
        return raise;
    }

    public boolean getRecording() {
        return recording;
    }

    public boolean getSharingScreen() {
        return sharingScreen;
    }

    public String getMainStreamClientId() {
        return mainStreamClientId;
    }
}
