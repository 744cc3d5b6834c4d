/*
 * Collects what a client needs to join a meeting or webinar under the JOIN_MEETING event: identity
 * and ownership, initial audio and video mute, credentials, connection endpoints, room ids, host
 * policy flags, webinar fields and optional breakout room settings. Accessors only store and
 * return values; the logic lies in isWebinar, which reads meetingType, and
 * BreakoutRoomInfo.getBreakoutRoomById, which searches the nested room list. Most fields have no
 * @SerializedName, so their JSON keys come from the Gson naming policy, while annotated ones pin
 * their keys. Booleans default to false, strings and breakoutRoomInfo to null, and meetingType to
 * 0.
 */
package app.velrania.controller.mqtt.request;

import android.text.TextUtils;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;
import app.velrania.controller.mqtt.model.BreakoutRoomSingleModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JoinMeetingRequest extends EMQXRequest {
    private String id;
    private boolean owner;
    private boolean startAudioMuted;
    private boolean startVideoMuted;
    private String username;
    private String avatar;
    private String password;
    private String xmppDomain;
    private String wsUrl;
    private String meetingRoomId;
    private String waitingRoomId;
    private boolean meetingLock;
    private boolean allowMemberRecording;
    private boolean allowJoinBeforeHost;
    private String creatorName;
    private String meetingName;
    private boolean dualMonitorMode;
    private boolean watermark;
    private boolean onlyHostShareScreen;
    /**
     * Null unless set; code reading getBreakoutRoomInfo must handle null before calling
     * getBreakoutRoomById on it.
     */
    private BreakoutRoomInfo breakoutRoomInfo;
    private String userRegion;
    /**
     * The annotation names the same key as the field, so the key stays topicId even if the Gson
     * naming policy would rewrite it or the field is renamed.
     */
    @SerializedName("topicId")
    private String topicId;
    private String mainRoomId;
    @SerializedName("webinarPracticeMode")
    private boolean webinarPracticeMode;
    // Main room name for breakout room
    private String mainRoomName;
    @SerializedName("enterCheckResult")
    private String enterCheckResult;
    /**
     * The JSON key spells Entercheck with a lower-case c, unlike the field name; code matching
     * this key elsewhere must use that exact spelling.
     */
    @SerializedName("attendeeEntercheckPassword")
    private String attendeeEnterCheckPassword;
    @SerializedName("webinarPromotePanelistPassword")
    private String webinarPromotePanelistPassword;
    // 0 means meeting, 255 means webinar
    @SerializedName("meetingType")
    private int meetingType = 0;

    /**
     * Only the event type is passed on here; meetingType keeps its initializer of 0, so a new
     * request reads as a meeting until setMeetingType changes it. Gson calls a no-argument
     * constructor when one exists, so JSON without a meetingType key also yields 0.
     */
    public JoinMeetingRequest() {
        super(EventType.JOIN_MEETING);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public boolean isStartAudioMuted() {
        return startAudioMuted;
    }

    public void setStartAudioMuted(boolean startAudioMuted) {
        this.startAudioMuted = startAudioMuted;
    }

    public boolean isStartVideoMuted() {
        return startVideoMuted;
    }

    public void setStartVideoMuted(boolean startVideoMuted) {
        this.startVideoMuted = startVideoMuted;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getXmppDomain() {
        return xmppDomain;
    }

    public void setXmppDomain(String xmppDomain) {
        this.xmppDomain = xmppDomain;
    }

    public String getWsUrl() {
        return wsUrl;
    }

    public void setWsUrl(String wsUrl) {
        this.wsUrl = wsUrl;
    }

    public String getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(String meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public String getWaitingRoomId() {
        return waitingRoomId;
    }

    public void setWaitingRoomId(String waitingRoomId) {
        this.waitingRoomId = waitingRoomId;
    }

    public boolean isMeetingLock() {
        return meetingLock;
    }

    public void setMeetingLock(boolean meetingLock) {
        this.meetingLock = meetingLock;
    }

    public boolean getAllowMemberRecording() {
        return allowMemberRecording;
    }

    public void setAllowMemberRecording(boolean allowMemberRecording) {
        this.allowMemberRecording = allowMemberRecording;
    }

    public boolean isAllowJoinBeforeHost() {
        return allowJoinBeforeHost;
    }

    public void setAllowJoinBeforeHost(boolean allowJoinBeforeHost) {
        this.allowJoinBeforeHost = allowJoinBeforeHost;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public boolean isDualMonitorMode() {
        return dualMonitorMode;
    }

    public void setDualMonitorMode(boolean dualMonitorMode) {
        this.dualMonitorMode = dualMonitorMode;
    }

    public boolean getWatermark() {
        return watermark;
    }

    public void setWatermark(boolean watermark) {
        this.watermark = watermark;
    }

    public boolean getOnlyHostShareScreen() {
        return onlyHostShareScreen;
    }

    public void setOnlyHostShareScreen(boolean onlyHostShareScreen) {
        this.onlyHostShareScreen = onlyHostShareScreen;
    }

    public BreakoutRoomInfo getBreakoutRoomInfo() {
        return breakoutRoomInfo;
    }

    public void setBreakoutRoomInfo(BreakoutRoomInfo breakoutRoomInfo) {
        this.breakoutRoomInfo = breakoutRoomInfo;
    }

    public String getUserRegion() {
        return userRegion;
    }

    public void setUserRegion(String userRegion) {
        this.userRegion = userRegion;
    }

    public String getMainRoomId() {
        return mainRoomId;
    }

    public void setMainRoomId(String mainRoomId) {
        this.mainRoomId = mainRoomId;
    }

    public String getMainRoomName() {
        return mainRoomName;
    }

    public void setMainRoomName(String mainRoomName) {
        this.mainRoomName = mainRoomName;
    }

    public boolean isWebinarPracticeMode() {
        return webinarPracticeMode;
    }

    public void setWebinarPracticeMode(boolean webinarPracticeMode) {
        this.webinarPracticeMode = webinarPracticeMode;
    }

    public String getEnterCheckResult() {
        return enterCheckResult;
    }

    public void setEnterCheckResult(String enterCheckResult) {
        this.enterCheckResult = enterCheckResult;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getAttendeeEnterCheckPassword() {
        return attendeeEnterCheckPassword;
    }

    public void setAttendeeEnterCheckPassword(String attendeeEnterCheckPassword) {
        this.attendeeEnterCheckPassword = attendeeEnterCheckPassword;
    }

    public String getWebinarPromotePanelistPassword() {
        return webinarPromotePanelistPassword;
    }

    public void setWebinarPromotePanelistPassword(String webinarPromotePanelistPassword) {
        this.webinarPromotePanelistPassword = webinarPromotePanelistPassword;
    }

    public int getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(int meetingType) {
        this.meetingType = meetingType;
    }

    /**
     * True only for the exact value 0xFF, which is 255: meetingType 255 gives true, while 0, 1 or
     * 254 all give false.
     */
    public boolean isWebinar() {
        return meetingType == 0xFF;
    }

    /**
     * Breakout room settings nested in the join request: assignment and room-choice policy flags,
     * a hall id, the room list and an end time. setBreakoutRooms stores the list reference as
     * given, so callers holding the same list see later changes to it.
     */
    public static class BreakoutRoomInfo {
        private boolean automaticallyAssigned;
        private boolean allowChooseRoom;
        private boolean allowReturnAnyTime;
        private String breakoutRoomHallId;
        /**
         * May be null; getBreakoutRoomById treats a null list as having no rooms.
         */
        private List<BreakoutRoomSingleModel> breakoutRooms;
        private long endTime;

        public boolean getAutomaticallyAssigned() {
            return automaticallyAssigned;
        }

        public void setAutomaticallyAssigned(boolean automaticallyAssigned) {
            this.automaticallyAssigned = automaticallyAssigned;
        }

        public boolean getAllowChooseRoom() {
            return allowChooseRoom;
        }

        public void setAllowChooseRoom(boolean allowChooseRoom) {
            this.allowChooseRoom = allowChooseRoom;
        }

        public boolean getAllowReturnAnyTime() {
            return allowReturnAnyTime;
        }

        public void setAllowReturnAnyTime(boolean allowReturnAnyTime) {
            this.allowReturnAnyTime = allowReturnAnyTime;
        }

        public String getBreakoutRoomHallId() {
            return breakoutRoomHallId;
        }

        public void setBreakoutRoomHallId(String breakoutRoomHallId) {
            this.breakoutRoomHallId = breakoutRoomHallId;
        }

        public List<BreakoutRoomSingleModel> getBreakoutRooms() {
            return breakoutRooms;
        }

        public void setBreakoutRooms(List<BreakoutRoomSingleModel> breakoutRooms) {
            this.breakoutRooms = breakoutRooms;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        /**
         * Finds a room by a linear scan over breakoutRooms and returns the first model whose room
         * id equals roomId, or null when none does. With rooms whose ids are a, b and b, looking
         * up b returns the second element, never the third, and looking up c returns null.
         */
        public BreakoutRoomSingleModel getBreakoutRoomById(String roomId) {
            // TextUtils.isEmpty is true for both null and a zero-length string, so either yields
            // null before the list is touched, as does a missing list.
            if (TextUtils.isEmpty(roomId) || getBreakoutRooms() == null) {
                return null;
            }
            for (BreakoutRoomSingleModel model : getBreakoutRooms()) {
                // equals is called on the model's id, not on roomId, so every element and its room
                // id must be non-null; roomId is already known to be non-empty here.
                if (model.getRoomId().equals(roomId)) {
                    return model;
                }
            }
            // Reached for an empty list as well as when no id matches.
            return null;
        }
    }
}
