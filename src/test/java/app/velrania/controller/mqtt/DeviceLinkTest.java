package app.velrania.controller.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.velrania.controller.PaidPlan;
import app.velrania.controller.ui.CodeActivity;
import app.velrania.controller.ui.ConferenceActivity;
import app.velrania.controller.ui.CreateProfileActivity;
import app.velrania.controller.ui.HomeActivity;
import app.velrania.controller.ui.PairActivity;
import app.velrania.controller.viewmodel.ConferenceViewModel;
import app.velrania.stubs.Hosts;
import app.velrania.stubs.driver.Tablet;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceLinkTest {
    private Tablet tablet;

    @BeforeClass
    public static void hosts() throws Exception {
        Tablet.prepare();
    }

    @After
    public void close() throws Exception {
        tablet.close();
    }

    @Test
    public void loadingPingsThePairedDeviceAndRoutesHomeOnItsPong() throws Exception {
        pair();
        tablet.back();
        long pings = sent("ping");
        tablet = Tablet.start();
        assertTrue(tablet.runUntil(() -> sent("ping") > pings, 10000));
        assertTrue(tablet.waitFor(HomeActivity.class, 4000));
    }

    @Test
    public void aMessageOfUnknownEventTypeIsDropped() throws Exception {
        pair();
        int crashes = Tablet.crashes().size();
        long pongs = sent("pong");
        Hosts.device().send(json("{\"eventType\":\"noSuchEvent\",\"code\":0}"));
        Hosts.device().send(json("{\"eventType\":\"ping\",\"code\":0}"));
        assertTrue(tablet.runUntil(() -> sent("pong") > pongs, 10000));
        assertTrue(tablet.current() instanceof HomeActivity);
        assertEquals(crashes, Tablet.crashes().size());
    }

    @Test
    public void theDevicesAnswerToAJoinReachesTheConference() throws Exception {
        pair();
        String email = "join@example.com";
        Hosts.backend().createRoom(email, "Team room", null);
        PaidPlan.roomLicence(email);
        tablet.tap("btn_sign_in");
        tablet.type("et_email", email);
        tablet.tap("btn_sign_in");
        assertTrue(tablet.waitFor(CodeActivity.class, 10000));
        tablet.type("view_code", Hosts.backend().lastVerifyCode(email));
        assertTrue(tablet.waitFor(CreateProfileActivity.class, 10000));
        tablet.type("et_name", "Ann");
        tablet.tap("btn_save");
        assertTrue(tablet.runUntil(() -> tablet.texts().contains("Team room"), 10000));
        tablet.tap("Team room");
        assertTrue(tablet.waitFor(ConferenceActivity.class, 10000));
        ConferenceViewModel conference = new ViewModelProvider((ViewModelStoreOwner) tablet.current())
                .get(ConferenceViewModel.class);
        assertTrue(tablet.runUntil(() -> conference.localParticipant.getValue() != null, 10000));
        assertEquals(Integer.valueOf(2), conference.roomStatus.getValue());
        assertEquals("Ann", conference.localParticipant.getValue().getName());
    }

    private void pair() throws Exception {
        tablet = Tablet.start();
        assertTrue(tablet.waitFor(PairActivity.class, 15000));
        tablet.type("view_code", Hosts.device().pairCode());
        assertTrue(tablet.waitFor(HomeActivity.class, 10000));
    }

    private static long sent(String eventType) {
        return Hosts.device().requests().stream()
                .filter(request -> eventType.equals(request.get("eventType").getAsString())).count();
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
