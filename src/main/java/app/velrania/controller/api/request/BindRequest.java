/*
 * Gson request body holding a single authorization string, under the JSON key authorization.
 */
package app.velrania.controller.api.request;

import com.google.gson.annotations.SerializedName;

public class BindRequest {
    @SerializedName("authorization")
    private String authorization;

    public BindRequest(String authorization) {
        this.authorization = authorization;
    }
}
