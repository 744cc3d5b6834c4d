/*
 * Gson maps the four mute transition strings, including hyphenated hold-on and hold-off, onto
 * these constants and back.
 */
package app.velrania.controller.mqtt;

import com.google.gson.annotations.SerializedName;

public enum MuteTransition {
    @SerializedName("on")
    ON,
    @SerializedName("off")
    OFF,
    @SerializedName("hold-on")
    HOLD_ON,
    @SerializedName("hold-off")
    HOLD_OFF
}
