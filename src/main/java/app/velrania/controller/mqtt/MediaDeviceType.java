/*
 * Gson maps the JSON strings audioinput, audiooutput and videoinput onto these three device kinds
 * and back.
 */
package app.velrania.controller.mqtt;

import com.google.gson.annotations.SerializedName;

public enum MediaDeviceType {
    @SerializedName("audioinput")
    AUDIO_INPUT,
    @SerializedName("audiooutput")
    AUDIO_OUTPUT,
    @SerializedName("videoinput")
    VIDEO_IUPUT
}
