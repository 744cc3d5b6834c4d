/*
 * Adds the Drone's current authorization string as the Authorization header on each request, and
 * skips it when the string is null or empty.
 */
package app.velrania.controller.api.interceptor;

import android.text.TextUtils;

import app.velrania.controller.mqtt.Drone;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CodeAuthHeaderInterceptor implements Interceptor {
    private final Drone drone;

    public CodeAuthHeaderInterceptor(Drone drone) {
        this.drone = drone;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Fetched per call, so changes held by the Drone apply to the next request.
        String authorization = drone.getAuthorization();
        if (!TextUtils.isEmpty(authorization)) {
            // header() replaces any existing Authorization value rather than adding a second one.
            request = request.newBuilder().header("Authorization", authorization).build();
        }
        return chain.proceed(request);
    }
}
