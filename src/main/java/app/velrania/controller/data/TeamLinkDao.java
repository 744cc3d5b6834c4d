/*
 * Room query interface over the four tables, with the implementation generated by Room. Batch
 * inserts use the default ABORT strategy, so a duplicate primary key throws. The single room and
 * account inserts use REPLACE and overwrite the existing row.
 */
package app.velrania.controller.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TeamLinkDao {
    @Query("SELECT * FROM MeetingRoom")
    List<MeetingRoom> getMeetingRooms();

    @Insert
    void insertMeetingRooms(List<MeetingRoom> rooms);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMeetingRoom(MeetingRoom room);

    /**
     * Delete and update calls match rows by primary key and change nothing when no row matches.
     */
    @Delete
    void deleteMeetingRoom(MeetingRoom room);

    @Query("DELETE FROM MeetingRoom")
    void deleteMeetingRooms();


    @Query("SELECT * FROM Schedule")
    List<Schedule> getSchedules();

    @Insert
    void insertSchedules(List<Schedule> schedules);

    @Insert
    void insertSchedule(Schedule schedule);

    @Delete
    void deleteSchedule(Schedule room);

    @Query("DELETE FROM Schedule")
    void deleteSchedules();


    /**
     * Returns null when the table is empty; with several rows, which one comes first is not fixed
     * by an ORDER BY.
     */
    @Query("SELECT * FROM Account LIMIT 1")
    Account getFirstAccount();

    @Query("SELECT * FROM Account")
    List<Account> getAccounts();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAccount(Account account);

    @Update
    void updateAccount(Account account);

    @Delete
    void deleteAccount(Account account);


    @Query("SELECT * FROM Topic LIMIT 1")
    Topic getFirstTopic();

    @Insert
    void insertTopic(Topic topic);

    @Update
    void updateTopic(Topic topic);

    @Delete
    void deleteTopic(Topic topic);
}
