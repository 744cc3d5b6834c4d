/*
 * Follows the app from launch through the network check, pairing and the routing the loading
 * screen does on later launches. A Screens callback records each created activity class, in order,
 * into screens; start registers it before starting the tablet driver. relaunch fires the launcher
 * intent again and returns the class created right after the latest LoadingActivity. store pushes
 * an account into the Authenticator so that its AuthStatus changes before a relaunch. After each
 * test the device stub is put back online.
 */
package app.velrania.controller.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import app.velrania.controller.api.AccountService;
import app.velrania.controller.api.request.GetVerifyCodeRequest;
import app.velrania.controller.api.request.UpdateUserInfoRequest;
import app.velrania.controller.api.request.VerifyCodeRequest;
import app.velrania.controller.authenticator.AuthStatus;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.Account;
import app.velrania.controller.TabletTest;
import app.velrania.stubs.Hosts;
import app.velrania.stubs.driver.Tablet;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StartPairLinkTest extends TabletTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Activity classes in creation order, repeats kept; only relaunch and the network test read
     * it.
     */
    private final List<Class<?>> screens = new ArrayList<>();
    @After
    public void deviceOnline() throws Exception {
        // Runs even when a test fails while offline, so the next test starts with a reachable
        // device.
        Hosts.device().goOnline();
    }

    @Test
    public void startWaitsForTheNetwork() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // A null active network makes the app see no connection at launch.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        assertTrue(tablet.waitFor(NoNetworkActivity.class, 15000));

        // A connected Wi-Fi network plus the connectivity broadcast must move the app on from the
        // no-network screen to pairing.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(tablet.waitFor(PairActivity.class, 15000));
        // Exact order: splash, no network, loading once the network returns, then pairing.
        assertEquals(Arrays.asList(SplashActivity.class, NoNetworkActivity.class, LoadingActivity.class,
                PairActivity.class), screens);
    }

    @Test
    public void privateServerCarriesThePairing() throws Exception {
        start();
        assertTrue(tablet.waitFor(PairActivity.class, 15000));
        changeServer("1082");

        PairActivity pair = (PairActivity) tablet.current();
        assertEquals(Hosts.ADDRESS, pair.devPreference.getPrivateServer());
        assertEquals("1082", pair.devPreference.getPrivatePort());
        // The pair-status URL must be built from the private server and port just entered.
        assertEquals("https://" + Hosts.ADDRESS + ":1082/application/v1/pair/status",
                pair.apiDelegate.getPairService().getPairStatus().request().url().toString());
        pair();
    }

    @Test
    public void pairedTabletStartsAtHome() throws Exception {
        start();
        pair();
        assertEquals(HomeActivity.class, relaunch());
        // Starting at home also sends a ping to the device within a second.
        assertNotNull(Hosts.device().awaitRequest("ping", 1000));
    }

    @Test
    public void lostLinkRecoversOnRetry() throws Exception {
        start();
        pair();
        Hosts.device().goOffline();
        assertTrue(tablet.waitFor(DisconnectedActivity.class, 15000));

        Hosts.device().goOnline();
        tablet.tap("bt_retry");
        assertTrue(tablet.waitFor(HomeActivity.class, 15000));
    }

    @Test
    public void unpairFromHomeAndFromDisconnected() throws Exception {
        start();
        pair();
        tablet.tap("unpair_tv");
        assertTrue(tablet.waitFor(PairActivity.class, 15000));
        assertNotNull(Hosts.device().awaitRequest("unpair", 10000));

        pair();
        Hosts.device().goOffline();
        assertTrue(tablet.waitFor(DisconnectedActivity.class, 15000));
        Hosts.device().goOnline();
        tablet.tap("tv_unpair");
        assertTrue(tablet.waitFor(PairActivity.class, 15000));
        assertNotNull(Hosts.device().awaitRequest("unpair", 10000));
    }

    @Test
    public void loadingRoutesByAuthStatus() throws Exception {
        start();
        assertTrue(tablet.waitFor(PairActivity.class, 15000));
        PairActivity pair = (PairActivity) tablet.current();
        Authenticator authenticator = pair.authenticator;
        AccountService accounts = pair.apiDelegate.getAccountService();
        pair();

        String email = "routing@example.org";
        // Gets and verifies a code through the API directly. The resulting account has no name, so
        // the status is CREATE_PROFILE.
        accounts.getVerifyCode(new GetVerifyCodeRequest(email)).execute();
        store(authenticator, accounts.verifyCode(
                new VerifyCodeRequest(email, Hosts.backend().lastVerifyCode(email))).execute().body());
        assertEquals(AuthStatus.CREATE_PROFILE, authenticator.getAuthStatus());
        assertEquals(CreateProfileActivity.class, relaunch());

        // lets the profile screen's own refresh of the account land before the name changes
        tablet.run(1000);
        // Giving the account a name moves the status to LOGGED_IN, and loading then routes to the
        // dashboard.
        store(authenticator, accounts.updateUserInfo(new UpdateUserInfoRequest("Ann", null, null)).execute().body());
        assertEquals(AuthStatus.LOGGED_IN, authenticator.getAuthStatus());
        assertEquals(DashboardActivity.class, relaunch());

        Hosts.device().goOffline();
        // A logged-in tablet whose device is offline is routed to the disconnected screen instead.
        assertEquals(DisconnectedActivity.class, relaunch());
    }

    @Test
    public void unpairsWhenTheServerForgotThePairing() throws Exception {
        start();
        assertTrue(tablet.waitFor(PairActivity.class, 15000));
        PairActivity pair = (PairActivity) tablet.current();
        pair();
        // Unpairs on the server only, so the app still believes it is paired until the next
        // launch.
        assertTrue(pair.apiDelegate.getPairService().unpair().execute().isSuccessful());

        assertEquals(PairActivity.class, relaunch());
        assertEquals(AuthStatus.NONE, pair.authenticator.getAuthStatus());
        assertEquals("not paired", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startGoesOnWhenTheServerDoesNotAnswer() throws Exception {
        start();
        assertTrue(tablet.waitFor(PairActivity.class, 15000));
        changeServer("1"); // nothing listens there

        // With nothing answering on the chosen port, loading must still move on to pairing rather
        // than stall.
        assertEquals(PairActivity.class, relaunch());
    }

    private void start() throws Exception {
        // Registered before the tablet starts, so the splash screen is recorded too.
        app.registerActivityLifecycleCallbacks(new Screens());
        tablet = Tablet.start();
    }

    /** Points the pair screen at a private server on this machine, through its change-server dialog. */
    private void changeServer(String port) {
        tablet.tap("tv_change_server");
        tablet.type("et_server", Hosts.ADDRESS);
        tablet.type("et_port", port);
        tablet.tap("OK");
    }

    /** Stores the account as the app's sign-in does, and waits until the Authenticator holds it. */
    private void store(Authenticator authenticator, Account account) {
        authenticator.storeCredentialAsync(account);
        // Polled because storing is asynchronous; the check compares references, so only this
        // exact account object counts.
        assertTrue(tablet.runUntil(() -> authenticator.getAccount() == account, 5000));
    }

    /** Opens the launcher again in the same process and returns the screen that Loading routes to. */
    private Class<?> relaunch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Needed because the intent is started from the application context rather than an
        // activity.
        launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Marks where this launch's records begin, so a loading screen from an earlier launch
        // cannot satisfy the wait.
        int from = screens.size();
        app.startActivity(launcher);
        // For example, with 3 screens recorded, from is 3. Once loading is recorded at index 4 or
        // later and one more screen follows it, that following screen is returned.
        assertTrue(tablet.runUntil(() -> screens.lastIndexOf(LoadingActivity.class) >= from
                && screens.size() > screens.lastIndexOf(LoadingActivity.class) + 1, 15000));
        return screens.get(screens.lastIndexOf(LoadingActivity.class) + 1);
    }

    /**
     * Only creation is recorded; the other callbacks are empty because the interface requires
     * them.
     */
    private class Screens implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            screens.add(activity.getClass());
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
