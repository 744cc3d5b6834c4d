/*
 * Request body with only an email field, written by Gson under the key email.
 */
package app.velrania.controller.api.request;

import com.google.gson.annotations.SerializedName;

public class GetVerifyCodeRequest {
    @SerializedName("email")
    private String email;

    public GetVerifyCodeRequest(String email) {
        this.email = email;
    }
}
