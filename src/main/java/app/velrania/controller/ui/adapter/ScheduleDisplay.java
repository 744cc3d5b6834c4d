/*
 * Holds the data for one schedule row: a schedule, an optional event of that schedule, and a row
 * type. From these it derives the row's start time and the webinar flag.
 */
package app.velrania.controller.ui.adapter;

import app.velrania.controller.data.Schedule;

public class ScheduleDisplay {
    private static final int WEBINAR_TYPE = 255;

    private Schedule schedule;
    private Schedule.ScheduleEvent event;
    private int type;

    public Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public Schedule.ScheduleEvent getEvent() {
        return event;
    }

    public void setEvent(Schedule.ScheduleEvent event) {
        this.event = event;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartTime() {
        // An event's own start time takes precedence. With no event, the schedule must be non-null
        // or this throws NullPointerException.
        return event != null ? event.getEventStartTime() : schedule.getStartTime();
    }

    public boolean isWebinar() {
        // A missing schedule counts as not a webinar.
        return schedule != null && schedule.getType() == WEBINAR_TYPE;
    }
}
