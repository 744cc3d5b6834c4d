/*
 * Checks the participant screen opened from a meeting: the list's rows and headers, each row's
 * menu, and the host's actions on everyone. It compares the screen's texts and row icons with the
 * requests the stub device receives. Tests get into a meeting through enterOwnRoom, or by joining
 * another account's room for the roles test, and then open the list with participants. Stub calls
 * such as guestWaits, guest and guestRequest change the meeting from the device's side, and each
 * test waits for the list to catch up before acting. menu opens a row's menu and returns its
 * texts, sent reads the matching device request, and leave ends each test.
 */
package app.velrania.controller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.velrania.controller.R;
import app.velrania.stubs.Hosts;

/** The participant list with its waiting room, each participant's menu, and actions on everyone. */
public class ParticipantsTest extends OwnRoomTest {
    /** The owner sees who is in the meeting, with their roles, and who waits; the headers go when no one waits. */
    @Test
    public void ownerListsParticipantsAndTheWaitingRoom() throws Exception {
        enterOwnRoom("list@example.org");
        participants();
        // listed needs exactly these texts in this order. The meeting opens with Visitor waiting
        // and Guest in it, and the owner's row is tagged Me and Host.
        assertTrue(listed("Participants", "Waiting room (1)", "Admit all", "Visitor", "In this meeting (2)", "Ann (Me, Host)",
                "Guest"));
        // A second waiter, Kim, raises the waiting count to 2.
        Hosts.device().guestWaits("Kim");
        assertTrue(tablet.runUntil(() -> tablet.texts().containsAll(List.of("Waiting room (2)", "Kim")), 5000));
        // A waitingAdmit with admit true and no id, sent from the device side, admits everyone
        // waiting. The waiting headers and Admit all then leave the list, and both waiters are
        // listed as in the meeting.
        Hosts.device().guestRequest(json("{\"eventType\":\"waitingAdmit\",\"admit\":true}"));
        assertTrue(listed("Participants", "Ann (Me, Host)", "Guest", "Visitor", "Kim"));
        leave();
    }

    /** A turn of the tablet with a participant's menu open closes the menu; the list and its menus go on. */
    @Test
    public void aTurnWithAParticipantsMenuOpenKeepsTheList() throws Exception {
        enterOwnRoom("menu-turn@example.org");
        participants();
        assertTrue(menu("Guest").contains("Make host"));
        // After the turn, the same texts must show in the same order, so the open menu has closed
        // and the list is whole again.
        tablet.rotate();
        assertTrue(listed("Participants", "Waiting room (1)", "Admit all", "Visitor", "In this meeting (2)", "Ann (Me, Host)",
                "Guest"));
        assertTrue(menu("Guest").contains("Make host"));
        leave();
    }

