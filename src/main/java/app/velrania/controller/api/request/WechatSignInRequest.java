/*
 * Request body carrying a single code string under the JSON key code.
 */
package app.velrania.controller.api.request;

import com.google.gson.annotations.SerializedName;

public class WechatSignInRequest {
    @SerializedName("code")
    private String code;

    public WechatSignInRequest(String code) {
        this.code = code;
    }
}
