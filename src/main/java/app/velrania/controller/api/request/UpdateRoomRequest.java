/*
 * Request body for room settings that maps Java names to snake_case keys; watermark in particular
 * goes out as water_mark.
 */
package app.velrania.controller.api.request;

import com.google.gson.annotations.SerializedName;

public class UpdateRoomRequest {
    @SerializedName("name")
    private String name;
    @SerializedName("password")
    private String password;
    /**
     * Boxed Boolean fields may be null, and a default Gson then omits their keys from the JSON.
     */
    @SerializedName("meeting_lock")
    private Boolean meetingLock;
    @SerializedName("allow_join_before_host")
    private Boolean allowJoinBeforeHost;
    /**
     * watermark and onlyHostShareScreen are primitives, so they are always written, as false when
     * the caller passes false.
     */
    @SerializedName("water_mark")
    private boolean watermark;
    @SerializedName("only_host_share_screen")
    private boolean onlyHostShareScreen;
    @SerializedName("allow_member_recording")
    private Boolean allowMemberRecording;

    public UpdateRoomRequest(String name, String password, Boolean meetingLock, Boolean allowJoinBeforeHost,
                             boolean watermark, boolean onlyHostShareScreen, Boolean allowMemberRecording) {
        this.name = name;
        this.password = password;
        this.meetingLock = meetingLock;
        this.allowJoinBeforeHost = allowJoinBeforeHost;
        this.watermark = watermark;
        this.onlyHostShareScreen = onlyHostShareScreen;
        this.allowMemberRecording = allowMemberRecording;
    }
}
