/*
 * Supplies Room type converters that store a list of Schedule.ScheduleEvent and a
 * Schedule.SecurityOption as JSON text and read them back, all through the one Gson instance made
 * in the constructor.
 */
package app.velrania.controller.data.converter;

import androidx.room.TypeConverter;

import app.velrania.controller.data.Schedule;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ScheduleConverter {
    private Gson gson;

    public ScheduleConverter() {
        gson = new Gson();
    }

    @TypeConverter
    public String objectToString(List<Schedule.ScheduleEvent> events) {
        return gson.toJson(events);
    }

    @TypeConverter
    public List<Schedule.ScheduleEvent> stringToObject(String value) {
        // The anonymous TypeToken subclass keeps the element type that erasure would drop from
        // List.class, so Gson builds ScheduleEvent objects rather than generic maps.
        Type listType = new TypeToken<List<Schedule.ScheduleEvent>>() {
        }.getType();
        return gson.fromJson(value, listType);
    }

    @TypeConverter
    public Schedule.SecurityOption toSecurityOption(String value) {
        return gson.fromJson(value, Schedule.SecurityOption.class);
    }

    @TypeConverter
    public String toJson(Schedule.SecurityOption option) {
        return gson.toJson(option);
    }
}
