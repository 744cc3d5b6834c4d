/*
 * Response for the WEBINAR_PARTICIPANT_JOINED event, wrapping a nested UserInfo that describes the
 * participant who joined. WebinarParticipantUpdated reuses the same UserInfo, so changing its
 * fields changes both payloads. Gson SerializedName annotations map the upper-case ID keys in the
 * JSON onto camel-case Java fields.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

import com.google.gson.annotations.SerializedName;

public class WebinarParticipantJoined extends EMQXResponse {

    private UserInfo userInfo;

    public WebinarParticipantJoined() {
        super(EventType.WEBINAR_PARTICIPANT_JOINED);
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Read-only participant record; code here only reads its fields through getters and never
     * assigns them, so callers see whatever values were deserialized.
     */
    public static class UserInfo {
        /**
         * Gson reads the JSON key clientID into clientId. Without the annotation the names differ
         * in case, and the field would be left null.
         */
        @SerializedName("clientID")
        private String clientId;
        private String nickName;
        @SerializedName("topicID")
        private String topicId;
        @SerializedName("meetingRoomID")
        private String meetingRoomId;
        @SerializedName("waitingRoomID")
        private String waitingRoomId;
        private String avatarUrl;
        private String role;
        private boolean raiseHand;
        private boolean speakingInAttendee;

        public String getClientId() {
            return clientId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getMeetingRoomId() {
            return meetingRoomId;
        }

        public String getWaitingRoomId() {
            return waitingRoomId;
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

        /**
         * True only when role equals the exact string panelists. The comparison is case-sensitive,
         * so a role of Panelists yields false.
         */
        public boolean isPanelists() {
            return role.equals("panelists");
        }

        public boolean isSpeakingInAttendee() {
            return speakingInAttendee;
        }
    }
}
