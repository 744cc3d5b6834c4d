/*
 * Request body carrying only a room password under the JSON key password.
 */
package app.velrania.controller.api.request;

import com.google.gson.annotations.SerializedName;

public class RoomEnterCheckRequest {
    @SerializedName("password")
    private String password;

    public RoomEnterCheckRequest(String password) {
        this.password = password;
    }
}
