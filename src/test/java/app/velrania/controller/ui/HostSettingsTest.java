/*
 * Checks the host settings screen that opens from the participant list. Each switch sends its
 * request to the room device and waits for the device's echo in HostSettingsViewModel. Several
 * switches are also checked on the backend's room record. Turning mute on entry on and turning the
 * lock off both ask first, so a cancel must leave the switch as it was. The last test makes the
 * local user a co-host and then withdraws it through device events, expecting the settings to
 * close.
 */
package app.velrania.controller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.JsonObject;

import org.junit.Test;

import app.velrania.controller.R;
import app.velrania.controller.viewmodel.HostSettingsViewModel;
import app.velrania.stubs.Hosts;

/** The host's meeting settings and the recording permission. */
public class HostSettingsTest extends OwnRoomTest {

    /**
     * The settings are reached only through iv_more on the participant list, which the last test
     * shows as hidden for a non-host.
     */
    private void openHostSettings() {
        press("Participants");
        assertTrue(tablet.waitFor(ParticipantActivity.class, 5000));
        tablet.tap("iv_more");
        assertTrue(tablet.waitFor(HostSettingsActivity.class, 5000));
    }

    @Test
    public void theHostsSettingsAreSavedToTheRoomAndSentToTheDevice() throws Exception {
        enterOwnRoom("host-settings@example.com");
        openHostSettings();

        tablet.tap("sw_mute_entry");
        // Mute on entry asks for confirmation, and setMutePolicy is sent only after ok_tv confirms
        // it.
        tablet.tap("ok_tv");
        assertTrue(sent("setMutePolicy").get("startAudioMuted").getAsBoolean());
        // Both the switch and the view model must agree, since the view model holds the device's
        // answer.
        assertTrue(tablet.runUntil(() -> checked("sw_mute_entry") && settings().mutePolicy.getValue().getStartAudioMuted(), 5000));
        // Turning allow unmute off sends the whole policy, with startAudioMuted still true from
        // the step before, and also sends allowParticipantUnmute false.
        tablet.tap("sw_allow_unmute");
        JsonObject policy = sent("setMutePolicy");
        assertFalse(policy.get("allowAudioUnmuted").getAsBoolean());
        assertTrue(policy.get("startAudioMuted").getAsBoolean());
        assertFalse(sent("allowParticipantUnmute").get("allow").getAsBoolean());

        tablet.tap("sw_screen_watermark");
        assertTrue(sent("watermark").get("status").getAsBoolean());
        assertTrue(echoed(settings().watermark, true));
        tablet.tap("sw_share_screen");
        assertTrue(sent("onlyHostShare").get("status").getAsBoolean());
        assertTrue(echoed(settings().onlyHostShare, true));
        tablet.tap("sw_meeting_lock");
        assertTrue(sent("meetingLock").get("status").getAsBoolean());
        // The room record is read once all three switches are on, to show that each was stored on
        // the backend too.
        JsonObject room = Hosts.backend().room(roomId());
        assertTrue(room.get("water_mark").getAsBoolean());
        assertTrue(room.get("only_host_share_screen").getAsBoolean());
        assertTrue(room.get("meeting_lock").getAsBoolean());
        leave();
    }

    @Test
    public void muteOnEntryAndUnlockingWaitForTheirConfirmation() throws Exception {
        enterOwnRoom("host-confirm@example.com");
        openHostSettings();

        tablet.tap("sw_mute_entry");
        // Cancelling the confirm dialog turns the switch back off, and no policy is sent within
        // the second that follows.
        tablet.tap("cancel_tv");
        assertFalse(checked("sw_mute_entry"));
        tablet.run(1000);
        assertNull(next("setMutePolicy"));

        tablet.tap("sw_meeting_lock");
        assertTrue(sent("meetingLock").get("status").getAsBoolean());
        assertTrue(echoed(settings().meetingLock, true));
        tablet.tap("sw_meeting_lock");
        // Unlocking asks first, and Cancel keeps the lock on and sends meetingLock true again.
        tablet.tap("Cancel");
        assertTrue(checked("sw_meeting_lock"));
        assertTrue(sent("meetingLock").get("status").getAsBoolean());
        tablet.tap("sw_meeting_lock");
        tablet.tap("OK");
        assertFalse(sent("meetingLock").get("status").getAsBoolean());
        assertFalse(Hosts.backend().room(roomId()).get("meeting_lock").getAsBoolean());
        leave();
    }

    @Test
    public void theRecordingPermissionIsSavedAndSent() throws Exception {
        enterOwnRoom("recording@example.com");
        openHostSettings();
        // Only hosts can record is the text shown before any change.
        assertTrue(tablet.texts().contains("Only hosts can record"));

        tablet.tap("layout_recording_permissions");
        assertTrue(tablet.waitFor(RecordingPermissionActivity.class, 5000));
        // Choosing all participants sends allowMemberRecording true, stores it on the room and
        // returns to the settings screen.
        tablet.tap("layout_all");
        assertTrue(sent("allowMemberRecording").get("status").getAsBoolean());
        assertTrue(Hosts.backend().room(roomId()).get("allow_member_recording").getAsBoolean());
        assertTrue(tablet.waitFor(HostSettingsActivity.class, 5000));
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("All participants can record"), 5000));
        leave();
    }

    @Test
    public void theSettingsCloseWhenTheUserIsNoLongerHost() throws Exception {
        // The room belongs to another account, so this user joins it as a plain participant.
        String other = Hosts.backend().createRoom("bob-owner@example.com", "Bob's room", null);
        dashboard("host-lost@example.com");
        tablet.tap("iv_join");
        assertTrue(tablet.waitFor(JoinMeetingActivity.class, 5000));
        tablet.back(); // the empty history list under the focused field
        tablet.type("tv_id", other);
        tablet.tap("btn_join");
        inConference();
        // The local participant's id is what the device's co-host events name.
        String local = conference.localParticipant.getValue().getId();

        // makeCoHost, delivered as a guest request through the device, grants the host rights that
        // openHostSettings relies on.
        Hosts.device().guestRequest(request("makeCoHost", local));
        assertTrue(tablet.runUntil(() -> conference.localParticipant.getValue().isOwnerOrHostOrCohost(), 5000));
        openHostSettings();
        // Withdrawing the role while the settings are open closes them back to the participant
        // list, where iv_more is gone.
        Hosts.device().guestRequest(request("withdrawCoHost", local));
        assertTrue(tablet.waitFor(ParticipantActivity.class, 5000));
        assertEquals(View.GONE, tablet.current().findViewById(R.id.iv_more).getVisibility());
        leave();
    }

    /**
     * The view model is bound to the current activity, so this must be called while the host
     * settings screen is current.
     */
    private HostSettingsViewModel settings() {
        return new ViewModelProvider((ViewModelStoreOwner) tablet.current()).get(HostSettingsViewModel.class);
    }

    /** Waits until the settings screen shows the device's answer to a change (the value it echoes). */
    private boolean echoed(LiveData<Boolean> setting, boolean value) {
        // A null value never equals the expected Boolean, and the wait returns false after five
        // seconds.
        return tablet.runUntil(() -> Boolean.valueOf(value).equals(setting.getValue()), 5000);
    }

    /**
     * Builds the event that the device delivers as if a guest sent it, naming the target
     * participant id under cohost.
     */
    private static JsonObject request(String eventType, String cohost) {
        JsonObject request = new JsonObject();
        request.addProperty("eventType", eventType);
        request.addProperty("cohost", cohost);
        return request;
    }
}
