/*
 * Checks the plan-code tests and date formatters against fixed inputs, including null and
 * unparseable ones.
 */
package app.velrania.controller.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.velrania.controller.R;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class PlanAndDateUtilsTest {

    @Test
    public void roomLicenceIsTheMonthlyOrYearlyRoomPlanAlone() {
        assertTrue(PlanUtils.isRoomLicenseMonthly("r-m") && PlanUtils.isRoomLicense("r-m"));
        assertTrue(PlanUtils.isRoomLicenseYearly("r-y") && PlanUtils.isRoomLicense("r-y"));
        assertFalse(PlanUtils.isRoomLicenseMonthly("r-y") || PlanUtils.isRoomLicenseYearly("r-m"));
        // A null plan code is not a room licence and, below, is named as the free plan.
        assertFalse(PlanUtils.isRoomLicense("free") || PlanUtils.isRoomLicense(null));
        assertEquals(R.string.roomLicenseTitle, PlanUtils.getPlanName("r-y"));
        assertEquals(R.string.planFree, PlanUtils.getPlanName(null));
    }

    @Test
    public void datesShowInTheFormatsTheScreensUse() {
        // Built in the default time zone, the same one the formatters are expected to read it in.
        long afternoon = new GregorianCalendar(2026, Calendar.DECEMBER, 18, 14, 5).getTimeInMillis();
        assertEquals("02:05 PM", DateUtils.formatMessageDate(afternoon));
        assertEquals("Fri, Dec 18, 2026", DateUtils.formatScheduleDate(afternoon));
        assertEquals("Dec 18, 2026", DateUtils.formatPlanDate(afternoon));
        // A missing plan date gives an empty string.
        assertEquals("", DateUtils.formatPlanDate(null));
        // An ISO 8601 string of the same instant formats like formatMessageDate of its
        // milliseconds.
        assertEquals(DateUtils.formatMessageDate(afternoon),
                DateUtils.formatTranscriptDate(SystemUtils.buildIso8601Format().format(afternoon)));
        // A digits-only string is not ISO 8601, so it gives an empty string.
        assertEquals("", DateUtils.formatTranscriptDate("1766066700000"));
        assertEquals("", DateUtils.formatTranscriptDate(null));
        Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(DateUtils.getDateOfToday());
        // getDateOfToday gives the start of today: the same calendar day as now, with hour,
        // minute, second and millisecond all zero.
        assertEquals(DateUtils.formatScheduleDate(System.currentTimeMillis()),
                DateUtils.formatScheduleDate(midnight.getTimeInMillis()));
        assertEquals(0, midnight.get(Calendar.HOUR_OF_DAY) + midnight.get(Calendar.MINUTE)
                + midnight.get(Calendar.SECOND) + midnight.get(Calendar.MILLISECOND));
    }
}