    /** On oneself and on roles: mute and unmute, rename, make host and reclaim it, make co-host and withdraw it. */
    @Test
    public void ownerUnmutesRenamesAndGivesAndTakesBackHostAndCoHost() throws Exception {
        enterOwnRoom("menu-self@example.org");
        participants();
        // Muting oneself from the menu goes out as muteParticipant, while unmuting oneself goes
        // out as a plain mute with muted false.
        menu("Ann (Me, Host)", "Mute");
        assertTrue(sent("muteParticipant").get("muted").getAsBoolean());
        // icon compares the drawable resource the row's audio icon was created from.
        assertTrue(tablet.runUntil(() -> icon("Ann (Me, Host)", R.id.audio_iv) == R.drawable.ic_participants_audio_muted, 5000));
        menu("Ann (Me, Host)", "Unmute");
        assertFalse(sent("mute").get("muted").getAsBoolean());
        assertTrue(tablet.runUntil(() -> icon("Ann (Me, Host)", R.id.audio_iv) == R.drawable.ic_participants_audio_unmuted,
                5000));
        menu("Ann (Me, Host)", "Rename");
        tablet.type("et_name", "Annie");
        tablet.tap("OK");
        assertEquals("Annie", sent("rename").get("name").getAsString());
        assertShown("Annie (Me, Host)");

        // The local id is read before the handover so that it can be checked as the host field of
        // assignHost.
        String local = conference.localParticipant.getValue().getId();
        menu("Guest", "Make host");
        tablet.tap("OK");
        JsonObject assign = sent("assignHost");
        assertEquals(local, assign.get("host").getAsString());
        // The guest's id is first learned here, from newHost, and is used to check the later
        // requests.
        String guest = assign.get("newHost").getAsString();
        assertShown("Guest (Host)");
        assertTrue(tablet.texts().contains("Annie (Me)"));
        menu("Guest (Host)", "Reclaim host");
        JsonObject reclaim = sent("reclaimHost");
        // Reclaiming swaps the pair: host is now the guest and newHost is the local participant.
        assertEquals(List.of(guest, local), List.of(reclaim.get("host").getAsString(), reclaim.get("newHost").getAsString()));
        assertShown("Annie (Me, Host)");

        menu("Guest", "Make co-host");
        tablet.tap("OK");
        assertEquals(guest, sent("makeCoHost").get("cohost").getAsString());
        assertShown("Guest (Co-host)");
        menu("Guest (Co-host)", "Withdraw co-host");
        assertEquals(guest, sent("withdrawCoHost").get("cohost").getAsString());
        // Once co-host is withdrawn, the row's name loses its role tag and reads plain Guest.
        assertShown("Guest");
        leave();
    }

    /**
     * On another: mute, spotlight (add, replace by oneself, remove), recording allowed and not, sharing and
     * recording stopped, removal.
     */
    @Test
    public void ownerMutesSpotlightsAllowsRecordingStopsSharingAndRemovesTheGuest() throws Exception {
        enterOwnRoom("menu-guest@example.org");
        participants();
        menu("Guest", "Mute");
        JsonObject mute = sent("muteParticipant");
        // The guest's id comes from the first request aimed at the guest, and the later requests
        // are checked against it.
        String guest = mute.get("participant").getAsString();
        assertEquals(List.of("audio", "true"), List.of(mute.get("mediaType").getAsString(), mute.get("muted").getAsString()));
        assertTrue(tablet.runUntil(() -> icon("Guest", R.id.audio_iv) == R.drawable.ic_participants_audio_muted, 5000));
        // Once the guest is muted, Mute is missing from the guest's menu; back closes that
        // still-open menu.
        assertFalse(menu("Guest").contains("Mute"));
        tablet.back();

        menu("Guest", "Spotlight");
        tablet.tap("OK");
        JsonObject add = sent("spotlight");
        assertEquals(List.of("Add", guest), List.of(add.get("action").getAsString(), add.get("id").getAsString()));
        assertTrue(tablet.runUntil(() -> shown("Guest", R.id.spotlight_iv), 5000));
        menu("Ann (Me, Host)", "Replace spotlight");
        tablet.tap("OK");
        String local = conference.localParticipant.getValue().getId();
        // Replacing sends the local id first in ids, and the spotlight marker moves from the
        // guest's row to the owner's.
        assertEquals(local, sent("spotlight").getAsJsonArray("ids").get(0).getAsString());
        assertTrue(tablet.runUntil(() -> shown("Ann (Me, Host)", R.id.spotlight_iv) && !shown("Guest", R.id.spotlight_iv), 5000));
        menu("Ann (Me, Host)", "Remove spotlight");
        // Removing a spotlight sends a single id rather than a list.
        assertEquals(local, sent("spotlight").get("id").getAsString());
        assertTrue(tablet.runUntil(() -> !shown("Ann (Me, Host)", R.id.spotlight_iv), 5000));

        menu("Guest", "Allow recording");
        assertEquals(guest, sent("setRecordingPolicy").getAsJsonArray("allowedRecordingIds").get(0).getAsString());
        // Allowing recording puts the guest's id into allowedRecordingIds, both in the request and
        // in the local participant's copy. Disallowing sends the list empty.
        assertTrue(tablet.runUntil(() -> conference.localParticipant.getValue().getAllowedRecordingIds().contains(guest), 5000));
        menu("Guest", "Disallow recording");
        assertEquals(0, sent("setRecordingPolicy").getAsJsonArray("allowedRecordingIds").size());

        // The stub guest starts sharing and recording, so both icons show on its row before the
        // host stops each one.
        Hosts.device().guest("sharingScreen", true);
        Hosts.device().guest("recording", true);
        assertTrue(tablet.runUntil(() -> shown("Guest", R.id.sharing_iv) && shown("Guest", R.id.recording_iv), 5000));
        menu("Guest", "Stop sharing");
        assertEquals(guest, sent("stopSharing").get("id").getAsString());
        menu("Guest", "Stop recording");
        assertEquals(guest, sent("stopRecording").get("id").getAsString());
        assertTrue(tablet.runUntil(() -> !shown("Guest", R.id.sharing_iv) && !shown("Guest", R.id.recording_iv), 5000));

        menu("Guest", "Remove");
        tablet.tap("OK");
        assertEquals(guest, sent("remove").get("id").getAsString());
        assertTrue(tablet.runUntil(() -> !tablet.texts().contains("Guest"), 5000));
        leave();
    }

