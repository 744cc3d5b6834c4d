/*
 * Request body carrying a file extension under the JSON key ext.
 */
package app.velrania.controller.api.request;

import com.google.gson.annotations.SerializedName;

public class CreateAvatarRequest {
    @SerializedName("ext")
    private String ext;

    public CreateAvatarRequest(String ext) {
        this.ext = ext;
    }
}
