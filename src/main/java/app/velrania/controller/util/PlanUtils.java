/*
 * Maps a plan code string to room-license checks and to a string resource for the plan's display
 * name.
 */
package app.velrania.controller.util;

import app.velrania.controller.R;

public class PlanUtils {
    private static final String ROOM_LICENSE_MONTHLY = "r-m";
    private static final String ROOM_LICENSE_YEARLY = "r-y";

    public static boolean isRoomLicense(String planCode) {
        return isRoomLicenseMonthly(planCode) || isRoomLicenseYearly(planCode);
    }

    public static boolean isRoomLicenseMonthly(String planCode) {
        // The match is exact and case-sensitive, and a null code matches neither license.
        return ROOM_LICENSE_MONTHLY.equals(planCode);
    }

    public static boolean isRoomLicenseYearly(String planCode) {
        return ROOM_LICENSE_YEARLY.equals(planCode);
    }

    public static int getPlanName(String planCode) {
        // Returns a resource ID, not text. Every code other than the two room-license codes,
        // including null, maps to the free plan.
        return isRoomLicense(planCode) ? R.string.roomLicenseTitle : R.string.planFree;
    }
}
