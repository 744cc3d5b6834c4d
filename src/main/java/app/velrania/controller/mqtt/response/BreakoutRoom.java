/*
 * Response for breakout-room events, holding an action string, room details and a list of
 * BreakoutRoomSingleModel rooms. getActionType maps the raw action text to one of the ACTION_
 * integer constants and falls back to ACTION_NULL. The two lookup methods scan breakoutRooms, one
 * by room id and one by participant client id. Client ids are compared only after a trailing _0 to
 * _3 suffix is normalised.
 */
package app.velrania.controller.mqtt.response;

import android.text.TextUtils;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;
import app.velrania.controller.mqtt.model.BreakoutRoomSingleModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BreakoutRoom extends EMQXResponse {
    /**
     * Codes returned by getActionType; ACTION_NULL covers both a missing action and any text that
     * is not recognised.
     */
    public static final int ACTION_NULL = 0;
    public static final int ACTION_START = 1;
    public static final int ACTION_END = 2;
    public static final int ACTION_MOVE = 3;
    public static final int ACTION_UNASSIGN = 4;
    public static final int ACTION_ASK_FOR_HELP = 5;
    public static final int ACTION_END_ALL = 6;

    private String action;
    /**
     * Gson reads JSON key id into roomId; likewise pName and endTime below map to differently
     * named fields.
     */
    @SerializedName("id")
    private String roomId;
    @SerializedName("pName")
    private String pname;
    private String pId;
    /**
     * countDown is read from key endTime and kept as the raw string; nothing here parses it.
     */
    @SerializedName("endTime")
    private String countDown;
    private List<BreakoutRoomSingleModel> breakoutRooms;
    private boolean automaticallyAssigned;
    private boolean allowChooseRoom;
    private boolean allowReturnAnyTime;
    private String breakoutRoomHallId;
    private String askForHelpType;


    public BreakoutRoom() {
        super(EventType.BREAKOUT_ROOM);
    }

    public String getAction() {
        return action;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getPname() {
        return pname;
    }

    public String getAskForHelpType() {
        return askForHelpType;
    }

    public String getpId() {
        return pId;
    }

    public String getCountDown() {
        return countDown;
    }

    public boolean getAutomaticallyAssigned() {
        return automaticallyAssigned;
    }

    public boolean getAllowChooseRoom() {
        return allowChooseRoom;
    }

    public boolean getAllowReturnAnyTime() {
        return allowReturnAnyTime;
    }

    public String getBreakoutRoomHallId() {
        return breakoutRoomHallId;
    }

    public List<BreakoutRoomSingleModel> getBreakoutRooms() {
        return breakoutRooms;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAutomaticallyAssigned(boolean automaticallyAssigned) {
        this.automaticallyAssigned = automaticallyAssigned;
    }

    public void setAllowChooseRoom(boolean allowChooseRoom) {
        this.allowChooseRoom = allowChooseRoom;
    }

    public void setAllowReturnAnyTime(boolean allowReturnAnyTime) {
        this.allowReturnAnyTime = allowReturnAnyTime;
    }

    public void setBreakoutRoomHallId(String breakoutRoomHallId) {
        this.breakoutRoomHallId = breakoutRoomHallId;
    }

    public void setBreakoutRooms(List<BreakoutRoomSingleModel> breakoutRooms) {
        this.breakoutRooms = breakoutRooms;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    /**
     * Uses an exact, case-sensitive string match: "moveTo" gives ACTION_MOVE (3), while "MoveTo"
     * or "move" gives ACTION_NULL (0).
     */
    public int getActionType() {
        if (action == null) {
            return ACTION_NULL;
        }
        if (action.equals("start")) {
            return ACTION_START;
        } else if (action.equals("end")) {
            return ACTION_END;
        } else if (action.equals("moveTo")) {
            return ACTION_MOVE;
        } else if (action.equals("unassign")) {
            return ACTION_UNASSIGN;
        } else if (action.equals("askForHelp")) {
            return ACTION_ASK_FOR_HELP;
        } else if (action.equals("endAll")) {
            return ACTION_END_ALL;
        }
        return ACTION_NULL;
    }

    public BreakoutRoomSingleModel getBreakoutRoomById(String roomId) {
        // A null or empty id, or a missing room list, returns null before any scan; otherwise the
        // first room whose id equals roomId wins, so duplicate ids resolve to the earlier entry.
        if (TextUtils.isEmpty(roomId) || getBreakoutRooms() == null) {
            return null;
        }
        for (BreakoutRoomSingleModel breakoutRoom : getBreakoutRooms()) {
            if (breakoutRoom.getRoomId().equals(roomId)) {
                return breakoutRoom;
            }

        }
        return null;
    }

    public BreakoutRoomSingleModel getBreakoutRoomByClientId(String clientId) {
        // Returns the first room, in list order, that lists a participant matching clientId under
        // isSameClientId; returns null if none matches.
        if (TextUtils.isEmpty(clientId) || getBreakoutRooms() == null) {
            return null;
        }
        for (BreakoutRoomSingleModel breakoutRoom : getBreakoutRooms()) {
            for (String participantClientId : breakoutRoom.getParticipants()) {
                if (isSameClientId(participantClientId, clientId)) {
                    return breakoutRoom;
                }

            }
        }
        return null;
    }

    /**
     * Replaces a final _0, _1, _2 or _3 with _1 on both ids before comparing, so abc_0 and abc_3
     * match while abc_4 and abc_1 do not; an id with no such suffix is compared unchanged.
     */
    private boolean isSameClientId(String id1, String id2) {
        return id1.replaceAll("_[0123]$", "_1").equals(id2.replaceAll("_[0123]$", "_1"));
    }
}
