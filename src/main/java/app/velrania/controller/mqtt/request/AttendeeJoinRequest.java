/*
 * Bundles the data for an attendee join, with ATTENDEE_JOIN passed to the superclass by the
 * constructor: connection endpoints, room identity and credentials, a started flag, an enter-check
 * result and a topic id. Where @SerializedName is present it fixes the JSON key, so renaming that
 * Java field does not change its wire name. All values are plain fields with no validation;
 * strings stay null and started stays false until set.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendeeJoinRequest extends EMQXRequest {
    /**
     * The JSON key is snake case, xmpp_domain, not the camel-case field name; the same holds for
     * ws_url below.
     */
    @SerializedName("xmpp_domain")
    private String xmppDomain;
    @SerializedName("ws_url")
    private String wsUrl;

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

    private String creatorName;
    private String roomName;
    @SerializedName("started")
    private boolean started;
    @SerializedName("meetingRoomId")
    private String meetingRoomId;
    @SerializedName("attendeeRoomID")
    private String attendeeRoomID;
    @SerializedName("attendeeRoomPassword")
    private String attendeeRoomPassword;
    @SerializedName("enterCheckResult")
    private String enterCheckResult;
    @SerializedName("topicId")
    private String topicId;
    @Expose
    private String password;

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public String getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(String meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public String getAttendeeRoomID() {
        return attendeeRoomID;
    }

    public void setAttendeeRoomID(String attendeeRoomID) {
        this.attendeeRoomID = attendeeRoomID;
    }

    public String getAttendeeRoomPassword() {
        return attendeeRoomPassword;
    }

    public void setAttendeeRoomPassword(String attendeeRoomPassword) {
        this.attendeeRoomPassword = attendeeRoomPassword;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public AttendeeJoinRequest() {
        super(EventType.ATTENDEE_JOIN);
    }
}
