/*
 * Request body pairing an email with a code, under the keys email and code.
 */
package app.velrania.controller.api.request;

import com.google.gson.annotations.SerializedName;

public class VerifyCodeRequest {
    @SerializedName("email")
    private String email;
    @SerializedName("code")
    private String code;

    public VerifyCodeRequest(String email, String code) {
        this.email = email;
        this.code = code;
    }
}