    /**
     * Waiting guests rejected, admitted one by one and all at once; everyone muted (the dialog then starts
     * from the policy) and let unmute, hands lowered, spotlights removed.
     */
    @Test
    public void ownerAdmitsAndRejectsWaitingGuestsAndActsOnEveryone() throws Exception {
        enterOwnRoom("everyone@example.org");
        participants();
        Hosts.device().guestWaits("Kim");
        Hosts.device().guestWaits("Lee");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Waiting room (3)"), 5000));
        // The remove prompt names Visitor, the first in the waiting room. Confirming sends admit
        // false and the count drops from 3 to 2.
        tablet.tap("iv_remove");
        assertTrue(tablet.texts().contains("Remove Visitor from the waiting room?"));
        tablet.tap("OK");
        assertFalse(sent("waitingAdmit").get("admit").getAsBoolean());
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Waiting room (2)") && !tablet.texts().contains("Visitor"),
                5000));
        tablet.tap("iv_admit");
        // A single admit carries the waiter's id, whereas Admit all below sends none; the counts
        // move to 1 waiting and 3 in the meeting.
        assertTrue(sent("waitingAdmit").has("id"));
        assertTrue(tablet.runUntil(() -> tablet.texts().containsAll(List.of("Waiting room (1)", "In this meeting (3)")), 5000));
        tablet.tap("Admit all");
        JsonObject all = sent("waitingAdmit");
        assertTrue(all.get("admit").getAsBoolean() && !all.has("id"));
        assertTrue(listed("Participants", "Ann (Me, Host)", "Guest", "Kim", "Lee"));

        tablet.tap("iv_mute_all");
        // The tap leaves allow_unmute_cb unchecked, so the policy goes out as mutedAll true,
        // startAudioMuted true and allowAudioUnmuted false. The muteAll that follows names the
        // transitions as on and off.
        tablet.tap("allow_unmute_cb");
        tablet.tap("ok_tv");
        JsonObject policy = sent("setMutePolicy");
        assertEquals(List.of(true, true, false), List.of(policy.get("mutedAll").getAsBoolean(),
                policy.get("startAudioMuted").getAsBoolean(), policy.get("allowAudioUnmuted").getAsBoolean()));
        JsonObject muteAll = sent("muteAll");
        assertEquals(List.of("on", "off"), List.of(muteAll.get("startAudioMutedTransition").getAsString(),
                muteAll.get("allowAudioUnmutedTransition").getAsString()));
        assertTrue(tablet.runUntil(() -> "All participants muted".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Reopening the dialog starts from the policy just sent, so the box shows unchecked.
        tablet.tap("iv_mute_all");
        assertFalse(checked("allow_unmute_cb"));
        tablet.tap("cancel_tv");
        // iv_allow_speak reverses the policy: allowAudioUnmuted becomes true and the transitions
        // flip to off and on.
        tablet.tap("iv_allow_speak");
        assertTrue(sent("setMutePolicy").get("allowAudioUnmuted").getAsBoolean());
        JsonObject unmuteAll = sent("unmuteAll");
        assertEquals(List.of("off", "on"), List.of(unmuteAll.get("startAudioMutedTransition").getAsString(),
                unmuteAll.get("allowAudioUnmutedTransition").getAsString()));
        assertTrue(tablet.runUntil(() -> "Everyone may unmute now".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // The stub guest raises a hand and takes a spotlight, which brings up the buttons to lower
        // all hands and remove all spotlights.
        Hosts.device().guest("raise", true);
        Hosts.device().guest("spotlight", true);
        assertTrue(tablet.runUntil(() -> shown("iv_lower_hands") && shown("iv_remove_spotlights"), 5000));
        tablet.tap("iv_lower_hands");
        JsonObject lower = sent("raiseHand");
        // Lowering all hands sends raise false with no id. Removing all spotlights sends action
        // Set with no ids, and both buttons then hide.
        assertTrue(!lower.get("raise").getAsBoolean() && !lower.has("id"));
        tablet.tap("iv_remove_spotlights");
        JsonObject spotlights = sent("spotlight");
        assertTrue("Set".equals(spotlights.get("action").getAsString()) && !spotlights.has("ids"));
        assertTrue(tablet.runUntil(() -> !shown("iv_lower_hands") && !shown("iv_remove_spotlights"), 5000));
        leave();
    }

    /**
     * Who may do what: a plain participant sees no waiting room and no host controls, may open only their own menu
     * (no spotlight, no removal) and may not unmute against the host's policy; made co-host, they act on others
     * but may not hand over the host's role.
     */
    @Test
    public void onlyHostsAndCoHostsActOnOthersAndOnlyTheHostHandsOverTheRole() throws Exception {
        String other = Hosts.backend().createRoom("owner-roles@example.org", "Team room", null);
        dashboard("roles@example.org");
        tablet.tap("iv_join");
        assertTrue(tablet.waitFor(JoinMeetingActivity.class, 5000));
        tablet.type("tv_id", other);
        tablet.tap("btn_join");
        // The account joins another's room by number, so here it is a plain participant and Guest
        // holds the host role.
        inConference();
        String local = conference.localParticipant.getValue().getId();
        participants();
        Hosts.device().guestWaits("Kim");
        // A policy that forbids unmuting arrives from the device side. The test waits until the
        // conference manager's host copy for this room shows it before trying Unmute.
        Hosts.device().guestRequest(json("{\"eventType\":\"setMutePolicy\",\"mutedAll\":true,\"startAudioMuted\":true,"
                + "\"allowAudioUnmuted\":false}"));
        assertTrue(tablet.runUntil(() -> !conference.getConferenceManager().getHost(roomId()).getMutePolicy()
                .getAllowAudioUnmuted(), 5000));
        // A plain participant's list holds only the header and the two meeting rows. There is no
        // waiting room even though Kim waits, and the host buttons are hidden.
        assertEquals(List.of("Participants", "Ann (Me)", "Guest (Host)"), tablet.texts());
        assertFalse(shown("iv_mute_all") || shown("iv_allow_speak") || shown("iv_more"));
        // The texts stay the same after tapping the host's row, so no menu opened.
        tablet.tap("Guest (Host)");
        assertEquals(List.of("Participants", "Ann (Me)", "Guest (Host)"), tablet.texts());
        menu("Ann (Me)", "Mute");
        assertTrue(sent("muteParticipant").get("muted").getAsBoolean());
        assertTrue(tablet.runUntil(() -> icon("Ann (Me)", R.id.audio_iv) == R.drawable.ic_participants_audio_muted, 5000));
        List<String> own = menu("Ann (Me)");
        assertFalse(own.contains("Spotlight me") || own.contains("Remove"));
        // Unmute is refused with a toast, and next finds no mute request at the device.
        tablet.tap("Unmute");
        assertEquals(tablet.current().getString(R.string.unmute_not_allowed), ShadowToast.getTextOfLatestToast());
        assertNull(next("mute"));

        // Made co-host from the device side, the participant now sees the waiting room with Kim
        // and the mute-all button. The host's menu offers mute, spotlight and removal, but neither
        // handover of the host role.
        Hosts.device().guestRequest(json("{\"eventType\":\"makeCoHost\",\"cohost\":\"" + local + "\"}"));
        assertTrue(tablet.runUntil(() -> tablet.texts().containsAll(List.of("Waiting room (1)", "Kim", "Ann (Me, Co-host)")),
                5000));
        assertTrue(shown("iv_mute_all"));
        List<String> guest = menu("Guest (Host)");
        assertTrue(guest.containsAll(List.of("Mute", "Spotlight", "Remove")));
        assertFalse(guest.contains("Make host") || guest.contains("Reclaim host"));
        tablet.back();
        menu("Ann (Me, Co-host)", "Unmute");
        // As co-host, the participant's own unmute goes through to the device.
        assertFalse(sent("mute").get("muted").getAsBoolean());
        leave();
    }

    private void participants() {
        press("Participants");
        // Presses the Participants button and waits for ParticipantActivity.
        assertTrue(tablet.waitFor(ParticipantActivity.class, 5000));
    }

    /** Opens the menu of the participant of this row and returns its texts. */
    private List<String> menu(String row) {
        tablet.run(300); // the list is rebuilt as the device's updates land, and a row tapped meanwhile is gone
        tablet.tap(row);
        List<View> windows = tablet.windows();
        // The menu counts as open only when the topmost window is not the activity's decor view;
        // otherwise the tap opened nothing and the failure names the row.
        assertTrue(row, windows.get(windows.size() - 1) != tablet.current().getWindow().getDecorView());
        return tablet.texts();
    }

    /** Opens the menu of the participant of this row and taps this item of it. */
    private void menu(String row, String item) {
        List<String> menu = menu(row);
        // Fails with the menu's texts when the item is missing, before anything is tapped.
        assertTrue(item + " in " + menu, menu.contains(item));
        tablet.tap(item);
    }

    /** Whether the screen comes to show just these texts, in this order. */
    private boolean listed(String... texts) {
        // Retries for up to 5 s while the list is rebuilt; extra, missing or reordered texts never
        // pass the equality check.
        return tablet.runUntil(() -> tablet.texts().equals(List.of(texts)), 5000);
    }

    private void assertShown(String text) {
        assertTrue(text + " in " + tablet.texts(), tablet.runUntil(() -> tablet.texts().contains(text), 5000));
    }

    /** Whether this icon of the row of this participant shows. */
    private boolean shown(String row, int icon) {
        // Finds the row's view by its text and then the icon inside it. isShown is false if the
        // icon or any of its parents is hidden.
        return tablet.find(row).findViewById(icon).isShown();
    }

    private int icon(String row, int icon) {
        // Gives the drawable resource the row's icon was created from, read through Robolectric's
        // shadow.
        return Shadows.shadowOf(((ImageView) tablet.find(row).findViewById(icon)).getDrawable()).getCreatedFromResId();
    }

    private boolean shown(String id) {
        // Resolves the view id from its name at run time through Resources.getIdentifier, so the
        // view must exist on the current screen.
        return tablet.current().findViewById(tablet.current().getResources().getIdentifier(id, "id",
                tablet.current().getPackageName())).isShown();
    }

    private static JsonObject json(String text) {
        // Parses a JSON literal that must be an object; Gson throws on anything else.
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
