/*
 * MeetingRoom is both the Room row for a user's meeting room and the Gson shape of the server's
 * room JSON, with the key "string_id" becoming the primary key. Security and sharing options
 * arrive as flat fields, while extra options arrive as a JSON string in extOption, which muteAudio
 * parses on each call. Two nullable Boolean options are read through getters that substitute
 * defaults. isWebinarMeeting derives the room kind from whether a webinar password is set.
 */
package app.velrania.controller.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

@Entity
public class MeetingRoom implements IMeetingRoom {
    @SerializedName("string_id")
    @PrimaryKey
    @NonNull
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("has_password")
    private Boolean hasPassword;
    @SerializedName("create_by")
    private String creatorId;
    @SerializedName("creator_name")
    private String creatorName;
    @SerializedName("data")
    private String entitlement;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("password")
    private String password;
    /**
     * Primitive flags keep false when the JSON omits the key, since Gson starts from the
     * no-argument constructor. The nullable Boolean options below have no initializer and stay
     * null until set.
     */
    @SerializedName("water_mark")
    private boolean watermark = false;
    @SerializedName("allow_member_recording")
    private Boolean allowMemberRecording;
    @SerializedName("only_host_share_screen")
    private boolean onlyHostShareScreen = false;
    @SerializedName("allow_join_before_host")
    private Boolean allowJoinBeforeHost;
    @SerializedName("meeting_lock")
    private Boolean meetingLock;
    @SerializedName("webinarPassword")
    private String webinarPassword;
    @SerializedName("sip_pin")
    private String sipPin;
    @SerializedName("region")
    private String region;
    @SerializedName("creator_plan_code")
    private String creatorPlanCode;
    /**
     * Reads 0 when the key is absent.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("ext_option")
    private String extOption;


    public MeetingRoom() {

    }

    /**
     * Copies only id and name; every other field keeps the default of a new instance, so the copy
     * is not a full clone.
     */
    public MeetingRoom(MeetingRoom room) {
        this.id = room.id;
        this.name = room.name;
    }

    /**
     * A missing value counts as allowed, so null becomes true. Room reads this private field
     * through this getter, so a null from the server is written to the table as true.
     */
    @Override
    public Boolean getAllowJoinBeforeHost() {
        return allowJoinBeforeHost == null ? true : allowJoinBeforeHost;
    }

    @Override
    public void setAllowJoinBeforeHost(Boolean allowJoinBeforeHost) {
        this.allowJoinBeforeHost = allowJoinBeforeHost;
    }

    /**
     * A missing value counts as unlocked, so null becomes false. As with join-before-host, the
     * stored column gets the substituted value.
     */
    @Override
    public Boolean getMeetingLock() {
        return meetingLock == null ? false : meetingLock;
    }

    @Override
    public void setMeetingLock(Boolean meetingLock) {
        this.meetingLock = meetingLock;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setHasPassword(Boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    @Override
    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    @Override
    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    @Override
    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    @Override
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Boolean hasPassword() {
        return hasPassword;
    }

    @Override
    public String getCreatorId() {
        return creatorId;
    }

    @Override
    public String getCreatorName() {
        return creatorName;
    }

    @Override
    public String getEntitlement() {
        return entitlement;
    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public String getPassword() {
        return password;
    }

    public boolean getWatermark() {
        return watermark;
    }

    public void setWatermark(boolean watermark) {
        this.watermark = watermark;
    }

    public Boolean getAllowMemberRecording() {
        return allowMemberRecording;
    }

    public void setAllowMemberRecording(Boolean allowMemberRecording) {
        this.allowMemberRecording = allowMemberRecording;
    }

    public boolean getOnlyHostShareScreen() {
        return onlyHostShareScreen;
    }

    public void setOnlyHostShareScreen(boolean onlyHostShareScreen) {
        this.onlyHostShareScreen = onlyHostShareScreen;
    }

    public String getWebinarPassword() {
        return webinarPassword;
    }

    public String getSipPin() {
        return sipPin;
    }

    public String getRegion() {
        return region;
    }
    public String getCreatorPlanCode() {
        return creatorPlanCode;
    }
    public void setWebinarPassword(String webinarPassword) {
        this.webinarPassword = webinarPassword;
    }

    public void setSipPin(String sipPin) {
        this.sipPin = sipPin;
    }

    public void setRegion(String region) {
        this.region = region;
    }
    public void setCreatorPlanCode(String creatorPlanCode) {
        this.creatorPlanCode = creatorPlanCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Any non-empty webinar password marks the room as a webinar; null and "" both return false.
     */
    public boolean isWebinarMeeting() {
        return !TextUtils.isEmpty(this.webinarPassword);
    }

    public String getExtOption() {
        return extOption;
    }

    public void setExtOption(String extOption) {
        this.extOption = extOption;
    }

    /**
     * Parses extOption on every call and reads only "mute_participant_audio". For example,
     * '{"mute_participant_audio":true}' gives true and '{}' gives false, since optBoolean falls
     * back to false. Null, empty or malformed text also gives false instead of throwing.
     */
    public boolean muteAudio() {
        if (TextUtils.isEmpty(extOption)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(extOption);
            return jsonObject.optBoolean("mute_participant_audio");
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Returns just the id, so string conversion or logging shows the room id.
     */
    @Override
    public String toString() {
        return id;
    }
}
