/*
 * Keeps an in-memory list of meeting rooms alongside the MeetingRoom table. start loads the list
 * and subscribes to deletion events. stop unsubscribes and drops the list, so lookups return null
 * until the next start.
 */
package app.velrania.controller.data;

import app.velrania.controller.core.Component;
import app.velrania.controller.event.MeetingRoomDeletedEvent;
import app.velrania.controller.util.AppExecutors;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetingRoomRepository implements Component {
    private TeamLinkDataBase dataBase;
    private List<MeetingRoom> meetingRooms;
    private List<Schedule> schedules;
    private AppExecutors appExecutors;

    public MeetingRoomRepository(AppExecutors appExecutors, TeamLinkDataBase dataBase) {
        this.appExecutors = appExecutors;
        this.dataBase = dataBase;
    }

    /**
     * Points the cache at the caller's list, then empties the table and batch-inserts. Duplicate
     * ids in the list make the insert throw after the delete has run. DAO calls run on the calling
     * thread, which Room rejects on the main thread here.
     */
    public void storeMeetingRooms(List<MeetingRoom> meetingRooms) {
        this.meetingRooms = meetingRooms;
        this.dataBase.teamLinkDao().deleteMeetingRooms();
        this.dataBase.teamLinkDao().insertMeetingRooms(meetingRooms);
    }

    public void updateMeetingRoom(MeetingRoom room) {
        this.dataBase.teamLinkDao().insertMeetingRoom(room);
    }

    public void storeSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
        this.dataBase.teamLinkDao().deleteSchedules();
        this.dataBase.teamLinkDao().insertSchedules(schedules);
    }

    public void storeMeetingRoomsAsync(List<MeetingRoom> meetingRooms) {
        this.appExecutors.diskIO().execute(() -> {
            storeMeetingRooms(meetingRooms);
        });
    }

    public void clearMeetingRooms() {
        this.dataBase.teamLinkDao().deleteMeetingRooms();
        meetingRooms = null;
    }

    public void clearMeetingRoomsAsync() {
        this.appExecutors.diskIO().execute(() -> {
            this.dataBase.teamLinkDao().deleteMeetingRooms();
            meetingRooms = null;
        });
    }

    public List<MeetingRoom> getMeetingRooms() {
        return meetingRooms;
    }

    /**
     * Linear scan of the cache; returns null when the cache is unloaded or no id matches.
     */
    public MeetingRoom getMeetingRoomById(String id) {
        if (meetingRooms == null) {
            return null;
        }

        for (MeetingRoom room: meetingRooms) {
            if (room.getId().equals(id)) {
                return room;
            }
        }

        return null;
    }

    @Override
    public boolean shouldStart() {
        return true;
    }

    @Override
    public void start() {
        // EventBus throws if this object is already registered, so start must not run twice
        // without a stop in between.
        EventBus.getDefault().register(this);
        meetingRooms = dataBase.teamLinkDao().getMeetingRooms();

    }

    @Override
    public void stop() {
        EventBus.getDefault().unregister(this);
        meetingRooms = null;
    }

    /**
     * POSTING runs this on the poster's thread, including the DAO delete. The list removal uses
     * equals, which MeetingRoom does not override, so only the same instance leaves the cache. The
     * table delete matches by primary key.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(MeetingRoomDeletedEvent event) {
        if (meetingRooms != null) {
            meetingRooms.remove(event.getRoom());
        }
        dataBase.teamLinkDao().deleteMeetingRoom(event.getRoom());
    }
}
