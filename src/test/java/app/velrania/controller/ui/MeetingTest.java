/*
 * Drives the tablet app through meetings and checks both what the screen shows and the JSON
 * requests the stub room device receives, read with Hosts.device().awaitRequest. Each test reaches
 * a conference in one of two ways: ownRoom enters the account's own room from the Dashboard list,
 * while othersRoom followed by join enters another account's room by its ID on the join screen.
 * Both paths end in conference(), which stores the screen's ConferenceViewModel in the conference
 * field for later assertions. press pauses before and after each tap so rebuilt buttons are found,
 * and leave checks that the device got leaveMeeting and that the Dashboard returned.
 */
package app.velrania.controller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.velrania.controller.R;
import app.velrania.controller.TabletTest;
import app.velrania.controller.viewmodel.ConferenceViewModel;
import app.velrania.stubs.Hosts;

import java.util.Arrays;

/** In-meeting jobs from the app's start: in the own room as its owner and host, or in another's room as a guest. */
public class MeetingTest extends TabletTest {
    /**
     * Set by conference() each time a conference screen opens and null before that, so tests read
     * it only after ownRoom, enter or join.
     */
    private ConferenceViewModel conference;

    /**
     * Toggles the mic and then the camera; each press sends a mute request to the device, and the
     * caption flips to the opposite action. The camera's restart is checked only by its caption,
     * not by a request.
     */
    @Test
    public void micAndCameraMuteAndUnmute() throws Exception {
        ownRoom("mute@example.org", "Ann's room");
        press("Mute");
        // awaitRequest waits up to 5 s for the next mute request, so muted true shows that the
        // Mute press reached the device.
        assertTrue(Hosts.device().awaitRequest("mute", 5000).get("muted").getAsBoolean());
        assertShown("Unmute");
        press("Stop video");
        // The video press goes out as the same mute event type, told apart only by its mediaType.
        JsonObject video = Hosts.device().awaitRequest("mute", 5000);
        assertEquals("video", video.get("mediaType").getAsString());
        assertShown("Start video");
        press("Unmute");
        assertFalse(Hosts.device().awaitRequest("mute", 5000).get("muted").getAsBoolean());
        assertShown("Mute");
        press("Start video");
        assertShown("Stop video");
        leave();
    }

    /** The hand goes up and down; unmuting lowers a raised hand and says so. */
    @Test
    public void handRaisedAndLowered() throws Exception {
        ownRoom("hand@example.org", "Ann's room");
        press("Raise hand");
        JsonObject raise = Hosts.device().awaitRequest("raiseHand", 5000);
        assertTrue(raise.get("raise").getAsBoolean());
        // The raise request carries the local participant's id, which ties the raised hand to the
        // tablet's own participant.
        assertEquals(conference.localParticipant.getValue().getId(), raise.get("id").getAsString());
        assertShown("Lower hand");
        press("Lower hand");
        assertFalse(Hosts.device().awaitRequest("raiseHand", 5000).get("raise").getAsBoolean());
        assertShown("Raise hand");

        press("Mute");
        assertTrue(Hosts.device().awaitRequest("mute", 5000).get("muted").getAsBoolean());
        // This raise request is not read here; it stays queued and is checked below, ahead of the
        // lowering request that Unmute triggers.
        press("Raise hand");
        assertShown("Lower hand");
        press("Unmute");
        assertFalse(Hosts.device().awaitRequest("mute", 5000).get("muted").getAsBoolean());
        // Requests are read in arrival order: first raise true from the earlier press, then raise
        // false, which unmuting sent on its own.
        assertTrue(Hosts.device().awaitRequest("raiseHand", 5000).get("raise").getAsBoolean());
        assertFalse(Hosts.device().awaitRequest("raiseHand", 5000).get("raise").getAsBoolean());
        assertEquals(text(R.string.lowerHandAferUnmuted), ShadowToast.getTextOfLatestToast());
        assertShown("Raise hand");
        leave();
    }

