/*
 * String helpers that group meeting ids for display, build shareable room links and pick the
 * private server base URL.
 */
package app.velrania.controller.util;

import android.text.TextUtils;

import app.velrania.controller.data.MeetingRoom;

import org.apache.commons.codec.digest.DigestUtils;

public class StringUtils {

    public static String formatMeetingId(String meetingId) {
        if (TextUtils.isEmpty(meetingId))
            return meetingId;

        // Groups characters as 3, 3, then the rest, keeping at most 10: "123456789012" becomes
        // "123 456 7890", "12345" becomes "123 45", and ids of 3 or fewer characters come back
        // unchanged.
        if (meetingId.length() > 6)
            return meetingId.substring(0, 3) + " " + meetingId.substring(3, 6) + " " +
                    meetingId.substring(6, Math.min(10, meetingId.length()));

        if (meetingId.length() > 3)
            return meetingId.substring(0, 3) + " " + meetingId.substring(3);

        return meetingId;
    }

    public static String unformatMeetingId(String meetingId) {
        return meetingId.replace(" ", "");
    }

    public static String getRoomLink(MeetingRoom meetingRoom, String host) {
        String url = String.format("%s/%s", host, meetingRoom.getId());

        // A room password adds its MD5 hex digest as the p query parameter instead of the plain
        // password.
        if (!TextUtils.isEmpty(meetingRoom.getPassword())) {
            url += "?p=" + md5(meetingRoom.getPassword());
        }

        return url;
    }

    public static String md5(String value) {
        return DigestUtils.md5Hex(value);
    }

    public static String getPrivateServer(DevPreference devPreference) {
        String ip = devPreference.getPrivateServer();
        // A configured private server address gets plain http on port 1081; otherwise the fixed
        // default is returned.
        if (!TextUtils.isEmpty(ip)) return "http://" + ip + ":1081";

        return "https://m.meetings.example";
    }
}
