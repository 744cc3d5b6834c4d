package app.velrania.controller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.velrania.controller.R;
import app.velrania.stubs.Hosts;

/** Joining by number, rejoining on start and by the device's auto-join, the transcript kept on leaving. */
public class JoinTest extends OwnRoomTest {
    /** A room with a password joins by its number with it; the number is then offered in the history. */
    @Test
    public void joinsByNumberWithThePasswordAndTheHistoryOffersItAgain() throws Exception {
        String id = Hosts.backend().createRoom("owner-bynumber@example.org", "Team room", "2468");
        Hosts.backend().nameAccount("owner-bynumber@example.org", "Bo");
        dashboard("bynumber@example.org");
        joinScreen();
        tablet.type("tv_id", id);
        tablet.tap("btn_join");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains(tablet.current().getString(R.string.enter_password)), 10000));
        tablet.type("password_et", "2468");
        tablet.tap("ok_tv");
        assertEquals("2468", sent("joinMeeting").get("password").getAsString());
        inConference();
        assertEquals(id, roomId());
        leave();

        joinScreen();
        tablet.tap("tv_id"); // the history came after the field's focus opened its drop-down empty
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Bo - Team room"), 5000));
        assertTrue(tablet.texts().contains(id.substring(0, 3) + " " + id.substring(3, 6) + " " + id.substring(6)));
        tablet.tap("Bo - Team room");
        assertEquals(id, text("tv_id").replace(" ", ""));
        assertTrue(tablet.find("btn_join").isEnabled());
    }

    /** A short number cannot be joined, an unknown one is named as not there, and a wrong password asks again. */
    @Test
    public void shortOrUnknownNumbersAndWrongPasswordsAreRefused() throws Exception {
        String id = Hosts.backend().createRoom("owner-refused@example.org", "Team room", "2468");
        dashboard("refused@example.org");
        joinScreen();
        tablet.type("tv_id", "12345");
        assertEquals("123 45", text("tv_id"));
        assertFalse(tablet.find("btn_join").isEnabled());
        String unknown = id.startsWith("9") ? "1" + id.substring(1) : "9" + id.substring(1);
        tablet.type("tv_id", unknown);
        tablet.tap("btn_join");
        String missing = tablet.current().getString(R.string.meeting_not_exist, unknown);
        assertTrue(tablet.runUntil(() -> tablet.texts().contains(missing), 5000));

        tablet.type("tv_id", id);
        tablet.tap("btn_join");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains(tablet.current().getString(R.string.enter_password)), 10000));
        tablet.type("password_et", "1111");
        tablet.tap("ok_tv");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Invalid password"), 5000));
        assertTrue(tablet.find("ok_tv").isEnabled());
        assertTrue(next("joinMeeting") == null);
        tablet.tap("cancel_tv");
        assertTrue(tablet.find("btn_join").isEnabled());
    }

    /** The owner's own room with a password joins by its number with its password, asking none. */
    @Test
    public void theOwnersRoomWithAPasswordJoinsByNumberWithoutAsking() throws Exception {
        String id = Hosts.backend().createRoom("own-bynumber@example.org", "Board room", "4321");
        dashboard("own-bynumber@example.org");
        joinScreen();
        tablet.type("tv_id", id);
        tablet.tap("btn_join");
        assertEquals("4321", sent("joinMeeting").get("password").getAsString());
        inConference();
        assertEquals(id, roomId());
        leave();
    }

    /** The tablet starts again while the device is in a meeting that it joined by itself, and the Dashboard opens it. */
    @Test
    public void theMeetingTheDeviceIsInOpensWhenTheTabletStartsAgain() throws Exception {
        String id = Hosts.backend().createRoom("owner-rejoin@example.org", "Team room", null);
        Hosts.backend().nameAccount("owner-rejoin@example.org", "Bo");
        dashboard("rejoin@example.org");
        Context app = swipeAway();
        Hosts.device().joinByItself(id);
        Thread.sleep(1500); // the device is let in
        launch(app);
        inConference();
        assertEquals(id, roomId());
        assertEquals(Integer.valueOf(2), conference.roomStatus.getValue());
        assertTrue(tablet.texts().contains("Bo - Team room"));
        leave();
    }

    /** The device's auto-join push for a meeting of its calendar joins the signed-in account from the Dashboard. */
    @Test
    public void theDevicesAutoJoinJoins() throws Exception {
        dashboard("autojoin@example.org");
        awaitOwnRoom();
        String id = Hosts.backend().createRoom("owner-autojoin@example.org", "Weekly", null);
        Hosts.device().autoJoin(id);
        assertEquals(id, sent("joinMeeting").get("id").getAsString());
        inConference();
        assertEquals(id, roomId());
        leave();
    }

    /** Leaving a meeting whose transcript the room turned on asks to save it, and saving shares it as a text file. */
    @Test
    public void leavingWithATranscriptSavesItToASharedTextFile() throws Exception {
        enterOwnRoom("transcript-leave@example.org");
        String id = roomId();
        press("Transcript");
        assertTrue(tablet.waitFor(TranscriptionActivity.class, 5000));
        assertTrue(tablet.runUntil(() -> "English".equals(text("tv_language")), 5000));
        tablet.tap("sw_on");
        sent("transcriptionStatus");
        tablet.run(1000);
        leave();
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Discard"), 5000));
        tablet.tap("button1");
        assertEquals(1, tablet.outside().size());
        Intent share = tablet.outside().get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(file.toString(), file.getLastPathSegment().endsWith(".txt"));
        String saved = read(file);
        assertTrue(saved, saved.startsWith("Ann's room - " + id + "\n"));
        assertTrue(saved, saved.contains("Guest: Hello from the guest."));
    }

    /** The transcript that the room turned on in a meeting under way when the tablet starts comes with the meeting's state, and leaving offers it. */
    @Test
    public void theTranscriptOfTheMeetingUnderWayAtStartIsOfferedOnLeaving() throws Exception {
        String id = Hosts.backend().createRoom("owner-synced@example.org", "Team room", null);
        dashboard("synced@example.org");
        Context app = swipeAway();
        Hosts.device().joinByItself(id);
        Thread.sleep(1500); // the device is let in
        Hosts.device().guestRequest(JsonParser.parseString("{\"eventType\":\"transcriptionStatus\",\"status\":true}").getAsJsonObject());
        launch(app);
        inConference();
        leave();
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Discard"), 5000));
        tablet.tap("button1");
        Intent share = tablet.outside().get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        String saved = read(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(saved, saved.startsWith("Team room - " + id + "\n"));
        assertTrue(saved, saved.contains("Guest: Hello from the guest."));
    }

    private void joinScreen() {
        tablet.tap("iv_join");
        assertTrue(tablet.waitFor(JoinMeetingActivity.class, 5000));
    }

    private String read(Uri uri) throws Exception {
        try (InputStream in = tablet.current().getContentResolver().openInputStream(uri)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
