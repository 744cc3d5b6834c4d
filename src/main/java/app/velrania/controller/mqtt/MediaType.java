/*
 * Gson reads and writes these two media kinds as the lowercase strings video and audio.
 */
package app.velrania.controller.mqtt;

import com.google.gson.annotations.SerializedName;

public enum MediaType {
    @SerializedName("video")
    VIDEO,
    @SerializedName("audio")
    AUDIO
}
