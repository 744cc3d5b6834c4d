package app.velrania.controller.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.velrania.controller.R;
import app.velrania.stubs.Hosts;
import app.velrania.stubs.driver.Tablet;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private Tablet tablet;

    @BeforeClass
    public static void hosts() throws Exception {
        Tablet.prepare();
    }

    @After
    public void close() throws Exception {
        if (tablet != null) {
            tablet.close();
        }
    }

    /**
     * The profile screen opens from the Dashboard's avatar, which stays behind the room-licence dialog for an
     * account without a room licence: the test goes up to that check, the Subscription screen it offers
     * (nothing is granted) and the log out it offers.
     */
    @Test
    public void profileStaysBehindTheRoomLicence() throws Exception {
        signIn("profile@example.org");
        tablet.type("et_name", "Ann");
        tablet.tap("btn_save");
        assertTrue(tablet.waitFor(DashboardActivity.class, 15000));
        String licence = tablet.current().getString(R.string.roomLicenseTitle);
        assertTrue(tablet.runUntil(() -> tablet.texts().contains(licence), 10000));
        assertThrows(IllegalArgumentException.class, () -> tablet.tap("iv_avatar"));

        tablet.tap(tablet.current().getString(R.string.subscription_buyNow));
        assertTrue(tablet.waitFor(SubscriptionActivity.class, 5000));
        tablet.tap("bt_buy");
        tablet.run(2000);
        assertTrue(tablet.outside().get(tablet.outside().size() - 1).getDataString().startsWith("https://billing.example/subscribe/"));
        assertTrue(tablet.texts().contains("Buy now"));
        tablet.back();

        assertTrue(tablet.texts().contains(licence));
        tablet.tap(tablet.current().getString(R.string.subscription_switchAccount));
        assertTrue(tablet.waitFor(HomeActivity.class, 5000));
    }

    @Test
    public void accountWithoutNameIsSentToCreateProfile() throws Exception {
        signIn("noname@example.org");
        assertFalse(tablet.texts().contains("Delete account"));
        tablet.type("et_name", "   ");
        assertFalse(tablet.find("btn_save").isEnabled());

        Hosts.device().goOffline();
        try {
            assertTrue(tablet.waitFor(DisconnectedActivity.class, 10000));
        } finally {
            Hosts.device().goOnline();
        }
        tablet.tap("bt_retry");
        assertTrue(tablet.waitFor(CreateProfileActivity.class, 15000));
    }

    private void signIn(String email) throws Exception {
        tablet = Tablet.start();
        assertTrue(tablet.waitFor(PairActivity.class, 15000));
        tablet.type("view_code", Hosts.device().pairCode());
        assertTrue(tablet.waitFor(HomeActivity.class, 15000));
        tablet.tap("btn_sign_in");
        tablet.type("et_email", email);
        tablet.tap("btn_sign_in");
        assertTrue(tablet.waitFor(CodeActivity.class, 15000));
        tablet.type("view_code", Hosts.backend().lastVerifyCode(email));
        assertTrue(tablet.waitFor(CreateProfileActivity.class, 15000));
    }
}
