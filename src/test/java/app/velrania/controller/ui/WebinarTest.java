package app.velrania.controller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import app.velrania.controller.R;
import app.velrania.controller.TabletTest;
import app.velrania.controller.ui.view.ConferenceActionButton;
import app.velrania.controller.viewmodel.ConferenceViewModel;
import app.velrania.stubs.Hosts;

/** Webinars from the app's start: the owner's broadcast, an attendee's view and role changes, the webinar participant list. */
public class WebinarTest extends TabletTest {
    /** The owner enters from the schedule, broadcasts, pauses and resumes. */
    @Test
    public void ownerBroadcastsPausesAndResumesFromTheSchedule() throws Exception {
        String email = "webinar-owner@example.org";
        String webinar = Hosts.backend().createWebinar(email, "Launch webinar");
        dashboard(email);
        tablet.tap("Scheduled");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Launch webinar"), 10000));
        assertEquals(1, Collections.frequency(tablet.texts(), "Webinar"));

        tablet.tap("Launch webinar");
        JsonObject join = sent("joinMeeting");
        assertEquals(255, join.get("meetingType").getAsInt());
        assertTrue(join.get("owner").getAsBoolean());
        assertTrue(tablet.waitFor(ConferenceActivity.class, 10000));
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Webinar ID: " + spaced(webinar)), 10000));
        // the broadcast state that the device gave on joining has landed; one that lands with the broadcast's own
        // lands first as the app posts them, and the live icon's tap then pauses at once
        ConferenceViewModel conference = new ViewModelProvider((ViewModelStoreOwner) tablet.current()).get(ConferenceViewModel.class);
        assertTrue(tablet.runUntil(() -> conference.isBroadcastingPaused.getValue() != null, 5000));

        tablet.tap("bt_broadcast");
        assertTrue(sent("editBroadcasting").get("broadcasting").getAsBoolean());
        assertTrue(tablet.runUntil(() -> visible("iv_webinar_state") && !visible("bt_broadcast"), 5000));
        tablet.run(1000); // the whole broadcast state, paused or not, has come

        tablet.tap("iv_webinar_state");
        assertTrue(tablet.texts().contains("Pause broadcasting"));
        tablet.tap("Pause");
        assertTrue(sent("editBroadcasting").get("broadcastingPaused").getAsBoolean());
        String pausedTip = tablet.current().getString(R.string.pauseBroadcastingTips);
        assertTrue(tablet.runUntil(() -> tablet.texts().contains(pausedTip), 5000));

        tablet.tap("iv_webinar_state");
        tablet.tap("Resume");
        assertTrue(sent("editBroadcasting").get("broadcasting").getAsBoolean());
        assertTrue(tablet.runUntil(() -> !tablet.texts().contains(pausedTip), 5000));
        assertTrue(Hosts.backend().webinars().broadcast(webinar).get("broadcasting").getAsBoolean());
        leave();
    }

    /** An attendee joining by number waits until live, is made panelist and attendee again, and may speak. */
    @Test
    public void attendeeJoinsByNumberWaitsUntilLiveChangesRoleAndMaySpeak() throws Exception {
        String webinar = Hosts.backend().createWebinar("webinar-host@example.org", "Town hall");
        dashboard("webinar-attendee@example.org");
        attendByNumber(webinar);

        goLive(true);
        assertTrue(sent("attendeeJoin").get("started").getAsBoolean());
        assertFalse(button("Mute").isEnabled());
        tablet.run(1500);

        Hosts.device().webinarHost("makePanelist", true);
        JsonObject join = sent("joinMeeting");
        assertEquals(255, join.get("meetingType").getAsInt());
        assertEquals(Hosts.backend().webinars().password(webinar, true), join.get("password").getAsString());
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Unmute") && button("Participants").isEnabled(), 5000));

        Hosts.device().webinarHost("makeAttendee", true);
        sent("attendeeJoin");
        assertTrue(tablet.runUntil(() -> !button("Participants").isEnabled(), 5000));

        Hosts.device().webinarHost("setAllowAudioList", true);
        String allowed = tablet.current().getString(R.string.hostAllowSpeak);
        assertTrue(tablet.runUntil(() -> tablet.texts().contains(allowed), 5000));
        tablet.tap("Unmute myself");
        assertFalse(sent("mute").get("muted").getAsBoolean());
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Mute") && button("Mute").isEnabled(), 5000));
        leave();
    }

