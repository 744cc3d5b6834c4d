/*
 * Android platform helpers: turning off an activity's pending transition animation and checking
 * the running API level.
 */
package app.velrania.controller.util;

import android.app.Activity;
import android.os.Build;

public class OSUtils {

    public static void removeTransition(Activity activity) {
        // A null activity is ignored.
        if (activity != null) {
            // Zero for both the enter and exit animations means the transition just started or
            // finished runs with no animation.
            activity.overridePendingTransition(0, 0);
        }
    }

    public static boolean hasNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean hasMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
