/*
 * Holds meeting state: connection endpoints (WebSocket URL and XMPP domain), the user's name,
 * avatar and owner flag, room ids, and meeting-wide policy flags. Every value has a plain getter
 * and setter with no checks, so strings stay null and booleans false until set. Breakout-room data
 * reuses JoinMeetingRequest.BreakoutRoomInfo rather than a type of its own.
 */
package app.velrania.controller.mqtt.model;

import app.velrania.controller.mqtt.request.JoinMeetingRequest;

public class StateMeetingInfo {

    /**
     * Stored exactly as given; nothing here parses or validates the URL.
     */
    private String wsUrl;
    private String xmppDomain;
    private String username;
    private String avatar;
    private boolean owner;
    /**
     * Held as a plain string and returned unchanged by getPassword.
     */
    private String password;
    private String creatorName;
    /**
     * waitingRoomId, mainRoomId and mainRoomName are independent strings, so setting one does not
     * update the others.
     */
    private String waitingRoomId;
    private String mainRoomId;
    private String mainRoomName;
    /**
     * Its getter uses the is prefix, unlike the other booleans in this class, which use get.
     */
    private boolean allowJoinBeforeHost;
    /**
     * Shares its nested type with JoinMeetingRequest, so changes to that class change what this
     * object holds.
     */
    private JoinMeetingRequest.BreakoutRoomInfo breakoutRoomInfo;
    /**
     * This flag and the four after it start false, and each pairs with a get-prefixed getter and a
     * setter.
     */
    private boolean meetingLock;
    private boolean dualMonitorMode;
    private boolean watermark;
    private boolean allowMemberRecording;
    private boolean onlyHostShareScreen;
    /**
     * Free text; nothing here restricts its values.
     */
    private String userRegion;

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

    public boolean isAllowJoinBeforeHost() {
        return allowJoinBeforeHost;
    }

    public String getMainRoomName() {
        return mainRoomName;
    }

    public void setMainRoomId(String mainRoomId) {
        this.mainRoomId = mainRoomId;
    }

    public void setWsUrl(String wsUrl) {
        this.wsUrl = wsUrl;
    }

    public void setXmppDomain(String xmppDomain) {
        this.xmppDomain = xmppDomain;
    }

    public void setWaitingRoomId(String waitingRoomId) {
        this.waitingRoomId = waitingRoomId;
    }

    public void setAllowJoinBeforeHost(boolean allowJoinBeforeHost) {
        this.allowJoinBeforeHost = allowJoinBeforeHost;
    }

    public void setMainRoomName(String mainRoomName) {
        this.mainRoomName = mainRoomName;
    }

    /**
     * Returns the stored reference itself, so any edit made through the returned object changes
     * this state's breakout info.
     */
    public JoinMeetingRequest.BreakoutRoomInfo getBreakoutRoomInfo() {
        return breakoutRoomInfo;
    }

    public void setBreakoutRoomInfo(JoinMeetingRequest.BreakoutRoomInfo breakoutRoomInfo) {
        this.breakoutRoomInfo = breakoutRoomInfo;
    }

    public boolean getOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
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

    public boolean getMeetingLock() {
        return meetingLock;
    }

    public void setMeetingLock(boolean meetingLock) {
        this.meetingLock = meetingLock;
    }

    public boolean getDualMonitorMode() {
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

    public boolean getAllowMemberRecording() {
        return allowMemberRecording;
    }

    public void setAllowMemberRecording(boolean allowMemberRecording) {
        this.allowMemberRecording = allowMemberRecording;
    }

    public boolean getOnlyHostShareScreen() {
        return onlyHostShareScreen;
    }

    public void setOnlyHostShareScreen(boolean onlyHostShareScreen) {
        this.onlyHostShareScreen = onlyHostShareScreen;
    }

    public String getUserRegion() {
        return userRegion;
    }

    public void setUserRegion(String userRegion) {
        this.userRegion = userRegion;
    }


}
