/*
 * Request body carrying a sign-in ID token, written to JSON as id_token.
 */
package app.velrania.controller.api.request;

import com.google.gson.annotations.SerializedName;

public class GoogleSignInRequest {
    @SerializedName("id_token")
    private String idToken;

    public GoogleSignInRequest(String idToken) {
        this.idToken = idToken;
    }
}
