/*
 * Room type converters that store Account.PlanData as a Gson JSON string and read it back, on top
 * of the schedule conversions inherited from ScheduleConverter.
 */
package app.velrania.controller.data;

import androidx.room.TypeConverter;

import app.velrania.controller.data.converter.ScheduleConverter;

import com.google.gson.Gson;

public class TeamLinkConverters extends ScheduleConverter {
    private final Gson gson = new Gson();

    @TypeConverter
    public String planDataToString(Account.PlanData planData) {
        return gson.toJson(planData);
    }

    @TypeConverter
    public Account.PlanData stringToPlanData(String value) {
        return gson.fromJson(value, Account.PlanData.class);
    }
}
