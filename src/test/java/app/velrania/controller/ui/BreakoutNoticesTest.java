package app.velrania.controller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.velrania.controller.R;
import app.velrania.controller.mqtt.model.BreakoutRoomSingleModel;
import app.velrania.stubs.Hosts;

/** Breakout rooms and the host's notices, as a guest in another's room whose host acts from elsewhere. */
public class BreakoutNoticesTest extends OwnRoomTest {
    /** The host opens two rooms: join by the invite, choose the other, be moved back, ask for help, return. */
    @Test
    public void breakoutRoomsJoinChooseMoveAskForHelpAndReturn() throws Exception {
        String main = guestIn("breakout@example.org");
        host("{\"action\":\"start\",\"rooms\":[\"Room A\",\"Room B\"],\"allowChooseRoom\":true,\"allowReturnAnyTime\":true}");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains(text(R.string.askForHelpInviteAlertTitle)), 5000));
        tablet.tap(text(R.string.join));
        inRoom(main, main + "-1", "Room A");

        tablet.tap("iv_breakout_room");
        tablet.tap("Room B");
        tablet.tap("bt_join");
        inRoom(main + "-1", main + "-2", "Room B");

        host("{\"action\":\"moveTo\",\"id\":\"" + main + "-1\"}");
        inRoom(main + "-2", main + "-1", "Room A");

        tablet.tap("iv_breakout_room");
        tablet.tap("bt_help");
        tablet.tap(text(R.string.askForHelp));
        assertEquals(main + "-1", sent("breakoutRoom").get("roomId").getAsString());
        assertToast(R.string.hostHasBeenInvited);

        tablet.tap("iv_hangup");
        tablet.tap("tv_leave_breakout_room");
        inRoom(main + "-1", main, null);
        assertEquals("Bo - Team room", text("tv_name"));
        leave();
    }

    /** A turn of the tablet with the breakout rooms' dialog open closes it, and the conference screen stays. */
    @Test
    public void aTurnWithTheRoomsDialogOpenClosesIt() throws Exception {
        guestIn("breakout-turn@example.org");
        host("{\"action\":\"start\",\"rooms\":[\"Room A\",\"Room B\"],\"allowChooseRoom\":true}");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains(text(R.string.askForHelpInviteAlertTitle)), 5000));
        tablet.tap(text(R.string.notNow));
        tablet.tap("iv_breakout_room");
        assertTrue(tablet.texts().contains("Room B"));
        tablet.rotate();
        assertFalse(tablet.texts().contains("Room B"));
        assertTrue(tablet.current() instanceof ConferenceActivity);
        // the screen made again waits for the join of its start; its Cancel leaves
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Cancel"), 5000));
        tablet.tap("Cancel");
        assertTrue(tablet.waitFor(DashboardActivity.class, 10000));
    }

    /** Assigned rooms are joined at once; no other room may be chosen nor the main room returned to; the end counts down. */
    @Test
    public void hostsBreakoutRulesHoldUntilTheRoomsClose() throws Exception {
        String main = guestIn("breakout-rules@example.org");
        host("{\"action\":\"start\",\"rooms\":[\"Room A\",\"Room B\"],\"automaticallyAssigned\":true}");
        inRoom(main, main + "-1", "Room A");

        tablet.tap("iv_breakout_room");
        assertFalse(tablet.find("bt_help").getRootView().findViewById(R.id.bt_join).isShown());
        tablet.tap("Room B");
        assertTrue(tablet.texts().contains(text(R.string.breakoutRoomNotAllowChooseAlertTitle)));
        tablet.tap(text(R.string.ok));
        tablet.back();
        tablet.tap("iv_hangup");
        tablet.tap("tv_leave_breakout_room");
        assertTrue(tablet.texts().contains(text(R.string.breakoutRoomNotAllowReturnAlertTitle)));
        tablet.tap(text(R.string.ok));
        tablet.run(1000);
        assertNull(next("leaveMeeting"));

        host("{\"action\":\"end\",\"endTime\":\"3\"}");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains(tablet.current().getString(R.string.breakoutRoomEnds, 2)), 5000));
        inRoom(main + "-1", main, null);
        assertEquals("leaveHall", sent("breakoutRoom").get("action").getAsString());
        leave();
    }

    /** Declined at first, the guest joins when the host moves it; unassigned it returns; the end of all closes the meeting. */
    @Test
    public void movedByTheHostThenUnassignedThenAllEnded() throws Exception {
        String main = guestIn("breakout-moved@example.org");
        host("{\"action\":\"start\",\"rooms\":[\"Room A\",\"Room B\"]}");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains(text(R.string.askForHelpInviteAlertTitle)), 5000));
        tablet.tap(text(R.string.notNow));
        tablet.run(1000);
        assertNull(next("leaveMeeting"));
        assertTrue(tablet.find("iv_breakout_room").isShown());

        host("{\"action\":\"moveTo\",\"id\":\"" + main + "-2\"}");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Guest invites you to join the breakout room Room B."), 5000));
        tablet.tap(text(R.string.join));
        inRoom(main, main + "-2", "Room B");

        host("{\"action\":\"unassign\"}");
        inRoom(main + "-2", main, null);
        host("{\"action\":\"endAll\"}");
        assertTrue(tablet.waitFor(DashboardActivity.class, 5000));
    }

    /** A co-host chooses any room though participants may not, and is made co-host again on its return. */
    @Test
    public void coHostChoosesAnyRoomAndIsCoHostAgainOnReturn() throws Exception {
        String main = guestIn("breakout-cohost@example.org");
        String local = conference.localParticipant.getValue().getId();
        Hosts.device().guestRequest(json("{\"eventType\":\"makeCoHost\",\"cohost\":\"" + local + "\"}"));
        assertTrue(tablet.runUntil(() -> conference.localParticipant.getValue().isCoHost(), 5000));
        host("{\"action\":\"start\",\"rooms\":[\"Room A\",\"Room B\"],\"allowReturnAnyTime\":true}");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains(text(R.string.askForHelpInviteAlertTitle)), 5000));
        tablet.tap(text(R.string.notNow));
        tablet.tap("iv_breakout_room");
        tablet.tap("Room B");
        tablet.tap("bt_join");
        inRoom(main, main + "-2", "Room B");
        tablet.tap("iv_hangup");
        tablet.tap("tv_leave_breakout_room");
        inRoom(main + "-2", main, null);
        JsonObject cohost = sent("makeCoHost");
        assertEquals(conference.localParticipant.getValue().getId(), cohost.get("cohost").getAsString());
        assertTrue(tablet.runUntil(() -> conference.localParticipant.getValue().isCoHost(), 5000));
        leave();
    }

    /** Started again while the device is in a breakout room, the app shows that room as the device reports it. */
    @Test
    public void restartedInABreakoutRoom() throws Exception {
        String main = guestIn("breakout-restart@example.org");
        host("{\"action\":\"start\",\"rooms\":[\"Room A\",\"Room B\"],\"automaticallyAssigned\":true,\"allowReturnAnyTime\":true}");
        inRoom(main, main + "-1", "Room A");
        launch(swipeAway());
        inConference();
        assertEquals("Room A", text("tv_name"));
        assertEquals(main + "-1", conference.currentBreakoutRoom.getValue().getRoomId());
        tablet.tap("iv_hangup");
        tablet.tap("tv_leave_breakout_room");
        assertTrue(sent("leaveMeeting").get("forBreakoutRoom").getAsBoolean());
        assertEquals(main, sent("joinMeeting").get("id").getAsString());
        assertTrue(tablet.runUntil(() -> conference.currentBreakoutRoom.getValue() == null
                && "Bo - Team room".equals(text("tv_name")), 10000));
        leave();
    }

    /** The host's notices to this tablet show as toasts; the host's removal closes the conference screen. */
    @Test
    public void hostNoticesShownAndRemovalCloses() throws Exception {
        guestIn("notices@example.org");
        String local = conference.localParticipant.getValue().getId();
        Hosts.device().guestRequest(json("{\"eventType\":\"muteParticipant\",\"participant\":\"" + local
                + "\",\"mediaType\":\"audio\",\"muted\":true}"));
        assertToast(R.string.tipHostMuteAudio);
        Hosts.device().guestRequest(json("{\"eventType\":\"remove\",\"id\":\"" + local + "\"}"));
        assertTrue(tablet.waitFor(DashboardActivity.class, 5000));
    }

    /** Each of the host's acts on this tablet's participant is told as its own toast; the end for all closes the meeting. */
    @Test
    public void eachHostActToldAndEndForAllCloses() throws Exception {
        guestIn("notices-each@example.org");
        String local = conference.localParticipant.getValue().getId();
        Hosts.device().guestRequest(json("{\"eventType\":\"muteParticipant\",\"participant\":\"" + local
                + "\",\"mediaType\":\"video\",\"muted\":true}"));
        assertToast(R.string.tipHostMuteVideo);
        Hosts.device().guestRequest(json("{\"eventType\":\"muteAll\"}"));
        assertToast(R.string.tipHostMutedAll);
        press("Raise hand");
        Hosts.device().guestRequest(json("{\"eventType\":\"raiseHand\",\"id\":\"" + local + "\",\"raise\":false}"));
        assertToast(R.string.tipHostHandLowered);
        press("Share screen");
        assertTrue(tablet.runUntil(() -> Boolean.TRUE.equals(conference.localParticipant.getValue().getSharingScreen()), 5000));
        Hosts.device().guestRequest(json("{\"eventType\":\"stopSharing\",\"id\":\"" + local + "\"}"));
        assertToast(R.string.hostStoppedYourSharing);
        Hosts.device().guestRequest(json("{\"eventType\":\"endMeeting\"}"));
        assertTrue(tablet.waitFor(DashboardActivity.class, 5000));
    }

    /** From the start to the Dashboard of a new account, then into another account's room as a guest; returns its id. */
    private String guestIn(String email) throws Exception {
        String id = Hosts.backend().createRoom("owner-" + email, "Team room", null);
        Hosts.backend().nameAccount("owner-" + email, "Bo");
        dashboard(email);
        tablet.tap("iv_join");
        assertTrue(tablet.waitFor(JoinMeetingActivity.class, 5000));
        if (tablet.texts().isEmpty()) {
            tablet.back(); // the ID field's history list, empty for a new account, opens over the screen
        }
        tablet.type("tv_id", id);
        tablet.tap("btn_join");
        inConference();
        assertTrue(tablet.runUntil(() -> Integer.valueOf(2).equals(conference.roomStatus.getValue()), 10000));
        assertEquals(id, sent("joinMeeting").get("id").getAsString());
        return id;
    }

    /** The device leaves one room for the next and joins it; the screen then shows the breakout room (null: the main room). */
    private void inRoom(String from, String to, String name) {
        JsonObject leave = sent("leaveMeeting");
        assertEquals(from, leave.get("id").getAsString());
        assertTrue(leave.get("forBreakoutRoom").getAsBoolean());
        assertEquals(to, sent("joinMeeting").get("id").getAsString());
        assertTrue(tablet.runUntil(() -> {
            BreakoutRoomSingleModel room = conference.currentBreakoutRoom.getValue();
            return (name == null ? room == null : room != null && name.equals(room.getRoomName()))
                    && Integer.valueOf(0).equals(conference.breakoutStatus.getValue()) == (name == null)
                    && !tablet.current().findViewById(R.id.loading_layout).isShown();
        }, 10000));
        if (name != null) {
            assertEquals(name, text("tv_name"));
        }
    }

    /** The host acts on the breakout session from elsewhere. */
    private void host(String breakoutRequest) throws Exception {
        JsonObject request = json(breakoutRequest);
        request.addProperty("eventType", "breakoutRoom");
        Hosts.device().guestRequest(request);
    }

    private void assertToast(int id) {
        assertTrue(tablet.runUntil(() -> text(id).equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    private String text(int id) {
        return tablet.current().getString(id);
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
