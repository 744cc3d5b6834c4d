/*
 * Holds the server's reply to an avatar creation request, read by Gson: an id plus two URLs taken
 * from the get_url and put_url keys.
 */
package app.velrania.controller.api.response;

import com.google.gson.annotations.SerializedName;

public class CreateAvatarResponse {
    private String id;
    @SerializedName(value = "get_url")
    private String getUrl;
    @SerializedName(value = "put_url")
    private String putUrl;

    public String getId() {
        return id;
    }

    public String getGetUrl() {
        return getUrl;
    }

    public String getPutUrl() {
        return putUrl;
    }
}
