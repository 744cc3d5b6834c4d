/*
 * Round-trips topics, meeting rooms and accounts through an in-memory Room database, checking an
 * update, a delete and repeated inserts of the same row for each kind.
 */
package app.velrania.controller.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TeamLinkDataBaseTest {

    @Test
    public void pairingRoomsAndAccountSurviveTheDatabase() {
        TeamLinkDataBase dataBase = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
                TeamLinkDataBase.class).allowMainThreadQueries().build();
        TeamLinkDao dao = dataBase.teamLinkDao();

        Topic topic = new Topic();
        topic.setEndpointId("endpoint-1");
        topic.setAuthorization("controller-1");
        dao.insertTopic(topic);
        // The broker address is set only after the insert, so reading it back proves that
        // updateTopic wrote the change.
        topic.setBrokerAddress("127.0.0.1:8083");
        dao.updateTopic(topic);
        Topic saved = dao.getFirstTopic();
        assertEquals("endpoint-1", saved.getEndpointId());
        assertEquals("127.0.0.1:8083", saved.getBrokerAddress());
        assertEquals("controller-1", saved.getAuthorization());
        dao.deleteTopic(saved);
        // After the delete no topic is left, so getFirstTopic returns null instead of throwing.
        assertNull(dao.getFirstTopic());

        // The keys are snake_case, and ext_option is itself a JSON string, from which muteAudio is
        // expected to read true.
        MeetingRoom room = new Gson().fromJson("{\"string_id\":\"1234567890\",\"name\":\"Team room\","
                + "\"has_password\":true,\"water_mark\":true,\"ext_option\":\"{\\\"mute_participant_audio\\\":true}\"}",
                MeetingRoom.class);
        dao.insertMeetingRooms(Collections.singletonList(room));
        room.setName("Renamed room");
        // Inserting the renamed room again must leave a single row with the new name, so a
        // repeated insert replaces the row and does not add one.
        dao.insertMeetingRoom(room);
        MeetingRoom stored = dao.getMeetingRooms().get(0);
        assertEquals(1, dao.getMeetingRooms().size());
        assertEquals("Renamed room", stored.getName());
        assertTrue(stored.hasPassword() && stored.getWatermark() && stored.muteAudio());

        Account account = new Gson().fromJson("{\"id\":\"account-1\",\"username\":\"ann@example.com\","
                + "\"myPlan\":{\"planCode\":\"r-y\",\"planExpiration\":1766066700000}}", Account.class);
        dao.insertAccount(account);
        account.setName("Ann");
        // The second insert of the same account id must likewise replace the first.
        dao.insertAccount(account);
        Account signedIn = dao.getFirstAccount();
        assertEquals(1, dao.getAccounts().size());
        assertEquals("Ann", signedIn.getName());
        assertEquals("r-y", signedIn.getMyPlan().getPlanCode());
        // The expiration is far above Integer.MAX_VALUE (2147483647), so this checks that it is
        // stored and read back as a full long.
        assertEquals(Long.valueOf(1766066700000L), signedIn.getMyPlan().getPlanExpiration());
        dataBase.close();
    }
}
