/*
 * Persists the controller's settings in one private SharedPreferences file, read and written
 * through typed getters and setters over string keys. The named flags for audio mute, video mute,
 * dual monitor and spotlight-only route through the generic boolean methods, and the breakout room
 * cache is stored as a Gson JSON string. Missing keys read back as false, 0, an empty string or
 * null, so callers never need to check whether a key exists first.
 */
package app.velrania.controller.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.velrania.controller.mqtt.model.BreakoutRoomCache;

import com.google.gson.Gson;

public class Preference {
    private final Gson gson = new Gson();

    private final Context context;

    public Preference(Context context) {
        this.context = context;
    }

    /**
     * Looks the preferences file up by name on every call; the platform hands back the same shared
     * instance for that name, so every method here sees one set of values.
     */
    private SharedPreferences get() {
        return context.getSharedPreferences("app.velrania.controller", Context.MODE_PRIVATE);
    }

    public void setBreakoutRoomCache(BreakoutRoomCache breakoutRoomCache) {
        // A null cache is stored as an empty string rather than removing the key, and
        // getBreakoutRoomCache maps that empty string back to null.
        if (breakoutRoomCache == null) {
            setString(Constants.PREF_BREAKOUT_ROOM_CACHE, "");
        } else {
            setString(Constants.PREF_BREAKOUT_ROOM_CACHE, gson.toJson(breakoutRoomCache));
        }
    }

    public BreakoutRoomCache getBreakoutRoomCache() {
        String json = get().getString(Constants.PREF_BREAKOUT_ROOM_CACHE, "");

        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            // Malformed stored JSON makes Gson throw here instead of returning null.
            return gson.fromJson(json, BreakoutRoomCache.class);
        }
    }

    public void setAudioMuted(boolean mute) {
        setBoolean(Constants.PREF_AUDIO_MUTED, mute);
    }

    public boolean getAudioMuted() {
        return getBoolean(Constants.PREF_AUDIO_MUTED);
    }

    public void setVideoMuted(boolean mute) {
        setBoolean(Constants.PREF_VIDEO_MUTED, mute);
    }

    public boolean getVideoMuted() {
        return getBoolean(Constants.PREF_VIDEO_MUTED);
    }

    public void setDualMonitor(boolean status) {setBoolean(Constants.PREF_DUAL_MONITOR, status);}

    public boolean getDualMonitor() {return getBoolean(Constants.PREF_DUAL_MONITOR);}

    public void setSpotlightOnly(boolean status) {
        setBoolean(Constants.PREF_SPOTLIGHT_ONLY, status);
    }

    public boolean getSpotlightOnly() {
        return getBoolean(Constants.PREF_SPOTLIGHT_ONLY);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a read
     * right after sees the new value, but no write failure is reported.
     */
    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = get().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor editor = get().edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key) {
        return get().getString(key, "");
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = get().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key) {
        return get().getInt(key, 0);
    }

    /**
     * Unset flags read as false, so every mute and mode setting starts off until it is set.
     */
    public boolean getBoolean(String key) {
        return get().getBoolean(key, false);
    }

    public void setLong(String key, long value) {
        SharedPreferences.Editor editor = get().edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public long getLong(String key) {
        return get().getLong(key, 0);
    }

    static class Constants {
        private static final String PREF_AUDIO_MUTED = "PREF_AUDIO_MUTED";
        private static final String PREF_VIDEO_MUTED = "PREF_VIDEO_MUTED";
        private static final String PREF_DUAL_MONITOR = "PREF_DUAL_MONITOR";
        private static final String PREF_SPOTLIGHT_ONLY = "PREF_SPOTLIGHT_ONLY";
        private static final String PREF_BREAKOUT_ROOM_CACHE = "PREF_BREAKOUT_ROOM_CACHE";
    }
}
