package app.velrania.controller.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.velrania.stubs.Hosts;
import app.velrania.stubs.device.RoomDevice;
import app.velrania.stubs.driver.Tablet;

@RunWith(RobolectricTestRunner.class)
public class IdleTest {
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

    @Test
    public void sleepsWhenIdleWakesOnTouchAndOffersTheDevicesUpdate() throws Exception {
        RoomDevice device = Hosts.device();
        tablet = Tablet.start();
        assertTrue(tablet.waitFor(PairActivity.class, 15000));
        tablet.type("view_code", device.pairCode());
        assertTrue(tablet.waitFor(HomeActivity.class, 15000));
        tablet.run(1000);

        device.announceUpdate("2.1.0");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Version 2.1.0 is available. Update the room device now?"), 5000));
        tablet.tap("Update now");
        assertNotNull(device.awaitRequest("update", 5000));

        drain("sleep");
        tablet.advance(Duration.ofSeconds(200));
        touch();
        tablet.advance(Duration.ofSeconds(200));
        assertTrue(tablet.current() instanceof HomeActivity);
        tablet.advance(Duration.ofSeconds(101));
        assertTrue(tablet.current() instanceof SleepActivity);
        assertNotNull(device.awaitRequest("sleep", 5000));

        drain("wake");
        touch();
        assertTrue(tablet.waitFor(HomeActivity.class, 5000));
        assertNotNull(device.awaitRequest("wake", 5000));
    }

    private void touch() {
        long now = SystemClock.uptimeMillis();
        tablet.current().getWindow().getDecorView()
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        tablet.run(100);
    }

    private static void drain(String eventType) throws InterruptedException {
        while (Hosts.device().awaitRequest(eventType, 0) != null) {
            // requests of earlier steps
        }
    }
}
