/*
 * Holds the state snapshot for a query-state event. It covers the state value, meeting id and
 * names, participant and waiting lists, chat history, device lists and chosen devices, and screen
 * sharing. It also covers layout and monitor settings, links to breakout, main, waiting and
 * webinar rooms, meeting policy flags, the join timestamp and the transcription state. Gson
 * SerializedName annotations map wire keys that differ from field names, and three nested types
 * carry the webinar room, its user data and the transcription state. Setters for id, devices,
 * password, lock, video mode, swap video, share view and host-only sharing let code change a
 * snapshot after it is built.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.api.response.EnterCheckNewResponse;
import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;
import app.velrania.controller.mqtt.StateType;
import app.velrania.controller.mqtt.model.AvailableDevices;
import app.velrania.controller.mqtt.model.DeviceInfo;
import app.velrania.controller.mqtt.model.MutePolicy;
import app.velrania.controller.mqtt.model.Participant;
import app.velrania.controller.mqtt.model.ScreenSharing;
import app.velrania.controller.mqtt.request.JoinMeetingRequest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QueryState extends EMQXResponse {
    private StateType state;
    private String id;
    /**
     * Reuses the result type from the api.response package, so the enter-check result here has the
     * same shape as that response.
     */
    private EnterCheckNewResponse enterCheckResult;
    /**
     * Both participant lists are null, not empty, when their keys are missing. Their getters
     * return these same lists, not copies.
     */
    private List<Participant> participants;
    private List<Participant> waitingParticipants;
    /**
     * The wire key is the short form "chatMsgs".
     */
    @SerializedName("chatMsgs")
    private List<GetChatMessage> chatMessages;
    private AvailableDevices availableDevices;
    private String creatorName;
    /**
     * The four device keys are all lower case on the wire: audioinput, audiooutput, videoinput and
     * videoinput2.
     */
    @SerializedName("audioinput")
    private DeviceInfo audioInput;
    @SerializedName("audiooutput")
    private DeviceInfo audioOutput;
    @SerializedName("videoinput")
    private DeviceInfo videoInput;
    @SerializedName("videoinput2")
    private DeviceInfo videoInput2;
    private boolean owner;
    private String meetingName;
    /**
     * The key "screensharing" fills this object. The separate boolean below comes from its own
     * key, and nothing here keeps the two in step.
     */
    @SerializedName("screensharing")
    private ScreenSharing screenSharing;
    /**
     * With no mapping, its key is "isScreenSharing" and its getter is getIsScreenSharing.
     */
    private boolean isScreenSharing;

    /**
     * Boxed, so a missing key leaves null rather than 0, and callers can tell "not sent" from a
     * value of 0. Unboxing a null from getViewLayout or getMonitorAmount into an int throws
     * NullPointerException.
     */
    private Integer viewLayout;
    private Integer monitorAmount;
    private boolean dualMonitorMode;
    private boolean watermark;
    private boolean allowMemberRecording;
    private String password;
    private String clientId;
    /**
     * Uses the breakout room type nested in JoinMeetingRequest, so the request and this snapshot
     * share one shape for breakout data.
     */
    private JoinMeetingRequest.BreakoutRoomInfo breakoutRoomInfo;
    private String mainRoomId;
    private String mainRoomName;
    private String wsUrl;
    private String xmppDomain;
    private String waitingRoomId;
    private boolean allowJoinBeforeHost;
    private boolean meetingLock;
    /**
     * A plain int that reads 0 when absent, like every primitive field here. The field and its
     * accessors keep the spelling videomode.
     */
    private int videomode;
    private boolean swapvideo;
    private boolean shareView;
    private boolean onlyHostShareScreen;
    /**
     * Read as a long, and 0 when the key is absent.
     */
    private long joinConferenceTimestamp;
    private TranscriptionState transcription;
    private String userRegion;
    /**
     * The annotated key equals the field name, so this mapping matches what Gson would use anyway.
     */
    @SerializedName("webinarRoomInfo")
    private WebinarRoomInfo webinarRoomInfo;
    private boolean webinarPracticeMode;

    /**
     * The caller supplies the event type; the class has no no-argument constructor.
     */
    public QueryState(EventType eventType) {
        super(eventType);
    }

    public StateType getState() {
        return state;
    }

    public String getId() {
        return id;
    }

    public EnterCheckNewResponse getEnterCheckResult() {
        return enterCheckResult;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<Participant> getParticipants() {
        return participants;
    }

    public List<Participant> getWaitingParticipants() {
        return waitingParticipants;
    }

    public List<GetChatMessage> getChatMessages() {
        return chatMessages;
    }

    public AvailableDevices getAvailableDevices() {
        return availableDevices;
    }

    public DeviceInfo getAudioInput() {
        return audioInput;
    }

    public DeviceInfo getAudioOutput() {
        return audioOutput;
    }

    public DeviceInfo getVideoInput() {
        return videoInput;
    }

    /**
     * This setter and the device setters below overwrite parsed values in place; nothing checks
     * for null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setAvailableDevices(AvailableDevices availableDevices) {
        this.availableDevices = availableDevices;
    }

    public void setAudioInput(DeviceInfo audioInput) {
        this.audioInput = audioInput;
    }

    public void setAudioOutput(DeviceInfo audioOutput) {
        this.audioOutput = audioOutput;
    }

    public void setVideoInput(DeviceInfo videoInput) {
        this.videoInput = videoInput;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public boolean getOwner() {
        return owner;
    }

    public ScreenSharing getScreenSharing() {
        return screenSharing;
    }

    public boolean getIsScreenSharing() {
        return isScreenSharing;
    }

    public Integer getViewLayout() {
        return viewLayout;
    }

    public Integer getMonitorAmount() {
        return monitorAmount;
    }

    public boolean getDualMonitorMode() {
        return dualMonitorMode;
    }

    public boolean getWatermark() {
        return watermark;
    }

    public boolean getAllowMemberRecording() {
        return allowMemberRecording;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getClientId() {
        return clientId;
    }

    public JoinMeetingRequest.BreakoutRoomInfo getBreakoutRoomInfo() {
        return breakoutRoomInfo;
    }

    public String getMainRoomId() {
        return mainRoomId;
    }

    public String getWsUrl() {
        return wsUrl;
    }

    public String getXmppDomain() {
        return xmppDomain;
    }

    public String getWaitingRoomId() {
        return waitingRoomId;
    }

    /**
     * Uses the is prefix, while most boolean getters in this class use get.
     */
    public boolean isAllowJoinBeforeHost() {
        return allowJoinBeforeHost;
    }

    public String getMainRoomName() {
        return mainRoomName;
    }

    public boolean getMeetingLock() {
        return meetingLock;
    }

    public void setMeetingLock(boolean meetingLock) {
        this.meetingLock = meetingLock;
    }

    public int getVideomode() {
        return videomode;
    }

    public void setVideomode(int videomode) {
        this.videomode = videomode;
    }

    public boolean getSwapvideo() {
        return swapvideo;
    }

    public void setSwapvideo(boolean swapvideo) {
        this.swapvideo = swapvideo;
    }

    public boolean getShareView() {
        return shareView;
    }

    public void setShareView(boolean shareView) {
        this.shareView = shareView;
    }

    public boolean getOnlyHostShareScreen() {
        return onlyHostShareScreen;
    }

    public void setOnlyHostShareScreen(boolean onlyHostShareScreen) {
        this.onlyHostShareScreen = onlyHostShareScreen;
    }

    public long getJoinConferenceTimestamp() {
        return joinConferenceTimestamp;
    }

    public TranscriptionState getTranscription() {
        return transcription;
    }

    public String getUserRegion() {
        return userRegion;
    }

    public WebinarRoomInfo getWebinarRoomInfo() {
        return webinarRoomInfo;
    }

    public boolean isWebinarPracticeMode() {
        return webinarPracticeMode;
    }

    /**
     * Webinar room status: whether broadcasting is on and whether it is paused, plus a
     * WebinarUserData record.
     */
    public static class WebinarRoomInfo {
        /**
         * Both broadcasting annotations repeat the field names, so they match Gson's default keys.
         */
        @SerializedName("broadcasting")
        private boolean broadcasting;
        @SerializedName("broadcastingPaused")
        private boolean broadcastingPaused;
        /**
         * The key is lower-case "userdata".
         */
        @SerializedName("userdata")
        private WebinarUserData userData;

        public boolean isBroadcasting() {
            return broadcasting;
        }

        public WebinarUserData getUserData() {
            return userData;
        }

        public boolean isBroadcastingPaused() {
            return broadcastingPaused;
        }
    }

    /**
     * A per-user webinar record. Several wire keys end in upper-case ID, such as clientID,
     * meetingRoomID, waitingRoomID and topicID, and the annotations map them to fields ending in
     * Id. Fields without an annotation use their own names as keys.
     */
    public static class WebinarUserData {
        @SerializedName("clientID")
        private String clientId;

        @SerializedName("nickName")
        private String nickName;

        @SerializedName("meetingRoomID")
        private String meetingRoomId;

        @SerializedName("waitingRoomID")
        private String waitingRoomId;

        @SerializedName("topicID")
        private String topicId;

        @SerializedName("avatarUrl")
        private String avatarUrl;

        private List<String> allowAudioList;

        private boolean speakingInAttendee;

        private MutePolicy mutePolicy;

        private String role;

        private boolean raiseHand;

        private String os;

        private String v;

        public String getClientId() {
            return clientId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMeetingRoomId() {
            return meetingRoomId;
        }

        public String getWaitingRoomId() {
            return waitingRoomId;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getRole() {
            return role;
        }

        public boolean isRaiseHand() {
            return raiseHand;
        }

        public String getOs() {
            return os;
        }

        public String getV() {
            return v;
        }
    }

    /**
     * Transcription state inside a snapshot: the on/off status, the language, whether
     * transcription is shown, the list of entries, and the id stored in turnedOnParticipantId.
     */
    public static class TranscriptionState {
        private boolean transcriptionStatus;
        private String transcriptionLanguage;
        private boolean transcriptionShow;
        /**
         * Reuses TranscriptionMessage.MessageContext, so entries here have the same shape as a
         * live transcription message.
         */
        private List<TranscriptionMessage.MessageContext> transcriptionList;
        private String turnedOnParticipantId;

        public boolean getTranscriptionStatus() {
            return transcriptionStatus;
        }

        public String getTranscriptionLanguage() {
            return transcriptionLanguage;
        }

        public boolean getTranscriptionShow() {
            return transcriptionShow;
        }

        public List<TranscriptionMessage.MessageContext> getTranscriptionList() {
            return transcriptionList;
        }

        public String getTurnedOnParticipantId() {
            return turnedOnParticipantId;
        }
    }
}