    /**
     * The rules an attendee's view rests on: leave to speak given before the webinar is live asks nothing, the hand
     * is the attendee's own, the host taking the leave back mutes, disables the microphone and says so, and the end
     * of the broadcast brings the waiting room back.
     */
    @Test
    public void attendeeSpeaksOnlyWhileLiveAndWithLeave() throws Exception {
        String webinar = Hosts.backend().createWebinar("webinar-host2@example.org", "Q and A");
        dashboard("webinar-attendee2@example.org");
        attendByNumber(webinar);
        Hosts.device().webinarHost("setAllowAudioList", true);
        tablet.run(1500);
        assertFalse(tablet.texts().contains(tablet.current().getString(R.string.hostAllowSpeak)));

        goLive(true);
        tapIcon("Raise hand");
        assertTrue(sent("raiseHand").get("raise").getAsBoolean());
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Lower hand"), 5000));
        Hosts.device().webinarHost("setAllowAudioList", false);
        assertTrue(sent("mute").get("muted").getAsBoolean());
        assertEquals(tablet.current().getString(R.string.hostDisableSpeak), ShadowToast.getTextOfLatestToast());
        assertFalse(button("Unmute").isEnabled());

        goLive(false);
        tablet.tap("bt_cancel");
        sent("endMeeting");
        assertTrue(tablet.waitFor(DashboardActivity.class, 10000));
    }

    /** From the Dashboard, joins the webinar of this number as an attendee, into its waiting room. */
    private void attendByNumber(String webinar) {
        tablet.tap("iv_join");
        assertTrue(tablet.waitFor(JoinMeetingActivity.class, 5000));
        tablet.type("tv_id", webinar);
        tablet.tap("btn_join");
        assertFalse(sent("attendeeJoin").get("started").getAsBoolean());
        assertTrue(tablet.waitFor(ConferenceActivity.class, 10000));
        assertTrue(tablet.runUntil(() -> tablet.texts().contains(waitingTip()), 5000));
        tablet.run(1500);
    }

    /** The webinar's host goes live, or stops: the attendee's waiting room goes, or comes back. */
    private void goLive(boolean live) throws Exception {
        Hosts.device().webinarHost("editBroadcasting", live);
        assertTrue(tablet.runUntil(() -> tablet.texts().contains(waitingTip()) != live, 5000));
    }

    private String waitingTip() {
        return tablet.current().getString(R.string.waitingHost);
    }

