/*
 * Models one meeting participant: identity, media flags, role flags, recording, screen sharing,
 * spotlight and a nested MutePolicy. Role checks such as isOwnerOrHostOrCohost combine the owner,
 * host and cohost flags, and several of them return the same value as an existing getter. Equality
 * and hashing depend only on id, so two objects with the same id but different state count as the
 * same entry in sets and maps.
 */
package app.velrania.controller.mqtt.model;

import app.velrania.controller.mqtt.ParticipantStatus;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Participant {

    private String id;
    private String name;
    private String avatarURL;
    private boolean videoMuted;
    private boolean audioMuted;
    private boolean local;
    private ParticipantStatus status;
    private boolean host = false;
    private boolean cohost = false;
    /**
     * Gson reads this flag from the JSON key "isOwner" while the Java name stays owner.
     */
    @SerializedName("isOwner")
    private boolean owner = false;
    private boolean raise = false;
    private boolean recording = false;
    private boolean sharingScreen;
    /**
     * Starts as an empty list, unlike allowedRecordingIds, but setAllowSpeakingList can still
     * replace it with null.
     */
    private List<String> allowSpeakingList = new ArrayList<>();
    /**
     * Left null until first read; getAllowedRecordingIds then creates an empty list.
     */
    private List<String> allowedRecordingIds;
    private MutePolicy mutePolicy;
    private boolean sideStream;
    private boolean spotlight;
    private boolean isAttendee = false;
    private String mainStreamId;
    private String mainStreamClientId;

    public boolean getSpotlight() {
        return spotlight;
    }

    public void setSpotlight(boolean spotlight) {
        this.spotlight = spotlight;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getCohost() {
        return cohost;
    }

    public void setCohost(boolean cohost) {
        this.cohost = cohost;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public boolean getVideoMuted() {
        return videoMuted;
    }

    public void setVideoMuted(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }

    public boolean getAudioMuted() {
        return audioMuted;
    }

    public void setAudioMuted(boolean audioMuted) {
        this.audioMuted = audioMuted;
    }

    public boolean getLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public ParticipantStatus getStatus() {
        return status;
    }

    public void setStatus(ParticipantStatus status) {
        this.status = status;
    }

    public boolean getHost() {
        return host;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public MutePolicy getMutePolicy() {
        return mutePolicy;
    }

    public void setMutePolicy(MutePolicy mutePolicy) {
        this.mutePolicy = mutePolicy;
    }

    public boolean getSideStream() {
        return sideStream;
    }

    public void setSideStream(boolean sideStream) {
        this.sideStream = sideStream;
    }

    public boolean getRaise() {
        return raise;
    }

    public void setRaise(boolean raise) {
        this.raise = raise;
    }

    /**
     * Creates and stores an empty list when none is set, so this getter never returns null, and
     * repeated calls return the same instance until the setter replaces it.
     */
    public List<String> getAllowedRecordingIds() {
        if (allowedRecordingIds == null) {
            allowedRecordingIds = new ArrayList<>();
        }
        return allowedRecordingIds;
    }

    public void setAllowedRecordingIds(List<String> allowedRecordingIds) {
        this.allowedRecordingIds = allowedRecordingIds;
    }

    public boolean getOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    /**
     * Returns the same value as getHost; both read the host flag.
     */
    public boolean isHost() {
        return host;
    }

    public boolean isCoHost() {
        return cohost;
    }

    /**
     * True for an owner or a host but not for a co-host; isOwnerOrHostOrCohost covers that wider
     * case.
     */
    public boolean isOwnerOrHost() {
        return owner || host;
    }

    public boolean isOwner() {
        return owner;
    }

    /**
     * Widest role check, true if any of owner, host or cohost is set. For example, a participant
     * with only cohost true passes here but fails isOwnerOrHost.
     */
    public boolean isOwnerOrHostOrCohost() {
        return owner || host || cohost;
    }

    public boolean isAttendee() {
        return isAttendee;
    }

    public void setAttendee(boolean attendee) {
        isAttendee = attendee;
    }

    public boolean getRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public boolean getSharingScreen() {
        return sharingScreen;
    }

    public void setSharingScreen(boolean sharingScreen) {
        this.sharingScreen = sharingScreen;
    }

    public List<String> getAllowSpeakingList() {
        return allowSpeakingList;
    }

    public void setAllowSpeakingList(List<String> allowSpeakingList) {
        this.allowSpeakingList = allowSpeakingList;
    }

    public String getMainStreamId() {
        return mainStreamId;
    }

    public void setMainStreamClientId(String mainStreamClientId) {
        this.mainStreamClientId = mainStreamClientId;
    }

    public String getMainStreamClientId() {
        return mainStreamClientId;
    }

    /**
     * Compares by id alone and only against exactly the Participant class, so a subclass instance
     * never equals a Participant. This object's id must be non-null, or the call throws
     * NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Participant that = (Participant) o;
        return id.equals(that.id);
    }

    /**
     * Hashes id only, to match equals; id must be set before the object goes into a hash set or
     * map.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
