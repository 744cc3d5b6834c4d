/*
 * Lists each event type exchanged with the endpoint, each bound through Gson's SerializedName to
 * the camelCase wire name that requests and responses carry. A static table is built once at class
 * load. It maps each wire name back to its constant, so fromString can resolve a name held as a
 * plain string without going through Gson.
 */
package app.velrania.controller.mqtt;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum EventType {
    /**
     * Every new constant needs a SerializedName annotation; without one, getAnnotation returns
     * null and the static block fails when the class loads. Wire names must stay unique, since a
     * repeated name keeps only the later constant in the table.
     */
    @SerializedName("accountInfo")
    ACCOUNT_INFO,
    @SerializedName("accountServer")
    ACCOUNT_SERVER,
    @SerializedName("allowMemberRecording")
    ALLOW_MEMBER_RECORDING,
    @SerializedName("allowParticipantUnmute")
    ALLOW_PARTICIPANT_UNMUTE,
    @SerializedName("assignHost")
    ASSIGN_HOST,
    @SerializedName("attendeeJoin")
    ATTENDEE_JOIN,
    @SerializedName("breakoutRoom")
    BREAKOUT_ROOM,
    @SerializedName("broadcasting")
    BROADCASTING,
    @SerializedName("broadcastingPaused")
    BROADCASTING_PAUSED,
    @SerializedName("changeViewLayout")
    CHANGE_VIEW_LAYOUT,
    @SerializedName("confUpdated")
    CONF_UPDATED,
    @SerializedName("editBroadcasting")
    EDIT_BROADCASTING,
    @SerializedName("endMeeting")
    END_MEETING,
    @SerializedName("endScreenSharing")
    END_SCREEN_SHARING,
    @SerializedName("enumerateDevices")
    ENUMERATE_DEVICES,
    @SerializedName("getAllowAudioList")
    GET_ALLOW_AUDIO_LIST,
    @SerializedName("getChatMsg")
    GET_CHAT_MSG,
    @SerializedName("getClientId")
    GET_CLIENT_ID,
    @SerializedName("getMutePolicy")
    GET_MUTE_POLICY,
    @SerializedName("hostEndAll")
    HOST_END_ALL,
    @SerializedName("hostRemove")
    HOST_REMOVE,
    @SerializedName("joinMeeting")
    JOIN_MEETING,
    @SerializedName("joinWithConfPassword")
    JOIN_WITH_CONF_PASSWORD,
    @SerializedName("leaveMeeting")
    LEAVE_MEETING,
    @SerializedName("makeAttendee")
    MAKE_ATTENDEE,
    @SerializedName("makeCoHost")
    MAKE_CO_HOST,
    @SerializedName("makePanelist")
    MAKE_PANELIST,
    @SerializedName("meetingLock")
    MEETING_LOCK,
    @SerializedName("monitorUpdated")
    MONITOR_UPDATED,
    @SerializedName("mute")
    MUTE,
    @SerializedName("muteAll")
    MUTE_ALL,
    @SerializedName("muteParticipant")
    MUTE_PARTICIPANT,
    @SerializedName("networkStats")
    NETWORK_STATS,
    @SerializedName("onlyHostShare")
    ONLY_HOST_SHARE,
    @SerializedName("pair")
    PAIR,
    @SerializedName("participantsNumber")
    PARTICIPANTS_NUMBER,
    @SerializedName("participantJoined")
    PARTICIPANT_JOINED,
    @SerializedName("participantLeft")
    PARTICIPANT_LEFT,
    @SerializedName("participantUpdated")
    PARTICIPANT_UPDATED,
    @SerializedName("ping")
    PING,
    @SerializedName("pong")
    PONG,
    @SerializedName("queryAccountServer")
    QUERY_ACCOUNT_SERVER,
    @SerializedName("queryState")
    QUERY_STATE,
    @SerializedName("raiseHand")
    RAISE_HAND,
    @SerializedName("reboot")
    REBOOT,
    @SerializedName("reclaimHost")
    RECLAIM_HOST,
    @SerializedName("remove")
    REMOVE,
    @SerializedName("rename")
    RENAME,
    @SerializedName("setAllowAudioList")
    SET_ALLOW_AUDIO_LIST,
    @SerializedName("setDevices")
    SET_DEVICES,
    @SerializedName("setMutePolicy")
    SET_MUTE_POLICY,
    @SerializedName("setRecordingPolicy")
    SET_RECORDING_POLICY,
    @SerializedName("shareView")
    SHARE_VIEW,
    @SerializedName("showMessage")
    SHOW_MESSAGE,
    @SerializedName("sleep")
    SLEEP,
    @SerializedName("spotlight")
    SPOTLIGHT,
    @SerializedName("startScreenSharing")
    START_SCREEN_SHARING,
    @SerializedName("stopRecording")
    STOP_RECORDING,
    @SerializedName("stopSharing")
    STOP_SHARING,
    @SerializedName("testDevice")
    TEST_DEVICE,
    @SerializedName("transcriptionLanguage")
    TRANSCRIPTION_LANGUAGE,
    @SerializedName("transcriptionMessage")
    TRANSCRIPTION_MESSAGE,
    @SerializedName("transcriptionShow")
    TRANSCRIPTION_SHOW,
    @SerializedName("transcriptionStatus")
    TRANSCRIPTION_STATUS,
    @SerializedName("transcriptionStatusAction")
    TRANSCRIPTION_STATUS_ACTION,
    @SerializedName("unmuteAll")
    UNMUTE_ALL,
    @SerializedName("unpair")
    UNPAIR,
    @SerializedName("update")
    UPDATE,
    @SerializedName("waitingAdmit")
    WAITING_ADMIT,
    @SerializedName("waitingUpdate")
    WAITING_UPDATE,
    @SerializedName("wake")
    WAKE,
    @SerializedName("watermark")
    WATERMARK,
    @SerializedName("webinarParticipantJoined")
    WEBINAR_PARTICIPANT_JOINED,
    @SerializedName("webinarParticipantLeft")
    WEBINAR_PARTICIPANT_LEFT,
    @SerializedName("webinarParticipantUpdated")
    WEBINAR_PARTICIPANT_UPDATED,
    @SerializedName("withdrawCoHost")
    WITHDRAW_CO_HOST;

    /**
     * Filled once in the static block and only read afterwards, so concurrent fromString calls
     * need no locking.
     */
    private static final Map<String, EventType> BY_WIRE = new HashMap<>();

    static {
        // Each constant is looked up as the public field of the same name so that its annotation
        // can be read.
        for (EventType type : values()) {
            try {
                // Example: the field ACCOUNT_INFO carries SerializedName accountInfo, so the table
                // gains accountInfo mapped to ACCOUNT_INFO.
                BY_WIRE.put(EventType.class.getField(type.name()).getAnnotation(SerializedName.class).value(), type);
            } catch (NoSuchFieldException e) {
                // Every enum constant is a field of its own name, so this cannot happen; wrapping
                // the exception only satisfies the checked-exception rule.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Exact, case-sensitive match: fromString("muteAll") returns MUTE_ALL, while "MUTE_ALL", an
     * unknown name or null all return null.
     */
    public static EventType fromString(String value) {
        return BY_WIRE.get(value);
    }
}
