/*
 * End-to-end tests of the About and Developer options screens, each starting from a new Dashboard.
 * The first checks what an ordinary account sees and that the licences link leaves the app. The
 * second fills every developer field and reopens the screen to see the values kept. It then
 * reboots the device into a new Dashboard and joins a room, reading the device's recorded requests
 * to see which account server and conference server are used.
 */
package app.velrania.controller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import app.velrania.controller.R;
import app.velrania.controller.TabletTest;
import app.velrania.stubs.Hosts;

public class AboutTest extends TabletTest {

    /** An ordinary account sees version and build and the licences link, and no developer entry. */
    @Test
    public void aboutShowsVersionAndBuildOpensTheLicencesAndHidesDeveloperOptions() throws Exception {
        dashboard("about@example.org");
        openProfile();
        openAbout();
        List<String> texts = tablet.texts();
        assertTrue(texts.contains("2.0.7(59)") && texts.contains("release 2023-02-21T07:18Z f7e4093"));
        assertFalse(texts.contains("Developer options"));
        // No view with that id is on screen, so the driver's tap is expected to throw.
        assertThrows(IllegalArgumentException.class, () -> tablet.tap("view_developer"));
        tablet.tap("view_licenses");
        // Links that leave the app are recorded as intents, and the last one is the licences page
        // just opened.
        List<Intent> pages = tablet.outside();
        assertEquals("https://www.conference.example/libraries.html", pages.get(pages.size() - 1).getDataString());
    }

    /**
     * About offers the entry only to the accounts the code names; Developer options is a declared screen of the
     * app, opened here by its own intent. What it stores is shown again on reopening; the account server goes to
     * the device when the next Dashboard starts, the conference server into the next join.
     */
    @Test
    public void developerOptionsAreStoredAndUsedOnTheNextCalls() throws Exception {
        String email = "developer@example.org";
        Hosts.backend().createRoom(email, "Dev room", null);
        dashboard(email);
        openProfile();
        openDeveloperOptions();
        tablet.tap("sw_main");
        // Turning on sw_main is checked by the content frame holding two children.
        assertEquals(2, ((ViewGroup) tablet.current().findViewById(android.R.id.content)).getChildCount());
        String server = "https://" + Hosts.ADDRESS + ":" + Hosts.backend().port() + "/application/v1/";
        tablet.tap("view_account_server");
        tablet.tap("Custom");
        tablet.type("et_account_server", server);
        tablet.tap("view_pair_server");
        tablet.tap("Custom");
        tablet.type("et_pair_server", server);
        tablet.tap("sw_conference_server");
        tablet.type("et_conference_server", "wss://conference.example/xmpp-websocket");
        tablet.tap("sw_user_region");
        tablet.type("et_user_region", "eu-west");
        tablet.type("et_sip", "sip:room@pbx.example");
        // Two backs lead from Developer options through About to the profile, where the next
        // openDeveloperOptions starts.
        tablet.back();
        tablet.back();

        openDeveloperOptions();
        for (String[] field : new String[][]{{"et_account_server", server}, {"et_pair_server", server},
                {"et_conference_server", "wss://conference.example/xmpp-websocket"}, {"et_user_region", "eu-west"},
                {"et_sip", "sip:room@pbx.example"}}) {
            // Each field must show the value typed before the screen was left, so the settings are
            // stored and reloaded.
            assertEquals(field[1], ((TextView) tablet.find(field[0])).getText().toString());
        }
        assertTrue(((Checkable) tablet.find("sw_conference_server")).isChecked());
        assertTrue(((Checkable) tablet.find("sw_user_region")).isChecked());
        tablet.back();
        tablet.back();

        // a new Dashboard after the device's reboot
        int told = sent("accountServer").size();
        tablet.tap("layout_reboot");
        assertTrue(tablet.waitFor(DisconnectedActivity.class, 10000));
        // Gives the disconnected screen time to settle before Retry is tapped.
        tablet.run(4000);
        tablet.tap("bt_retry");
        assertTrue(tablet.waitFor(DashboardActivity.class, 15000));
        // told counts the accountServer requests sent before the reboot, so the wait passes only
        // on one from the new Dashboard.
        assertTrue(tablet.runUntil(() -> sent("accountServer").size() > told, 10000));
        assertEquals(server.substring(0, server.length() - 4), sent("accountServer").get(told).get("accountServer").getAsString());

        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Dev room"), 10000));
        long joins = sent("joinMeeting").size();
        tablet.tap("Dev room");
        assertTrue(tablet.runUntil(() -> sent("joinMeeting").size() > joins, 10000));
        // joins is the count before the tap, so it indexes the first new join request.
        JsonObject join = sent("joinMeeting").get((int) joins);
        assertEquals("wss://conference.example/xmpp-websocket", join.get("wsUrl").getAsString());
        // The XMPP domain is the host of the custom conference URL.
        assertEquals("conference.example", join.get("xmppDomain").getAsString());
        assertTrue(tablet.waitFor(ConferenceActivity.class, 10000));
        assertTrue(tablet.runUntil(() -> tablet.current().findViewById(R.id.iv_hangup).isShown(), 10000));
        tablet.tap("iv_hangup");
        // The leave count is taken after the hang-up button and before tv_leave_meeting, so only
        // that choice's request is counted.
        long leaves = sent("leaveMeeting").size();
        tablet.tap("tv_leave_meeting");
        assertTrue(tablet.runUntil(() -> sent("leaveMeeting").size() > leaves, 5000));
    }

    private static List<JsonObject> sent(String eventType) {
        // Keeps the matching requests themselves, in recorded order, so that their fields can be
        // read by index.
        return Hosts.device().requests().stream().filter(request -> eventType.equals(request.get("eventType").getAsString()))
                .collect(Collectors.toList());
    }

    private void openProfile() {
        tablet.tap("iv_avatar");
        assertTrue(tablet.waitFor(ProfileActivity.class, 5000));
    }

    private void openAbout() {
        tablet.tap("layout_about");
        assertTrue(tablet.waitFor(AboutActivity.class, 5000));
    }

    /** From the profile: About, then the screen itself by its intent, as About's entry would start it. */
    private void openDeveloperOptions() {
        // About is opened first so that backing out of the screen returns through About to the
        // profile.
        openAbout();
        tablet.current().startActivity(new Intent(tablet.current(), DeveloperActivity.class));
        assertTrue(tablet.waitFor(DeveloperActivity.class, 5000));
    }
}
