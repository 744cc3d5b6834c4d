/*
 * Pairing code reply: the code plus expire_in and refresh_in values, both kept as strings; Gson
 * also accepts a JSON number there and keeps its text.
 */
package app.velrania.controller.api.response;

import com.google.gson.annotations.SerializedName;

public class PairCodeResponse {
    @SerializedName(value = "pair_code")
    private String code;
    @SerializedName(value = "expire_in")
    private String expire;
    @SerializedName(value = "refresh_in")
    private String refresh;

    public String getCode() {
        return code;
    }

    public String getExpire() {
        return expire;
    }

    public String getRefresh() {
        return refresh;
    }
}
