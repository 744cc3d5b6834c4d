/*
 * Checks the room's microphone, speaker and camera choices as the settings and profile screens
 * send them to the device stub. choose and applied each take the setDevices message the app sent,
 * and applied also takes the enumerateDevices message that follows it. The tests read the JSON
 * fields of those messages. Each test enters its own room through the inherited helper, and most
 * then put devices back and leave.
 */
package app.velrania.controller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** The room's microphone, speaker and cameras, chosen from the settings and profile screens. */
public class RoomDevicesTest extends OwnRoomTest {

    private void openSettings() {
        tablet.tap("iv_settings");
        assertTrue(tablet.waitFor(SettingsActivity.class, 5000));
        // Waits until the current microphone name is shown, not just until the activity exists, so
        // the device rows have content to tap.
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Room Microphone"), 5000));
    }

    /** In a device row's dialog: picks the device by its label; the row then shows it, as the device reports. */
    private JsonObject choose(String row, String label) {
        tablet.tap(row);
        tablet.tap(label);
        // The message is taken before the screen check, so a pick that updates the label without
        // sending setDevices still fails.
        JsonObject set = sent("setDevices");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains(label), 5000));
        return set;
    }

    @Test
    public void theRoomsMicrophoneAndSpeakerAreListedAndChosen() throws Exception {
        enterOwnRoom("room-audio@example.com");
        openSettings();
        assertTrue(tablet.texts().contains("Room Speaker"));

        JsonObject set = choose("audio_input_layout", "USB Microphone");
        assertEquals("mic-2", set.get("audioinputId").getAsString());
        // Picking a microphone sends both ids: the new input, and the output kept at the current
        // speaker.
        assertEquals("speaker-1", set.get("audiooutputId").getAsString());
        // Changing the speaker keeps the microphone picked above, so audioinputId is still mic-2.
        assertEquals("mic-2", choose("audio_output_layout", "HDMI Audio").get("audioinputId").getAsString());

        tablet.tap("audio_input_layout");
        tablet.tap("USB Microphone");
        tablet.run(1000);
        // Re-picking the device already in use must send no new setDevices message.
        assertNull("the chosen device again sends nothing", next("setDevices"));

        // Puts both devices back to the room defaults seen when settings opened.
        choose("audio_input_layout", "Room Microphone");
        assertEquals("speaker-1", choose("audio_output_layout", "Room Speaker").get("audiooutputId").getAsString());
        leave();
    }

    @Test
    public void oneOrTwoRoomCamerasSideBySideOrPictureInPictureAndSwapped() throws Exception {
        enterOwnRoom("room-cameras@example.com");
        openSettings();
        assertTrue(tablet.texts().contains("2 cameras"));
        tablet.tap("video_input_layout");
        assertEquals("Room Camera", text("tv_camera"));
        assertEquals("Document Camera", text("tv_camera2"));

        tablet.tap("view_side");
        // Side by side is sent as videomode 2; picture-in-picture below is 1.
        assertEquals(2, applied().get("videomode").getAsInt());
        tablet.tap("iv_swap_side");
        assertTrue(applied().get("swapvideo").getAsBoolean());

        tablet.tap("view_camera2");
        tablet.tap("None");
        // Choosing None leaves videoinputId2 out of the message entirely.
        assertFalse(applied().has("videoinputId2"));
        assertTrue(tablet.runUntil(() -> "None".equals(text("tv_camera2")), 5000));
        assertFalse("one camera has no layout", tablet.texts().contains("Side by side"));

        tablet.tap("view_camera2");
        tablet.tap("Document Camera");
        assertEquals("camera-2", applied().get("videoinputId2").getAsString());
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Side by side"), 5000));
        tablet.tap("view_pip");
        JsonObject set = applied();
        assertEquals(1, set.get("videomode").getAsInt());
        // The swap set during side by side carries over into picture-in-picture.
        assertTrue(set.get("swapvideo").getAsBoolean());
        tablet.tap("iv_swap_pip");
        assertFalse(applied().get("swapvideo").getAsBoolean());
        tablet.back();
        // Going back closes the camera dialog, and the row summary again reads "2 cameras".
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("2 cameras"), 5000));
        leave();
    }

    /** A turn of the tablet with a device dialog open closes the dialog; the settings screen goes on. */
    @Test
    public void aTurnWithADeviceDialogOpenKeepsTheSettingsScreen() throws Exception {
        enterOwnRoom("room-turn@example.com");
        openSettings();
        tablet.tap("audio_input_layout");
        assertTrue(tablet.texts().contains("USB Microphone"));
        tablet.rotate();
        // The rotation dismissed the microphone dialog, and the next tap still works on the same
        // settings screen.
        assertFalse(tablet.texts().contains("USB Microphone"));
        tablet.tap("video_input_layout");
        tablet.tap("view_camera2");
        assertTrue(tablet.texts().contains("Document Camera"));
        tablet.rotate();
        assertFalse(tablet.texts().contains("Document Camera"));
        tablet.tap("audio_input_layout");
        assertTrue(tablet.texts().contains("USB Microphone"));
        leave();
    }

    @Test
    public void theProfileScreenListsTheRoomDevicesAndTestsThem() throws Exception {
        dashboard("room-test@example.com");
        tablet.tap("iv_avatar");
        assertTrue(tablet.waitFor(ProfileActivity.class, 5000));
        assertTrue(tablet.runUntil(() -> tablet.texts().containsAll(List.of("Room Microphone", "Room Speaker",
                "2 cameras")), 5000));

        tablet.tap("video_input_layout");
        tablet.tap("Test camera");
        JsonObject test = sent("testDevice");
        // Status 1 starts a device test; status 0, sent below, stops it.
        assertEquals(1, test.get("status").getAsInt());
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Stop camera test"), 5000));
        tablet.tap("Stop camera test");
        assertEquals(0, sent("testDevice").get("status").getAsInt());
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Test camera"), 5000));

        tablet.tap("Test camera");
        assertEquals(1, sent("testDevice").get("status").getAsInt());
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Stop camera test"), 5000));
        tablet.back();
        // Dismissing the dialog while a test runs must send a stop on its own.
        assertEquals("closing the dialog stops the test", 0, sent("testDevice").get("status").getAsInt());

        assertEquals("speaker-2", choose("audio_output_layout", "HDMI Audio").get("audiooutputId").getAsString());
        // Restores the room speaker after the HDMI pick.
        choose("audio_output_layout", "Room Speaker");
    }

    /** The devices the app set; the app then reads them back from the device (SET_DEVICES, then ENUMERATE_DEVICES). */
    private JsonObject applied() {
        JsonObject set = sent("setDevices");
        // Each setDevices must be followed by an enumerateDevices readback; the half-second run
        // lets the answer reach the screen before the next assertion.
        sent("enumerateDevices");
        tablet.run(500);
        return set;
    }
}
