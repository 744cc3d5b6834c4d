/*
 * Drives the meeting's chat, file list and live transcript screens from the host's own room. It
 * checks what the screens show, what reaches the room device stub and what leaves the app as
 * intents. Each test enters a room under its own account and opens a screen with press. It then
 * polls with runUntil, because the device's answers and the downloads arrive later. Downloads are
 * checked through the VIEW intent and the ChatViewModel's file list. Transcript settings are
 * checked through the JSON requests read back with sent and next. Every test ends with leave.
 */
package app.velrania.controller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.velrania.controller.mqtt.response.GetChatMessage;
import app.velrania.controller.viewmodel.ChatViewModel;
import app.velrania.stubs.Hosts;

/** The meeting's chat and files, the live transcript and its saved copy. */
public class ChatTranscriptTest extends OwnRoomTest {

    /** The file provider keeps the folders of the first test's app; each test's app has folders of its own. */
    @Test
    public void theDevicesMessageAndFileShowAndTheFileDownloadsAndOpens() throws Exception {
        // The chat already holds a welcome and a guest's file without this test sending them, so
        // the screen shows what arrives with entering the room.
        enterOwnRoom("chat@example.com");
        press("Chats");
        assertTrue(tablet.waitFor(ChatActivity.class, 5000));
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Welcome to Ann's room"), 5000));
        assertTrue(tablet.texts().contains("Guest"));

        tablet.tap("Files");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("agenda.txt"), 5000));
        tablet.tap("agenda.txt");
        // Tapping the file starts its download, and the VIEW intent goes outside only after that,
        // so this wait is longer than the ones for screen text.
        assertTrue(tablet.runUntil(() -> !tablet.outside().isEmpty(), 10000));
        Intent view = tablet.outside().get(0);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Reading the data URI through the content resolver checks the bytes of the stored copy,
        // not only that an intent was sent.
        assertEquals("1. Welcome\n2. Updates\n3. Questions\n", read(view.getData()));
        // The file's own state after the download is read from the first entry of the
        // ChatViewModel bound to the current activity: progress 100 and status 2.
        GetChatMessage.File file = new ViewModelProvider((ViewModelStoreOwner) tablet.current()).get(ChatViewModel.class)
                .fileList.getValue().get(0).getFile();
        assertEquals(100, file.getProgress());
        assertEquals("downloaded", 2, file.getStatus());
        leave();
    }

    @Test
    public void aFileThatFailsToDownloadOffersARetry() throws Exception {
        enterOwnRoom("chat-missing@example.com");
        press("Chats");
        assertTrue(tablet.waitFor(ChatActivity.class, 5000));
        // The device pushes a getChatMsg of type file whose getURL names the id gone on the
        // backend stub, and the test expects its download to fail.
        Hosts.device().send(JsonParser.parseString("{\"eventType\":\"getChatMsg\",\"code\":0,\"sender\":\"guest-0123456789\","
                + "\"senderName\":\"Guest\",\"messageType\":\"file\",\"timestamp\":" + System.currentTimeMillis() + ","
                + "\"message\":\"minutes.txt\",\"file\":{\"id\":\"gone\",\"name\":\"minutes.txt\",\"size\":\"12\",\"getURL\":"
                + "\"https://" + Hosts.ADDRESS + ":" + Hosts.backend().port() + "/application/v1/files/gone/minutes.txt\"}}")
                .getAsJsonObject());
        tablet.tap("Files");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("minutes.txt"), 5000));
        tablet.tap("minutes.txt");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Failed to download"), 10000));
        // retry_iv starts the download over, the file is still absent so it fails again, and no
        // intent goes outside during either attempt.
        tablet.tap("retry_iv");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Failed to download"), 10000));
        assertTrue(tablet.outside().isEmpty());
        leave();
    }

    @Test
    public void theHostTurnsTheLiveTranscriptOnInALanguageFromTheList() throws Exception {
        enterOwnRoom("transcript-on@example.com");
        press("Transcript");
        assertTrue(tablet.waitFor(TranscriptionActivity.class, 5000));
        // English is shown before the host picks a language.
        assertTrue(tablet.runUntil(() -> "English".equals(text("tv_language")), 5000));
        tablet.tap("view_select_language");
        assertTrue(tablet.texts().contains("Japanese"));
        tablet.tap("Japanese");
        // Picking a language sends transcriptionLanguage with its locale code at once, while the
        // transcript is still off.
        assertEquals("ja-JP", sent("transcriptionLanguage").get("language").getAsString());
        assertTrue(tablet.runUntil(() -> "Japanese".equals(text("tv_language")), 5000));
        tablet.tap("view_select_language");
        tablet.tap("Japanese");
        // One second gives any request from the repeated pick time to arrive before next looks for
        // it.
        tablet.run(1000);
        assertNull("the chosen language again sends nothing", next("transcriptionLanguage"));
        tablet.back();

        // Turning the transcript on sends its status and then the language again, ja-JP from the
        // pick above.
        tablet.tap("sw_on");
        assertTrue(sent("transcriptionStatus").get("status").getAsBoolean());
        assertEquals("ja-JP", sent("transcriptionLanguage").get("language").getAsString());
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Turn off live transcript"), 5000));
        // Captions show as soon as the transcript starts, and turning sw_show off sends
        // transcriptionShow false.
        assertTrue("captions show", checked("sw_show"));
        tablet.tap("sw_show");
        assertFalse(sent("transcriptionShow").get("status").getAsBoolean());
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Show live transcript"), 5000));
        tablet.tap("sw_on");
        assertFalse(sent("transcriptionStatus").get("status").getAsBoolean());
        // With the transcript off, the show option leaves the screen.
        assertTrue(tablet.runUntil(() -> !tablet.texts().contains("Show live transcript"), 5000));
        leave();
        // Leaving with an unsaved transcript raises a prompt, and Discard is tapped so that it
        // does not stay open.
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Discard"), 5000));
        tablet.tap("Discard");
    }

    /** A turn of the tablet with the language list open closes the list; the transcript screen goes on. */
    @Test
    public void aTurnWithTheLanguageListOpenKeepsTheTranscriptScreen() throws Exception {
        enterOwnRoom("transcript-turn@example.com");
        press("Transcript");
        assertTrue(tablet.waitFor(TranscriptionActivity.class, 5000));
        tablet.tap("view_select_language");
        assertTrue(tablet.texts().contains("Japanese"));
        tablet.rotate();
        assertFalse(tablet.texts().contains("Japanese"));
        tablet.tap("view_select_language");
        tablet.tap("Japanese");
        // The pick is still sent after the turn, so the screen kept working through it.
        assertEquals("ja-JP", sent("transcriptionLanguage").get("language").getAsString());
        leave();
    }

    @Test
    public void theTranscriptIsViewedAndSavedToASharedTextFile() throws Exception {
        enterOwnRoom("transcript-save@example.com");
        press("Transcript");
        assertTrue(tablet.waitFor(TranscriptionActivity.class, 5000));
        assertTrue(tablet.runUntil(() -> "English".equals(text("tv_language")), 5000));
        tablet.tap("sw_on");
        // The status request is read and dropped, since this test only needs the transcript
        // running.
        sent("transcriptionStatus");
        // view_view_transcript becomes clickable only once the transcript is on.
        assertTrue(tablet.runUntil(() -> tablet.find("view_view_transcript").isClickable(), 5000));
        tablet.tap("view_view_transcript");
        assertTrue(tablet.waitFor(ChatActivity.class, 5000));
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Hello from the guest."), 5000));

        tablet.tap("bt_save");
        // bt_save hands out exactly one chooser, whose inner SEND intent carries the text file as
        // EXTRA_STREAM.
        assertEquals(1, tablet.outside().size());
        Intent share = tablet.outside().get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(read(share.getParcelableExtra(Intent.EXTRA_STREAM)).contains("Hello from the guest."));
        leave();
        // Unlike the test that never saves, leaving here raises no discard prompt within the
        // second that follows.
        tablet.run(1000);
        assertFalse("a saved transcript is not offered again", tablet.texts().contains("Discard"));
    }

    /**
     * Reads all of a content URI's bytes as UTF-8 through the current activity's resolver, and
     * try-with-resources closes the stream.
     */
    private String read(Uri uri) throws Exception {
        try (InputStream in = tablet.current().getContentResolver().openInputStream(uri)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
