package app.velrania.controller.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.JsonObject;

import app.velrania.controller.TabletTest;
import app.velrania.controller.viewmodel.ConferenceViewModel;
import app.velrania.stubs.Hosts;

/** Tests that go from the app's start into a meeting on the room device, and leave it at their end. */
public abstract class OwnRoomTest extends TabletTest {
    protected ConferenceViewModel conference;

    /** From the start to the conference screen of the account's own room ("Ann's room"), with the device in it. */
    protected void enterOwnRoom(String email) throws Exception {
        dashboard(email);
        awaitOwnRoom();
        tablet.tap("Ann's room");
        inConference();
    }

    /** Waits for the conference screen and the device's meeting, with its local participant, the room and chat. */
    protected void inConference() {
        assertTrue(tablet.waitFor(ConferenceActivity.class, 10000));
        conference = new ViewModelProvider((ViewModelStoreOwner) tablet.current()).get(ConferenceViewModel.class);
        assertTrue(tablet.runUntil(() -> conference.localParticipant.getValue() != null
                && conference.meetingRoom.getValue() != null, 10000));
        tablet.run(500);
    }

    /** The task swiped away, the app's process still running; returns the app. */
    protected Context swipeAway() {
        Context app = tablet.current().getApplicationContext();
        while (tablet.current() != null) {
            tablet.current().finish();
            tablet.run(200);
        }
        return app;
    }

    /** The app launched again from the launcher: the meeting under way opens. */
    protected void launch(Context app) {
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(tablet.waitFor(ConferenceActivity.class, 15000));
    }

    protected String roomId() {
        return conference.meetingRoom.getValue().getId();
    }

    /** Taps a button of the conference screen by its title: its icon above the title takes the tap. */
    protected void press(String title) {
        tablet.run(300); // the buttons are made again as the device's updates land, and one tapped meanwhile is gone
        tablet.tap(title);
        tablet.run(100);
    }

    /** From any screen of the meeting: back to the conference screen, then hang up and leave; the device leaves too. */
    protected void leave() throws Exception {
        while (!(tablet.current() instanceof ConferenceActivity)) {
            tablet.back();
        }
        tablet.tap("iv_hangup");
        tablet.tap("tv_leave_meeting");
        assertNotNull(Hosts.device().awaitRequest("leaveMeeting", 10000));
        assertTrue(tablet.waitFor(DashboardActivity.class, 10000));
    }

    protected String text(String id) {
        return ((TextView) tablet.find(id)).getText().toString();
    }

    protected boolean checked(String id) {
        return ((CompoundButton) tablet.find(id)).isChecked();
    }

    /** The next request of this type that reached the device, the app running meanwhile; fails when none does in 5 s. */
    protected JsonObject sent(String eventType) {
        JsonObject[] request = new JsonObject[1];
        assertTrue(eventType + " not sent", tablet.runUntil(() -> (request[0] = next(eventType)) != null, 5000));
        return request[0];
    }

    /** The next request of this type that reached the device by now, or null. */
    protected static JsonObject next(String eventType) {
        try {
            return Hosts.device().awaitRequest(eventType, 0);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
