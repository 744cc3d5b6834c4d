/*
 * Schedule is both the Room row for a scheduled meeting and the Gson shape of the server's
 * schedule JSON, with keys mostly in camelCase. Besides flat fields it carries two nested values:
 * a SecurityOption with access settings and a list of ScheduleEvent time ranges. Neither is marked
 * embedded, so Room stores them through a type converter registered on the database.
 */
package app.velrania.controller.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Entity
public class Schedule {
    /**
     * Room needs a non-null primary key, so a schedule parsed without "id" cannot be inserted.
     */
    @SerializedName("id")
    @PrimaryKey
    @NonNull
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * Stored as the long from the JSON with no time-zone adjustment applied here; timeZone and gmt
     * are kept beside it as separate values.
     */
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("endTime")
    private long endTime;
    @SerializedName("timeZone")
    private String timeZone;
    @SerializedName("gmt")
    private int gmt;
    @SerializedName("repeatRules")
    private String repeatRules;
    @SerializedName("meetingId")
    private String meetingId;
    /**
     * These wrapper Booleans stay null when the JSON omits them, unlike the primitive flags, which
     * read false.
     */
    @SerializedName("random")
    private Boolean random;
    @SerializedName("addToCalendar")
    private Boolean addToCalendar;
    /**
     * The "data" key is kept as an unparsed string.
     */
    @SerializedName("data")
    private String data;
    @SerializedName("calendarType")
    private int calendarType;
    /**
     * Gson keeps this initializer of 17 when the key is absent, because it starts from the
     * no-argument constructor; a Schedule built in code also starts at 17.
     */
    @SerializedName("type")
    private int type = 17;
    @SerializedName("selfCreated")
    private boolean selfCreated;
    @SerializedName("securityOption")
    private SecurityOption securityOption;
    @SerializedName("events")
    private List<ScheduleEvent> events;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public int getGmt() {
        return gmt;
    }

    public String getRepeatRules() {
        return repeatRules;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public Boolean getRandom() {
        return random;
    }

    public Boolean getAddToCalendar() {
        return addToCalendar;
    }

    public String getData() {
        return data;
    }

    /**
     * Null when the JSON had no "securityOption" key, in which case none of SecurityOption's
     * defaults apply.
     */
    public SecurityOption getSecurityOption() {
        return securityOption;
    }

    /**
     * Null when the JSON had no "events" key; an empty array gives an empty list.
     */
    public List<ScheduleEvent> getEvents() {
        return events;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setGmt(int gmt) {
        this.gmt = gmt;
    }

    public void setRepeatRules(String repeatRules) {
        this.repeatRules = repeatRules;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setRandom(Boolean random) {
        this.random = random;
    }

    public void setAddToCalendar(Boolean addToCalendar) {
        this.addToCalendar = addToCalendar;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(int calendarType) {
        this.calendarType = calendarType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelfCreated() {
        return selfCreated;
    }

    public void setSelfCreated(boolean selfCreated) {
        this.selfCreated = selfCreated;
    }

    public void setSecurityOption(SecurityOption securityOption) {
        this.securityOption = securityOption;
    }

    public void setEvents(List<ScheduleEvent> events) {
        this.events = events;
    }

    /**
     * Defaults apply when a key is missing from the JSON. Meeting lock, join-before-host and
     * watermark start true; host-only sharing and member recording start false; sipPin starts
     * null. allowMemberRecording has a getter but no setter, so only parsing or the converter
     * changes it. Serializable lets an instance pass through Java serialization.
     */
    public static class SecurityOption implements Serializable {
        @SerializedName("password")
        private String password;
        @SerializedName("meetingLock")
        private boolean meetingLock = true;
        @SerializedName("joinBeforeHost")
        private boolean joinBeforeHost = true;
        @SerializedName("waterMark")
        private boolean waterMark = true;
        @SerializedName("onlyHostShareScreen")
        private boolean onlyHostShareScreen = false;
        @SerializedName("sip_pin")
        private String sipPin = null;
        @SerializedName("allowMemberRecording")
        private boolean allowMemberRecording = false;

        public String getPassword() {
            return password;
        }

        public boolean isMeetingLock() {
            return meetingLock;
        }

        public boolean isJoinBeforeHost() {
            return joinBeforeHost;
        }

        public boolean isWaterMark() {
            return waterMark;
        }

        public boolean isOnlyHostShareScreen() {
            return onlyHostShareScreen;
        }

        public String getSipPin() {
            return sipPin;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setMeetingLock(boolean meetingLock) {
            this.meetingLock = meetingLock;
        }

        public void setJoinBeforeHost(boolean joinBeforeHost) {
            this.joinBeforeHost = joinBeforeHost;
        }

        public void setWaterMark(boolean waterMark) {
            this.waterMark = waterMark;
        }

        public void setOnlyHostShareScreen(boolean onlyHostShareScreen) {
            this.onlyHostShareScreen = onlyHostShareScreen;
        }

        public void setSipPin(String sipPin) {
            this.sipPin = sipPin;
        }

        public boolean isAllowMemberRecording() {
            return allowMemberRecording;
        }
    }

    /**
     * One start and end pair, taken from the "startTime" and "endTime" keys inside each entry of
     * "events"; both read 0 when a key is missing.
     */
    public static class ScheduleEvent implements Serializable {
        @SerializedName("startTime")
        private long eventStartTime = 0L;
        @SerializedName("endTime")
        private long eventEndTime = 0L;

        public long getEventStartTime() {
            return eventStartTime;
        }

        public long getEventEndTime() {
            return eventEndTime;
        }

        public void setEventStartTime(long eventStartTime) {
            this.eventStartTime = eventStartTime;
        }

        public void setEventEndTime(long eventEndTime) {
            this.eventEndTime = eventEndTime;
        }
    }
}
