/*
 * Static helpers over Android system services. They give the locale tag and device model, start
 * view intents without letting failures escape, and check Google Play services availability. They
 * also prepare an external cache directory, check connectivity and build a UTC ISO 8601 date
 * format.
 */
package app.velrania.controller.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class SystemUtils {

    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;

        // Joins language and country with a hyphen, e.g. "en-US"; when no country is set the
        // result ends in a bare hyphen, as in "en-".
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static void openLink(Context context, String link) {
        startActivitySafe(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * Any exception from starting the activity, such as no app handling the intent, is logged and
     * swallowed, so callers get no signal of failure.
     */
    public static void startActivitySafe(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            CLog.e(e.toString());
        }
    }

    public static boolean hasGoogleService(Context context) {
        int result = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context);
        return result == ConnectionResult.SUCCESS;
    }

    public static boolean ensureExternalCacheDir(Context context) {
        File targetDir = context.getExternalCacheDir();

        // When the external cache dir is unavailable, this falls back to a "cache" folder beside
        // the app's external files dir.
        if (targetDir == null) {
            File appExternalDir = context.getExternalFilesDir("");
            if (appExternalDir != null)
                targetDir = new File(appExternalDir.getParentFile(), "cache");
        }

        // Returns true whenever a directory path was found, whether or not mkdirs created it just
        // now or it already existed.
        if (targetDir != null) {
            targetDir.mkdirs();
            return true;
        }

        return false;
    }

    public static boolean checkWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null)
            return false;

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // True only when the active network is connected and is of Wi-Fi type; mobile data or no
        // active network gives false.
        return networkInfo != null &&
                networkInfo.isConnected() &&
                networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean checkNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null)
            return false;

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isConnected();
    }

    public static SimpleDateFormat buildIso8601Format() {
        // The Z is a literal, so it is the UTC zone set below that makes parsed and formatted
        // times UTC.
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return isoFormat;
    }
}
