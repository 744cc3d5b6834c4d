package app.velrania.controller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.velrania.controller.R;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.stubs.Hosts;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/** The Dashboard's jobs from the app's start: its rooms and scheduled meetings, sharing and deleting, entering. */
public class DashboardTest extends OwnRoomTest {
    private static final long DAY = 24 * 3600_000L;

    @Test
    public void roomsTabListsTheAccountsRoomsAndPullReloads() throws Exception {
        String email = newEmail();
        dashboard(email);
        awaitOwnRoom();
        String id = Hosts.backend().createRoom(email, "Design room", null);
        assertFalse(tablet.texts().contains("Design room"));
        pull((View) tablet.find("Ann's room").getParent(), 600);
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Design room"), 20000));
        assertTrue(tablet.texts().contains(id.substring(0, 3) + " " + id.substring(3, 6) + " " + id.substring(6)));
    }

    /** A load of the rooms that the backend refuses (the account was deleted elsewhere: 404, not 401) logs out. */
    @Test
    public void roomsOfADeletedAccountLogOut() throws Exception {
        String email = newEmail();
        dashboard(email);
        awaitOwnRoom();
        Hosts.backend().deleteAccount(email);
        pull((View) tablet.find("Ann's room").getParent(), 600);
        assertTrue(tablet.waitFor(HomeActivity.class, 10000));
    }

    /** A load of the rooms that does not reach the backend (no network) keeps the account signed in. */
    @Test
    public void roomsThatCannotBeLoadedKeepTheAccount() throws Exception {
        dashboard(newEmail());
        awaitOwnRoom();
        Hosts.backend().stop();
        try {
            pull((View) tablet.find("Ann's room").getParent(), 600);
            assertFalse(tablet.waitFor(HomeActivity.class, 3000));
        } finally {
            Hosts.backend().start();
        }
        assertTrue(tablet.texts().contains("Ann's room"));
    }

    /** By date, recurring and webinar marked, in pages of 20 schedules: the 21st shows once the list is pulled on. */
    @Test
    public void scheduleTabListsMeetingsByDateWithMarksAndLoadsMorePages() throws Exception {
        String email = newEmail();
        // the new account's weekly sync and this webinar start at the next full hour, its review a day later
        long start = (System.currentTimeMillis() / 3600_000L + 1) * 3600_000L;
        Hosts.backend().createWebinar(email, "Town hall");
        long day = (System.currentTimeMillis() / DAY + 3) * DAY;
        for (int i = 0; i < 17; i++) {
            Hosts.backend().scheduleMeeting(email, "Talk " + i, day + i * DAY, null);
        }
        Hosts.backend().scheduleMeeting(email, "Retro", day + 30 * DAY, null);
        dashboard(email);
        tablet.tap("Scheduled");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Project review"), 10000));
        List<String> texts = tablet.texts();
        // under the next hour's date (or Today): its time, Weekly sync and the webinar; under the next day's: the review
        SimpleDateFormat date = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.US);
        SimpleDateFormat time = new SimpleDateFormat("hh:mm a", Locale.US);
        int weekly = texts.indexOf("Weekly sync");
        assertEquals(date.format(start).equals(date.format(new Date())) ? "Today" : date.format(start), texts.get(weekly - 2));
        assertEquals(time.format(start) + " - " + time.format(start + 3600_000L), texts.get(weekly - 1));
        assertTrue(texts.toString(), weekly < texts.indexOf("Town hall") && texts.indexOf("Town hall") < texts.indexOf("Project review"));
        assertEquals(date.format(start + DAY), texts.get(texts.indexOf("Project review") - 2));
        assertEquals(View.VISIBLE, tablet.find("Weekly sync").findViewById(R.id.iv_recurring).getVisibility());
        assertEquals(View.GONE, tablet.find("Weekly sync").findViewById(R.id.tv_webinar).getVisibility());
        assertEquals(View.VISIBLE, tablet.find("Town hall").findViewById(R.id.tv_webinar).getVisibility());
        assertEquals(View.GONE, tablet.find("Town hall").findViewById(R.id.iv_recurring).getVisibility());
        assertEquals(View.GONE, tablet.find("Project review").findViewById(R.id.iv_recurring).getVisibility());

        View list = (View) tablet.find("Project review").getParent();
        assertTrue(tablet.runUntil(() -> {
            pull(list, -600);
            return tablet.texts().contains("Retro");
        }, 30000));
        texts = tablet.texts();
        assertTrue(texts.toString(), texts.indexOf("Talk 16") < texts.indexOf("Retro"));
    }

    /** Share sends the room's link (with its password's digest); delete asks, then removes it, but not the last room. */
    @Test
    public void shareSendsTheLinkAndDeleteRemovesAllButTheLastRoom() throws Exception {
        String email = newEmail();
        String design = Hosts.backend().createRoom(email, "Design room", "s3cret");
        dashboard(email);
        awaitOwnRoom();
        assertTrue(tablet.texts().contains("Design room"));
        tablet.tap("layout_options");
        tablet.tap("Delete");
        assertTrue(tablet.texts().contains("Delete the meeting Ann's room?"));
        tablet.tap("OK");
        assertTrue(tablet.runUntil(() -> !tablet.texts().contains("Ann's room"), 20000));

        tablet.tap("layout_options");
        tablet.tap("Share link");
        Intent chooser = tablet.outside().get(tablet.outside().size() - 1);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://m.meetings.example/" + design + "?p=" + DigestUtils.md5Hex("s3cret"),
                share.getStringExtra(Intent.EXTRA_TEXT));

        tablet.tap("layout_options");
        tablet.tap("Delete");
        tablet.tap("OK");
        assertTrue(tablet.runUntil(() -> "The last meeting room cannot be deleted.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(tablet.texts().contains("Design room"));
        assertEquals("Design room", Hosts.backend().room(design).get("name").getAsString());
    }

    /** A scheduled meeting with a password: the enter check, the device's join request, then the conference screen. */
    @Test
    public void scheduledMeetingEntersThroughTheDevice() throws Exception {
        String email = newEmail();
        String room = Hosts.backend().scheduleMeeting(email, "Board meeting", System.currentTimeMillis() + 3600_000L, "s3cret");
        dashboard(email);
        // the Dashboard opens as the profile's save goes out: the join names the account once its answer lands
        Authenticator authenticator = ((DashboardActivity) tablet.current()).authenticator;
        assertTrue(tablet.runUntil(() -> "Ann".equals(authenticator.getAccountName()), 10000));
        tablet.tap("Scheduled");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Board meeting"), 10000));
        tablet.tap("Board meeting");

        JsonObject join = sent("joinMeeting");
        assertEquals(room, join.get("id").getAsString());
        assertEquals("s3cret", join.get("password").getAsString());
        assertEquals("Board meeting", join.get("meetingName").getAsString());
        assertEquals("Ann", join.get("username").getAsString());
        assertTrue(join.get("owner").getAsBoolean());
        assertEquals(room, JsonParser.parseString(join.get("enterCheckResult").getAsString()).getAsJsonObject()
                .getAsJsonObject("room_info").get("string_id").getAsString());
        inConference();
        assertEquals(room, roomId());
        leave();
    }

    private static String newEmail() {
        return "dash-" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
    }
}
