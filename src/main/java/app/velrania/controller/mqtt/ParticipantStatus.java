/*
 * Gson maps five participant status strings to these constants. The JSON value activespeaker has
 * no underscore, unlike the constant name.
 */
package app.velrania.controller.mqtt;

import com.google.gson.annotations.SerializedName;

public enum ParticipantStatus {
    @SerializedName("none")
    NONE,
    @SerializedName("audience")
    AUDIENCE,
    @SerializedName("speaker")
    SPEAKER,
    @SerializedName("activespeaker")
    ACTIVE_SPEAKER,
    @SerializedName("inactive")
    INACTIVE
}
