/*
 * Extends the room enter-check reply with fields from a newer response shape: a code and message
 * pair, a nested data block of attendee room details, and top-level topic, password and webinar
 * practice mode values. Gson fills the inherited fields and these from one JSON object. JSON key
 * names must therefore stay distinct across this class and its parent, because Gson rejects a type
 * whose hierarchy declares the same key twice.
 */
package app.velrania.controller.api.response;

import com.google.gson.annotations.SerializedName;

public class EnterCheckNewResponse extends RoomEnterCheckResponse {
    private String code;
    private String message;
    private AttendeeData data;
    /**
     * Reads the top-level topicID key; the nested data block carries its own topicID, which is
     * read separately into AttendeeData.
     */
    @SerializedName(value = "topicID")
    private String topicId;
    @SerializedName(value = "attendeeEntercheckPassword")
    private String attendeeEnterCheckPassword;
    @SerializedName(value = "webinarPromotePanelistPassword")
    private String webinarPromotePanelistPassword;
    /**
     * Primitive, so it reads false when the key is absent from the reply.
     */
    @SerializedName(value = "webinarPracticeMode")
    private boolean webinarPracticeMode;

    public boolean isWebinarPracticeMode() {
        return webinarPracticeMode;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public AttendeeData getData() {
        return data;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getAttendeeEnterCheckPassword() {
        return attendeeEnterCheckPassword;
    }

    public String getWebinarPromotePanelistPassword() {
        return webinarPromotePanelistPassword;
    }

    /**
     * Nested data object. Its ws_url, xmpp_domain and waiting_room_id keys repeat keys the parent
     * class reads from the top level, and each copy is filled only from its own level of the JSON.
     */
    public static class AttendeeData {
        @SerializedName(value = "ws_url")
        private String wsUrl;
        @SerializedName(value = "attendeeRoomID")
        private String attendeeRoomID;
        @SerializedName(value = "attendeeRoomPassword")
        private String attendeeRoomPassword;
        @SerializedName(value = "topicID")
        private String topicId;
        @SerializedName(value = "xmpp_domain")
        private String xmppDomain;
        @SerializedName(value = "creatorName")
        private String creatorName;
        @SerializedName(value = "roomName")
        private String roomName;
        @SerializedName(value = "waiting_room_id")
        private String waitingRoomId;

        public String getCreatorName() {
            return creatorName;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getXmppDomain() {
            return xmppDomain;
        }

        public String getWsUrl() {
            return wsUrl;
        }

        public String getAttendeeRoomID() {
            return attendeeRoomID;
        }

        public String getAttendeeRoomPassword() {
            return attendeeRoomPassword;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getWaitingRoomId() {
            return waitingRoomId;
        }
    }
}
