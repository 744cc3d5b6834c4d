/*
 * Gson maps the five connection state strings to these constants. In JSON, passwordRequired is
 * camel case, unlike the others.
 */
package app.velrania.controller.mqtt;

import com.google.gson.annotations.SerializedName;

public enum StateType {
    @SerializedName("idle")
    IDLE,
    @SerializedName("connecting")
    CONNECTING,
    @SerializedName("passwordRequired")
    PASSWORD_REQUIRED,
    @SerializedName("connected")
    CONNECTED,
    @SerializedName("disconnecting")
    DISCONNECTING,
}
