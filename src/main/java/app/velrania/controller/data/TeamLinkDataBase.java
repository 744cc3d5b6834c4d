/*
 * Lazily builds one process-wide Room database under a lock, so concurrent first calls share a
 * single instance. Using the application context keeps the singleton from holding an activity.
 */
package app.velrania.controller.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

@Database(entities = {MeetingRoom.class, Schedule.class, Account.class, Topic.class},
        version = 1, exportSchema = false)
@TypeConverters({TeamLinkConverters.class})
public abstract class TeamLinkDataBase extends RoomDatabase {
    private static TeamLinkDataBase INSTANCE;
    private static final Object sLock = new Object();

    public abstract TeamLinkDao teamLinkDao();

    public static TeamLinkDataBase getInstance(Context context) {
        synchronized (sLock) {
            if (INSTANCE == null) {
                // With no migrations supplied, a schema version change drops and recreates all
                // tables, losing all stored data.
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(), TeamLinkDataBase.class,
                        "TeamLink.db").fallbackToDestructiveMigration().build();
            }
            return INSTANCE;
        }
    }
}
