/*
 * Drives the tablet through the profile screen and checks where each tap leads. In the first case,
 * the start-muted switch survives reopening, About and Subscription open and return, and reboot
 * reaches the device stub and the disconnected screen. Retry then returns to the dashboard, and
 * log out lands at home. The other cases check that an account without a room licence cannot reach
 * the profile, and that a nameless account is routed to profile creation even after a lost link.
 * Every step waits for its screen through the inherited tablet driver before tapping on it.
 */
package app.velrania.controller.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.Checkable;

import org.junit.Test;

import app.velrania.controller.R;
import app.velrania.controller.TabletTest;
import app.velrania.stubs.Hosts;

public class ProfileTest extends TabletTest {
    @Test
    public void profileSavesStartMutedRebootsOpensAboutAndSubscriptionAndLogsOut() throws Exception {
        dashboard("profile@example.org");
        openProfile();
        assertTrue(tablet.texts().contains("Ann"));

        tablet.tap("sw_audio");
        // Gives the switch's change time to finish before the screen is left, so reopening tests
        // what outlived the screen rather than the live view.
        tablet.run(2000);
        tablet.back();
        openProfile();
        assertTrue(((Checkable) tablet.find("sw_audio")).isChecked());
        // Only the audio switch was tapped, so the video switch staying off shows the two are
        // independent.
        assertFalse(((Checkable) tablet.find("sw_video")).isChecked());

        tablet.tap("layout_about");
        assertTrue(tablet.current() instanceof AboutActivity);
        assertTrue(tablet.texts().contains("2.0.7(59)"));
        tablet.back();
        tablet.tap("layout_subscription");
        assertTrue(tablet.current() instanceof SubscriptionActivity);
        tablet.back();

        tablet.tap("layout_reboot");
        // The device stub must have received a reboot request within 5 seconds.
        assertNotNull(Hosts.device().awaitRequest("reboot", 5000));
        assertTrue(tablet.waitFor(DisconnectedActivity.class, 10000));
        // Lets the rebooting device settle before retry is tapped; retry must then reach the
        // dashboard within 15 seconds.
        tablet.run(4000);
        tablet.tap("bt_retry");
        assertTrue(tablet.waitFor(DashboardActivity.class, 15000));

        openProfile();
        tablet.tap("layout_logout");
        assertTrue(tablet.waitFor(HomeActivity.class, 5000));
        // A second of extra running followed by a fresh check shows that nothing redirects away
        // from home after logout.
        tablet.run(1000);
        assertTrue(tablet.current() instanceof HomeActivity);
    }

    /** Without a room licence the Dashboard's dialog keeps the profile out of reach; it offers Subscription and log out. */
    @Test
    public void profileStaysBehindTheRoomLicence() throws Exception {
        newAccount("unpaid@example.org");
        tablet.type("et_name", "Ann");
        tablet.tap("btn_save");
        assertTrue(tablet.waitFor(DashboardActivity.class, 15000));
        String licence = tablet.current().getString(R.string.roomLicenseTitle);
        assertTrue(tablet.runUntil(() -> tablet.texts().contains(licence), 10000));
        // The test expects tap to throw IllegalArgumentException here, meaning the avatar cannot
        // be reached while the licence dialog is up.
        assertThrows(IllegalArgumentException.class, () -> tablet.tap("iv_avatar"));

        tablet.tap(tablet.current().getString(R.string.subscription_buyNow));
        assertTrue(tablet.waitFor(SubscriptionActivity.class, 5000));
        tablet.tap("bt_buy");
        tablet.run(2000);
        // The last intent sent outside the app must be the billing subscribe link, and the buy
        // screen stays in place behind it.
        assertTrue(tablet.outside().get(tablet.outside().size() - 1).getDataString().startsWith("https://billing.example/subscribe/"));
        assertTrue(tablet.texts().contains("Buy now"));
        tablet.back();

        assertTrue(tablet.texts().contains(licence));
        tablet.tap(tablet.current().getString(R.string.subscription_switchAccount));
        assertTrue(tablet.waitFor(HomeActivity.class, 5000));
    }

    @Test
    public void accountWithoutNameIsSentToCreateProfile() throws Exception {
        newAccount("noname@example.org");
        assertFalse(tablet.texts().contains("Delete account"));
        tablet.type("et_name", "   ");
        // A name of only spaces counts as empty, so save stays disabled.
        assertFalse(tablet.find("btn_save").isEnabled());

        // The finally block brings the device back even if the wait fails, so retry and later
        // tests run against an online device.
        Hosts.device().goOffline();
        try {
            assertTrue(tablet.waitFor(DisconnectedActivity.class, 10000));
        } finally {
            Hosts.device().goOnline();
        }
        tablet.tap("bt_retry");
        assertTrue(tablet.waitFor(CreateProfileActivity.class, 15000));
    }

    private void openProfile() {
        tablet.tap("iv_avatar");
        assertTrue(tablet.waitFor(ProfileActivity.class, 5000));
        tablet.run(500);
    }

    /** A new account: start, pair, sign in, up to the profile creation. */
    private void newAccount(String email) throws Exception {
        startPaired();
        signIn(email);
        assertTrue(tablet.waitFor(CreateProfileActivity.class, 15000));
    }
}
