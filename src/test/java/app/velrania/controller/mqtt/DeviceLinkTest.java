package app.velrania.controller.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.velrania.controller.PaidPlan;
import app.velrania.controller.ui.ConferenceActivity;
import app.velrania.controller.ui.CreateProfileActivity;
import app.velrania.controller.ui.HomeActivity;
import app.velrania.controller.viewmodel.ConferenceViewModel;
import app.velrania.controller.TabletTest;
import app.velrania.stubs.Hosts;
import app.velrania.stubs.driver.Tablet;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

public class DeviceLinkTest extends TabletTest {
    @Test
    public void loadingPingsThePairedDeviceAndRoutesHomeOnItsPong() throws Exception {
        startPaired();
        // Back leaves the app, and the ping count is taken before the restart, so only a ping from
        // the restart lets runUntil pass.
        tablet.back();
        long pings = sent("ping");
        tablet = Tablet.start();
        assertTrue(tablet.runUntil(() -> sent("ping") > pings, 10000));
        assertTrue(tablet.waitFor(HomeActivity.class, 4000));
    }

    @Test
    public void aMessageOfUnknownEventTypeIsDropped() throws Exception {
        startPaired();
        int crashes = Tablet.crashes().size();
        long pongs = sent("pong");
        // The unknown event is sent ahead of a ping; a pong for that ping shows the app went on
        // handling messages, and the unchanged crash count shows the unknown event caused no
        // crash.
        Hosts.device().send(json("{\"eventType\":\"noSuchEvent\",\"code\":0}"));
        Hosts.device().send(json("{\"eventType\":\"ping\",\"code\":0}"));
        assertTrue(tablet.runUntil(() -> sent("pong") > pongs, 10000));
        assertTrue(tablet.current() instanceof HomeActivity);
        assertEquals(crashes, Tablet.crashes().size());
    }

    @Test
    public void theDevicesAnswerToAJoinReachesTheConference() throws Exception {
        startPaired();
        String email = "join@example.com";
        Hosts.backend().createRoom(email, "Team room", null);
        PaidPlan.roomLicence(email);
        signIn(email);
        assertTrue(tablet.waitFor(CreateProfileActivity.class, 10000));
        tablet.type("et_name", "Ann");
        tablet.tap("btn_save");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Team room"), 10000));
        tablet.tap("Team room");
        assertTrue(tablet.waitFor(ConferenceActivity.class, 10000));
        // The view model comes from the current activity's store, so it is the instance the screen
        // uses and not a new one.
        ConferenceViewModel conference = new ViewModelProvider((ViewModelStoreOwner) tablet.current())
                .get(ConferenceViewModel.class);
        // The room status is read only after the local participant appears, so both come from the
        // same join.
        assertTrue(tablet.runUntil(() -> conference.localParticipant.getValue() != null, 10000));
        assertEquals(Integer.valueOf(2), conference.roomStatus.getValue());
        assertEquals("Ann", conference.localParticipant.getValue().getName());
    }

    private static long sent(String eventType) {
        // Counts the device's recorded requests of one event type; each recorded request must
        // carry eventType, otherwise getAsString is called on null.
        return Hosts.device().requests().stream()
                .filter(request -> eventType.equals(request.get("eventType").getAsString())).count();
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
