/*
 * Turns epoch-millisecond timestamps and ISO 8601 strings into English display text, and computes
 * the start of today. Each call builds its own SimpleDateFormat, so no formatter is shared between
 * threads. Every method uses the device's default time zone.
 */
package app.velrania.controller.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * A 12-hour clock with an AM/PM marker: 14:05 becomes '02:05 PM'.
     */
    private static final String TIME_PATTERN = "hh:mm a";
    /**
     * Short weekday, short month, day without a leading zero, and four-digit year.
     */
    private static final String SCHEDULE_DATE_PATTERN = "EEE, MMM d, yyyy";
    private static final String PLAN_DATE_PATTERN = "MMM d, yyyy";

    public static String formatMessageDate(long timestamp) {
        return new SimpleDateFormat(TIME_PATTERN, Locale.US).format(new Date(timestamp));
    }

    public static String formatTranscriptDate(String isoTime) {
        // Null and unparsable input both give an empty string rather than an exception.
        if (isoTime == null) {
            return "";
        }
        try {
            Date date = SystemUtils.buildIso8601Format().parse(isoTime);
            return new SimpleDateFormat(TIME_PATTERN, Locale.US).format(date);
        } catch (ParseException e) {
            return "";
        }
    }

    public static String formatScheduleDate(long timestamp) {
        return new SimpleDateFormat(SCHEDULE_DATE_PATTERN, Locale.US).format(new Date(timestamp));
    }

    public static String formatPlanDate(Long timestamp) {
        // A null timestamp gives empty text instead of throwing.
        if (timestamp == null) {
            return "";
        }
        return new SimpleDateFormat(PLAN_DATE_PATTERN, Locale.US).format(new Date(timestamp));
    }

    /**
     * Returns midnight at the start of the current day in the default time zone, in epoch
     * milliseconds.
     */
    public static long getDateOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
