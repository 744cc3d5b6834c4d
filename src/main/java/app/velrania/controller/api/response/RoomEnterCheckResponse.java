/*
 * Reply to a room enter check, giving what a client needs to join. It holds room info, password,
 * region, the conference server and websocket URLs, the XMPP domain, the room, waiting room and
 * breakout hall ids, a SIP PIN, and an octo block that lists jvb entries by region. Gson fills
 * each field from its snake_case key, and fields whose key is missing stay null.
 * EnterCheckNewResponse extends this class, so both sets of keys are read from one object.
 */
package app.velrania.controller.api.response;

import app.velrania.controller.data.MeetingRoom;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomEnterCheckResponse {
    private String id;
    @SerializedName(value = "room_info")
    private MeetingRoom room;
    private String password;
    @SerializedName(value = "user_region")
    private String region;
    @SerializedName(value = "conf_server_url")
    private String confServerUrl;
    @SerializedName(value = "xmpp_domain")
    private String xmppDomain;
    @SerializedName(value = "ws_url")
    private String wsUrl;
    @SerializedName(value = "meeting_room_id")
    private String meetingRoomId;
    @SerializedName(value = "waiting_room_id")
    private String waitingRoomId;
    @SerializedName(value = "sip_pin")
    private String sipPin;
    @SerializedName(value = "breakout_room_hall_id")
    private String breakoutRoomHallId;
    private Octo octo;

    public String getId() {
        return id;
    }

    public MeetingRoom getRoom() {
        return room;
    }

    public String getPassword() {
        return password;
    }

    public String getRegion() {
        return region;
    }

    public String getConfServerUrl() {
        return confServerUrl;
    }

    public String getXmppDomain() {
        return xmppDomain;
    }

    public String getWsUrl() {
        return wsUrl;
    }

    public String getMeetingRoomId() {
        return meetingRoomId;
    }

    public String getWaitingRoomId() {
        return waitingRoomId;
    }

    public String getSipPin() {
        return sipPin;
    }

    public String getBreakoutRoomHallId() {
        return breakoutRoomHallId;
    }

    public Octo getOcto() {
        return octo;
    }

    /**
     * Holds a default region and a list of Jvb entries; the JSON keys match the field names, since
     * no SerializedName is given.
     */
    public static class Octo {
        private String defaultRegion;
        private List<Jvb> jvbList;

        public String getDefaultRegion() {
            return defaultRegion;
        }

        public List<Jvb> getJvbList() {
            return jvbList;
        }
    }

    /**
     * One region entry with a speedTest value, both read as plain strings.
     */
    public static class Jvb {
        private String region;
        private String speedTest;

        public String getSpeedTest() {
            return speedTest;
        }

        public String getRegion() {
            return region;
        }
    }
}
