/*
 * Runs a paired tablet through its idle behaviour on a clock the test advances: an update offered
 * by the room device, the sleep screen after inactivity, and waking on touch. drain clears older
 * requests before each step, so the device's awaitRequest can only see the request that step
 * causes.
 */
package app.velrania.controller.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

import java.time.Duration;

import app.velrania.controller.TabletTest;
import app.velrania.stubs.Hosts;
import app.velrania.stubs.device.RoomDevice;

public class IdleTest extends TabletTest {
    @Test
    public void sleepsWhenIdleWakesOnTouchAndOffersTheDevicesUpdate() throws Exception {
        RoomDevice device = Hosts.device();
        startPaired();
        tablet.run(1000);

        device.announceUpdate("2.1.0");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains(tablet.current().getString(app.velrania.controller.R.string.newVersion_message, "2.1.0")), 5000));
        tablet.tap("Update now");
        assertNotNull(device.awaitRequest("update", 5000));

        // Earlier sleep requests are cleared so the later await proves this sleep.
        drain("sleep");
        tablet.advance(Duration.ofSeconds(200));
        // A touch after 200 seconds restarts the idle count: 200 more seconds still show the home
        // screen, and 101 more (301 since the touch) bring the sleep screen.
        tablet.touch();
        tablet.advance(Duration.ofSeconds(200));
        assertTrue(tablet.current() instanceof HomeActivity);
        tablet.advance(Duration.ofSeconds(101));
        assertTrue(tablet.current() instanceof SleepActivity);
        assertNotNull(device.awaitRequest("sleep", 5000));

        drain("wake");
        tablet.touch();
        assertTrue(tablet.waitFor(HomeActivity.class, 5000));
        assertNotNull(device.awaitRequest("wake", 5000));
    }

    /**
     * Takes queued requests of this type with a zero wait until none is left.
     */
    private static void drain(String eventType) throws InterruptedException {
        while (Hosts.device().awaitRequest(eventType, 0) != null) {
            // requests of earlier steps
        }
    }
}
