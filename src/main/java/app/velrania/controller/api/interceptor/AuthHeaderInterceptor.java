/*
 * OkHttp interceptor that puts the Authenticator's current authorization value on each outgoing
 * request as the Authorization header.
 */
package app.velrania.controller.api.interceptor;

import android.text.TextUtils;

import app.velrania.controller.authenticator.Authenticator;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthHeaderInterceptor implements Interceptor {
    private final Authenticator authenticator;

    public AuthHeaderInterceptor(Authenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every request, so a new or cleared credential applies to the next call without
        // rebuilding the client.
        String authorization = authenticator.getAuthorization();
        // A null or empty value adds no header; otherwise header() replaces any Authorization
        // value already present.
        if (!TextUtils.isEmpty(authorization)) {
            request = request.newBuilder().header("Authorization", authorization).build();
        }
        return chain.proceed(request);
    }
}
