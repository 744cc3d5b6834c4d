/*
 * Lists the participants currently in a webinar session. Each entry gives ids, nickname, role,
 * raised-hand flag, avatar URL and join timestamp, mapped from JSON by Gson.
 */
package app.velrania.controller.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetWebinarInMeetingResponse {
    private List<WebinarParticipant> sessionParticipantList;

    public List<WebinarParticipant> getSessionParticipantList() {
        return sessionParticipantList;
    }

    public static class WebinarParticipant {
        private String id;
        @SerializedName(value = "clientID")
        private String clientId;
        @SerializedName(value = "sessionID")
        private String sessionId;
        @SerializedName(value = "meetingRoomID")
        private String meetingRoomId;
        private String nickName;
        private String role;
        private boolean raiseHand;
        private String avatarUrl;
        /**
         * Primitive long, so it is 0 when the key is absent; the value is kept exactly as the
         * server sends it, with no unit conversion here.
         */
        private long joinedTimestamp;

        public String getId() {
            return id;
        }

        public String getClientId() {
            return clientId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getMeetingRoomId() {
            return meetingRoomId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRole() {
            return role;
        }

        public boolean isRaiseHand() {
            return raiseHand;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public long getJoinedTimestamp() {
            return joinedTimestamp;
        }

        /**
         * Compares the role text exactly and case-sensitively with the plural "attendees", so a
         * role of "attendee" gives false. A reply without a role key leaves role null, and then
         * this call throws NullPointerException.
         */
        public boolean isAttendee() {
            return role.equals("attendees");
        }
    }
}
