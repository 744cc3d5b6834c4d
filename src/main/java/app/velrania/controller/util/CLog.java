/*
 * Logging wrappers around android.util.Log with one fixed tag, each building its message with
 * String.format and the given arguments. Formatting exceptions are caught and passed to
 * onFormatError instead of being thrown. Every level first checks logToAdb and returns when it is
 * false.
 */
package app.velrania.controller.util;

import android.util.Log;

public class CLog {

    public static final String TAG = "TeamLinkController";

    public static void d(final String message, Object... values) {
        if (!logToAdb()) {
            return;
        }
        try {
            Log.d(TAG, String.format(message, values));
        } catch (Exception e) {
            onFormatError(e, message);
        }
    }

    public static void v(final String message, Object... values) {
        if (!logToAdb()) {
            return;
        }
        try {
            Log.v(TAG, String.format(message, values));
        } catch (Exception e) {
            onFormatError(e, message);
        }
    }

    public static void i(final String message, Object... values) {
        try {
            if (!logToAdb()) {
                return;
            }
            final String formattedMessage = String.format(message, values);
            final int maxLogOneTime = 3 * 1024;     //超过3K的log要分段
            int currentIndex = 0;
            final int messageLength = formattedMessage.length();
            // Long messages are split into 3072-character chunks; for example, 7000 characters log
            // as 0–3072, 3072–6144 and 6144–7000, which is three calls.
            if (messageLength > maxLogOneTime) {
                while (currentIndex < messageLength) {
                    int end = currentIndex + maxLogOneTime;
                    if (end < messageLength) {
                        Log.i(TAG, formattedMessage.substring(currentIndex, end));
                    } else {
                        Log.i(TAG, formattedMessage.substring(currentIndex, messageLength));
                    }
                    currentIndex += maxLogOneTime;
                }
            } else {
                Log.i(TAG, formattedMessage);
            }
        } catch (Exception e) {
            onFormatError(e, message);
        }
    }

    public static void w(final String message, Object... values) {
        if (!logToAdb()) {
            return;
        }
        try {
            Log.w(TAG, String.format(message, values));
        } catch (Exception e) {
            onFormatError(e, message);
        }
    }

    public static void e(final String message, Object... values) {
        try {
            if (!logToAdb()) {
                return;
            }
            Log.e(TAG, String.format(message, values));
        } catch (Exception e) {
            onFormatError(e, message);
        }
    }

    /**
     * The raw message is appended straight after the exception text, with no separator.
     */
    static void onFormatError(Exception e, final String message) {
        Log.e(TAG, e.getMessage() + message);
    }

    /**
     * Returns a constant false, so every level returns before formatting; changing this turns on
     * all levels at once.
     */
    public static boolean logToAdb() {
        return false;
    }
}