    /** Sharing starts and stops; while the guest shares, the device answers 40001 and the app says so. */
    @Test
    public void screenSharedAndStoppedAndRefusedWhileSomeoneElseShares() throws Exception {
        ownRoom("share@example.org", "Ann's room");
        press("Share screen");
        assertNotNull(Hosts.device().awaitRequest("startScreenSharing", 5000));
        // castIcon reports the drawable resource of the sharing button's icon; ic_cast_connected
        // means the app shows sharing as on.
        assertTrue(tablet.runUntil(() -> castIcon() == R.drawable.ic_cast_connected, 5000));
        press("Share screen");
        assertNotNull(Hosts.device().awaitRequest("endScreenSharing", 5000));
        assertTrue(tablet.runUntil(() -> castIcon() == R.drawable.ic_cast, 5000));

        // Marks the stub guest as sharing. The app still sends startScreenSharing, but it then
        // shows the someone-shared toast and keeps the plain cast icon.
        Hosts.device().guest("sharingScreen", true);
        press("Share screen");
        assertNotNull(Hosts.device().awaitRequest("startScreenSharing", 5000));
        assertTrue(tablet.runUntil(() -> text(R.string.meeting_screenSharingSomeOneShared).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(R.drawable.ic_cast, castIcon());
        leave();
    }

    /**
     * The layout button is captioned with the view it switches to. Pressing Auto view sends
     * viewLayout 1 and the caption becomes Grid view; pressing that sends 0 and the caption
     * returns to Auto view.
     */
    @Test
    public void speakerAndGridView() throws Exception {
        ownRoom("view@example.org", "Ann's room");
        press("Auto view");
        assertEquals(1, Hosts.device().awaitRequest("changeViewLayout", 5000).get("viewLayout").getAsInt());
        assertShown("Grid view");
        press("Grid view");
        assertEquals(0, Hosts.device().awaitRequest("changeViewLayout", 5000).get("viewLayout").getAsInt());
        assertShown("Auto view");
        leave();
    }

    /** The info bubble shows the ID, link, password, server and stats, and copies the link; invite shares it. */
    @Test
    public void meetingInfoAndInvite() throws Exception {
        // The backend room is created with password 4321 before the account enters Board room, so
        // the bubble can be checked against that name, ID and password.
        String id = Hosts.backend().createRoom("info@example.org", "Board room", "4321");
        ownRoom("info@example.org", "Board room");
        // Stats arrive asynchronously, and waiting for networkStats keeps the bubble from opening
        // before its stats lines are filled.
        assertTrue(tablet.runUntil(() -> conference.networkStats.getValue() != null, 5000));
        tablet.tap("iv_info");
        String link = ((TextView) tablet.find("tv_link")).getText().toString();
        // The link ends with the room ID and a p parameter holding the MD5 hex of the password,
        // not the password itself.
        assertTrue(link, link.endsWith("/" + id + "?p=" + DigestUtils.md5Hex("4321")));
        assertTrue(tablet.texts().containsAll(Arrays.asList("Ann - Board room", id, "4321", "127.0.0.1",
                "1500kbps", "0%", "1280x720@30")));
        tablet.tap("iv_copy");
        assertEquals(text(R.string.meeting_link_copied), ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) tablet.current().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Closes the bubble so the Invite button can be reached.
        tablet.back();

        press("Invite");
        tablet.tap("tv_share");
        // The chooser is the last entry of tablet.outside(), so earlier intents sent in this run
        // do not affect the check.
        Intent chooser = tablet.outside().get(tablet.outside().size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
        leave();
    }

    /** In a locked room the guest waits, then the host lets them in. */
    @Test
    public void waitingRoomThenAdmitted() throws Exception {
        String id = othersRoom("waiting@example.org");
        Hosts.backend().lockRoom(id, true);
        join(id);
        // The test expects roomStatus to be 1 while the waiting text shows, and then 2 once the
        // meeting layout shows. The stub admits the guest with no tap on the tablet.
        assertTrue(tablet.runUntil(() -> Integer.valueOf(1).equals(conference.roomStatus.getValue()), 5000));
        assertShown(text(R.string.waitingHostLetIn));
        assertTrue(tablet.runUntil(() -> Integer.valueOf(2).equals(conference.roomStatus.getValue()), 5000));
        assertTrue(tablet.find("layout_meeting_room").isShown());
        leave();
    }

    /** The conference's password: cancel leaves, a wrong one asks again, the right one lets in. */
    @Test
    public void meetingPasswordResolvesOrRejects() throws Exception {
        String id = othersRoom("password@example.org");
        // The stub device demands 2468 for this conference. The first prompt is cancelled, which
        // must send leaveMeeting and return to the Dashboard before join is tried again.
        Hosts.device().conferencePassword(id, "2468");
        join(id);
        assertTrue(tablet.runUntil(() -> tablet.texts().contains(text(R.string.enter_password)), 10000));
        tablet.tap("cancel_tv");
        assertNotNull(Hosts.device().awaitRequest("leaveMeeting", 5000));
        assertTrue(tablet.waitFor(DashboardActivity.class, 5000));

        join(id);
        assertTrue(tablet.runUntil(() -> tablet.texts().contains(text(R.string.enter_password)), 10000));
        tablet.type("password_et", "1111");
        tablet.tap("ok_tv");
        // A wrong password still reaches the device as joinWithConfPassword; the prompt showing
        // again is the only sign that it was refused.
        assertEquals("1111", Hosts.device().awaitRequest("joinWithConfPassword", 5000).get("password").getAsString());
        assertTrue(tablet.runUntil(() -> tablet.texts().contains(text(R.string.enter_password)), 5000));
        tablet.type("password_et", "2468");
        tablet.tap("ok_tv");
        assertTrue(tablet.runUntil(() -> Integer.valueOf(2).equals(conference.roomStatus.getValue()), 5000));
        leave();
    }

    /**
     * The room is locked and the stub host is set to reject, so joining ends on the Dashboard with
     * the rejection toast and there is no meeting left to leave.
     */
    @Test
    public void hostRejectionSaysSoAndCloses() throws Exception {
        String id = othersRoom("rejected@example.org");
        Hosts.backend().lockRoom(id, true);
        Hosts.device().hostRejects(id);
        join(id);
        assertTrue(tablet.waitFor(DashboardActivity.class, 10000));
        assertEquals(text(R.string.hostRejected), ShadowToast.getTextOfLatestToast());
    }

    /** A participant may leave; the owner, as host, may also end the meeting for all. */
    @Test
    public void leaveOrEndForAll() throws Exception {
        ownRoom("end@example.org", "Ann's room");
        // The 1 s run lets the Dashboard settle, and enter then reuses it rather than going
        // through ownRoom again.
        leave();
        tablet.run(1000);
        enter("Ann's room");
        tablet.tap("iv_hangup");
        // tv_end ends the meeting for everyone, so the device gets endMeeting rather than
        // leaveMeeting.
        tablet.tap("tv_end");
        assertNotNull(Hosts.device().awaitRequest("endMeeting", 5000));
        assertTrue(tablet.waitFor(DashboardActivity.class, 5000));
    }

    @Test
    public void waitingGuestAdmittedFromTheBanner() throws Exception {
        // The stub already has a visitor waiting when the own room opens, which brings up the
        // waiting banner.
        ownRoom("admit@example.org", "Ann's room");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Visitor is in the waiting room"), 5000));
        String visitor = conference.waitingParticipants.getValue().get(0).getId();
        tablet.tap("tv_admit");
        JsonObject admit = Hosts.device().awaitRequest("waitingAdmit", 5000);
        // The admit request names the visitor whose id the view model listed first; after that the
        // banner hides and the visitor appears as a participant.
        assertEquals(visitor, admit.get("id").getAsString());
        assertTrue(admit.get("admit").getAsBoolean());
        assertTrue(tablet.runUntil(() -> !tablet.current().findViewById(R.id.waiting_room_view).isShown(), 5000));
        assertTrue(tablet.runUntil(() -> conference.getParticipantById(visitor) != null, 5000));
        leave();
    }

    /** As a guest: unmuting holds to the host's policy, sharing to host-only sharing, and there is no end for all. */
    @Test
    public void guestHoldsToTheHostsMutePolicyAndHostOnlySharing() throws Exception {
        join(othersRoom("guest@example.org"));
        assertTrue(tablet.runUntil(() -> Integer.valueOf(2).equals(conference.roomStatus.getValue()), 10000));
        press("Mute");
        // The host's policy and host-only sharing come in from the device side through
        // guestRequest, and the 1 s run lets both land before Unmute is pressed.
        Hosts.device().guestRequest(json("{\"eventType\":\"setMutePolicy\",\"mutedAll\":true,\"startAudioMuted\":true,\"allowAudioUnmuted\":false}"));
        Hosts.device().guestRequest(json("{\"eventType\":\"onlyHostShare\",\"status\":true}"));
        tablet.run(1000);
        press("Unmute");
        assertEquals(text(R.string.unmute_not_allowed), ShadowToast.getTextOfLatestToast());
        press("Share screen");
        assertEquals(text(R.string.account_screen_share_alert), ShadowToast.getTextOfLatestToast());
        // Only the mute from the first press reached the device; the null from a 0 ms wait shows
        // that the refused unmute and the refused share sent nothing.
        assertTrue(Hosts.device().awaitRequest("mute", 1000).get("muted").getAsBoolean());
        assertNull(Hosts.device().awaitRequest("mute", 0));
        assertNull(Hosts.device().awaitRequest("startScreenSharing", 0));

        // The host now allows participants to unmute, so the same press goes through.
        Hosts.device().guestRequest(json("{\"eventType\":\"allowParticipantUnmute\",\"allow\":true}"));
        tablet.run(1000);
        press("Unmute");
        assertFalse(Hosts.device().awaitRequest("mute", 5000).get("muted").getAsBoolean());
        assertShown("Mute");

        tablet.tap("iv_hangup");
        // tv_end is looked up from the root of the hang-up menu and must be hidden for a guest.
        assertFalse(tablet.find("tv_leave_meeting").getRootView().findViewById(R.id.tv_end).isShown());
        tablet.tap("tv_leave_meeting");
        assertNotNull(Hosts.device().awaitRequest("leaveMeeting", 5000));
        assertTrue(tablet.waitFor(DashboardActivity.class, 5000));
    }

    /** From the start to the Dashboard, then into this room of the account's own. */
    private void ownRoom(String email, String room) throws Exception {
        dashboard(email);
        awaitOwnRoom();
        enter(room);
    }

    private void enter(String room) {
        // Waits up to 20 s for the room's name to appear in the list. On failure it reports the
        // current screen and its texts.
        assertTrue(tablet.current() + " " + tablet.texts(), tablet.runUntil(() -> tablet.texts().contains(room), 20000));
        tablet.tap(room);
        conference();
        // Entry counts as done only when roomStatus is 2 and the local participant is known,
        // because several tests read that participant's id straight away.
        assertTrue(tablet.runUntil(() -> Integer.valueOf(2).equals(conference.roomStatus.getValue())
                && conference.localParticipant.getValue() != null, 10000));
    }

    /** From the start to the Dashboard of a new account; returns the id of another account's room. */
    private String othersRoom(String email) throws Exception {
        // The owner's email is derived from the joiner's, so each test gets its own owner, named
        // Bo, as well as its own member.
        String id = Hosts.backend().createRoom("owner-" + email, "Team room", null);
        Hosts.backend().nameAccount("owner-" + email, "Bo");
        dashboard(email);
        return id;
    }

    /** Joins a room by its ID from the Dashboard's join screen. */
    private void join(String id) {
        tablet.tap("iv_join");
        assertTrue(tablet.waitFor(JoinMeetingActivity.class, 5000));
        tablet.type("tv_id", id);
        tablet.tap("btn_join");
        // Unlike enter, join does not wait for roomStatus 2, which lets the waiting-room, password
        // and rejection tests see the states before admission.
        conference();
    }

    private void conference() {
        assertTrue(tablet.waitFor(ConferenceActivity.class, 10000));
        // The provider is keyed on the current activity, so it returns the same
        // ConferenceViewModel instance that the activity uses.
        conference = new ViewModelProvider((ViewModelStoreOwner) tablet.current()).get(ConferenceViewModel.class);
    }

    /** Hangs up and leaves: the device leaves the meeting and the Dashboard shows again. */
    private void leave() throws Exception {
        tablet.tap("iv_hangup");
        tablet.tap("tv_leave_meeting");
        assertNotNull(Hosts.device().awaitRequest("leaveMeeting", 5000));
        assertTrue(tablet.waitFor(DashboardActivity.class, 5000));
    }

    /** Taps the in-meeting button of this title, as a person taps its caption. */
    private void press(String title) {
        tablet.run(300); // the buttons are made again as the device's updates land, and one tapped meanwhile is gone
        tablet.tap(title);
        // The 500 ms after the tap lets the request go out and the captions update before the
        // caller asserts.
        tablet.run(500);
    }

    private void assertShown(String title) {
        assertTrue(title + " in " + tablet.texts(), tablet.runUntil(() -> tablet.texts().contains(title), 5000));
    }

    private int castIcon() {
        // Finds the sharing button through its caption, steps up to the caption's parent and takes
        // the iv_icon inside it. Robolectric's shadow then gives the resource the drawable was
        // created from.
        View icon = ((View) tablet.find(text(R.string.meeting_screen_sharing)).getParent()).findViewById(R.id.iv_icon);
        return Shadows.shadowOf(((ImageView) icon).getDrawable()).getCreatedFromResId();
    }

    /**
     * Resolves a string resource through the current activity, so the expected text matches what
     * the app shows.
     */
    private String text(int id) {
        return tablet.current().getString(id);
    }

    /**
     * Parses a JSON literal that must be an object; Gson throws on anything else.
     */
    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