    /**
     * The owner's webinar participant list with its panelists, attendees and waiting
     * guest; a panelist made attendee and back, an attendee allowed to speak; no one makes the owner an attendee.
     * The invite shares the webinar's link; a host setting and the recording permission reach the device
     * and the backend.
     */
    @Test
    public void ownerListsPanelistsAttendeesAndWaitingMovesRolesAndLetsAnAttendeeSpeak() throws Exception {
        String email = "webinar-panel@example.org";
        String webinar = Hosts.backend().createWebinar(email, "Panel talk");
        dashboard(email);
        tablet.tap("Scheduled");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Panel talk"), 10000));
        tablet.tap("Panel talk");
        sent("joinMeeting");
        assertTrue(tablet.waitFor(ConferenceActivity.class, 10000));
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Unmute") || tablet.texts().contains("Mute"), 5000));
        tapIcon("Participants");
        assertTrue(tablet.waitFor(WebinarParticipantActivity.class, 5000));
        assertTrue(tablet.runUntil(() -> tablet.texts().containsAll(
                List.of("Panelists (2)", "Attendees (1)", "Ann (Me, Host)", "Guest", "Visitor")), 5000));

        tablet.tap("Ann (Me, Host)");
        assertFalse(tablet.texts().contains("Make attendee"));
        tablet.back();
        tablet.tap("Guest");
        tablet.tap("Make attendee");
        String guest = sent("makeAttendee").get("id").getAsString();
        assertTrue(tablet.runUntil(() -> tablet.texts().containsAll(List.of("Panelists (1)", "Attendees (2)")), 5000));

        tablet.tap("Attendees (2)");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Attendee"), 5000));
        tablet.tap("Attendee");
        assertTrue(tablet.texts().contains("Make panelist"));
        tablet.tap("Allow to speak");
        String attendee = sent("setAllowAudioList").getAsJsonArray("allowAudioList").get(0).getAsString();
        tablet.run(1000);
        tablet.tap("Attendee");
        assertTrue(tablet.texts().contains("Stop speaking permission"));
        tablet.back();

        tablet.tap("Guest");
        tablet.tap("Make panelist");
        assertEquals(guest, sent("makePanelist").get("clientID").getAsString());
        assertTrue(tablet.runUntil(() -> tablet.texts().containsAll(List.of("Panelists (2)", "Attendees (1)")), 5000));
        assertFalse(attendee.equals(guest));

        tablet.tap("iv_invite");
        tablet.tap("tv_share");
        Intent share = tablet.outside().get(tablet.outside().size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/" + webinar));
        tablet.tap("iv_more");
        assertTrue(tablet.waitFor(HostSettingsActivity.class, 5000));
        tablet.tap("sw_meeting_lock");
        assertTrue(sent("meetingLock").get("status").getAsBoolean());
        tablet.tap("layout_recording_permissions");
        assertTrue(tablet.waitFor(RecordingPermissionActivity.class, 5000));
        tablet.tap("layout_all");
        assertTrue(sent("allowMemberRecording").get("status").getAsBoolean());
        assertTrue(tablet.waitFor(HostSettingsActivity.class, 5000));
        JsonObject room = Hosts.backend().room(webinar);
        assertTrue(room.get("meeting_lock").getAsBoolean() && room.get("allow_member_recording").getAsBoolean());
        tablet.back();
        tablet.back();
        leave();
    }

    /** Taps an action button's icon, which takes its taps (its title takes none). */
    private void tapIcon(String title) {
        ConferenceActionButton button = button(title);
        assertTrue(title, button.isEnabled());
        button.getImageView().performClick();
        tablet.run(500);
    }

    /** The action button (mute, participants, ...) whose title this is. */
    private ConferenceActionButton button(String title) {
        View view = tablet.find(title);
        while (!(view instanceof ConferenceActionButton)) {
            view = (View) view.getParent();
        }
        return (ConferenceActionButton) view;
    }

    /** Runs the app until the room device has a request of this type that no earlier call returned, and returns it. */
    private JsonObject sent(String type) {
        JsonObject[] request = new JsonObject[1];
        assertTrue(type + " " + Hosts.device().requests(), tablet.runUntil(() -> {
            try {
                request[0] = Hosts.device().awaitRequest(type, 0);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return request[0] != null;
        }, 10000));
        return request[0];
    }

    private boolean visible(String id) {
        try {
            return tablet.find(id).getVisibility() == View.VISIBLE;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static String spaced(String id) {
        return id.substring(0, 3) + " " + id.substring(3, 6) + " " + id.substring(6);
    }

    /** Leaves the webinar from the hang-up bubble, back to the Dashboard. */
    private void leave() throws Exception {
        tablet.tap("iv_hangup");
        tablet.tap("tv_leave_meeting");
        sent("leaveMeeting");
        assertTrue(tablet.waitFor(DashboardActivity.class, 10000));
    }
}
