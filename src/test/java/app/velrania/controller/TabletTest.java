package app.velrania.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.velrania.controller.ui.CodeActivity;
import app.velrania.controller.ui.CreateProfileActivity;
import app.velrania.controller.ui.DashboardActivity;
import app.velrania.controller.ui.HomeActivity;
import app.velrania.controller.ui.PairActivity;
import app.velrania.stubs.Hosts;
import app.velrania.stubs.driver.Tablet;

/** Tests that run the app from its start on the tablet stand-in, against the hosts' stand-ins. */
@RunWith(RobolectricTestRunner.class)
public abstract class TabletTest {
    protected Tablet tablet;

    @BeforeClass
    public static void hosts() throws Exception {
        Tablet.prepare();
    }

    /** Passes over the device's requests that earlier tests left unawaited, so that each test awaits its own. */
    @Before
    public void passOverEarlierRequests() throws InterruptedException {
        for (JsonObject request : Hosts.device().requests()) {
            if (request.has("eventType")) {
                Hosts.device().awaitRequest(request.get("eventType").getAsString(), 0);
            }
        }
    }

    @After
    public void close() throws Exception {
        if (tablet != null) {
            tablet.close();
        }
        List<Throwable> crashes = new ArrayList<>(Tablet.crashes());
        Tablet.crashes().clear();
        assertEquals(new ArrayList<>(), crashes);
    }

    /** Starts the app and pairs it with the room device by its code. */
    protected void startPaired() throws Exception {
        tablet = Tablet.start();
        pair();
    }

    /** On the pair screen: the room device's code, then Home. */
    protected void pair() {
        assertTrue("on " + tablet.current(), tablet.waitFor(PairActivity.class, 15000));
        tablet.type("view_code", Hosts.device().pairCode());
        assertTrue(tablet.waitFor(HomeActivity.class, 15000));
    }

    /** From Home: the e-mail, then the code that the backend issues for it. */
    protected void signIn(String email) {
        tablet.tap("btn_sign_in");
        tablet.type("et_email", email);
        tablet.tap("btn_sign_in");
        assertTrue(tablet.waitFor(CodeActivity.class, 15000));
        tablet.type("view_code", Hosts.backend().lastVerifyCode(email));
    }

    /** From the start: pairing, sign-in, the room licence (test code alone) and a profile named Ann, to the Dashboard. */
    protected void dashboard(String email) throws Exception {
        startPaired();
        signIn(email);
        assertTrue(tablet.waitFor(CreateProfileActivity.class, 15000));
        PaidPlan.roomLicence(email);
        tablet.type("et_name", "Ann");
        tablet.tap("btn_save");
        assertTrue(tablet.waitFor(DashboardActivity.class, 15000));
    }

    /**
     * Waits for the Dashboard to list the account's room under the profile's name. The Dashboard loads its rooms
     * while the new profile's name is still on its way to the backend, so a list loaded first shows the room's
     * earlier name until it is pulled to reload.
     */
    protected void awaitOwnRoom() {
        for (int pulls = 0; !tablet.runUntil(() -> tablet.texts().contains("Ann's room"), 5000); pulls++) {
            assertTrue(tablet.current() + " " + tablet.texts(), pulls < 4);
            pull(tablet.find("recycler_view"), 600);
        }
    }

    /** A finger down on the view, moved by dy (down when positive) and lifted: a pull or a scroll. */
    protected void pull(View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f - dy / 2f;
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy * Math.min(i, 10) / 10f, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
            tablet.run(20);
        }
        tablet.run(500);
    }
}
