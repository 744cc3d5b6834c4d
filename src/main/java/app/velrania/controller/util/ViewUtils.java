/*
 * Display-metric helpers for converting dp to pixels and reading the screen size.
 */
package app.velrania.controller.util;

import android.content.Context;

public class ViewUtils {

    public static int dpToPxInt(Context context, float dp) {
        // Rounds to the nearest pixel: 16dp at density 2.625 is 42.0, which gives 42.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
