/*
 * Request body with name, avatar_id and data keys; a default Gson omits any of them passed as
 * null.
 */
package app.velrania.controller.api.request;

import com.google.gson.annotations.SerializedName;

public class UpdateUserInfoRequest {
    @SerializedName("name")
    private String name;
    @SerializedName("avatar_id")
    private String avatarId;
    @SerializedName("data")
    private String data;

    public UpdateUserInfoRequest(String name, String avatarId, String data) {
        this.name = name;
        this.avatarId = avatarId;
        this.data = data;
    }
}
