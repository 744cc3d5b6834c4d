/*
 * Watches every response. On HTTP 401 it resets the signed-in state in a fixed order, then returns
 * that same response to the caller. Every other status passes through unchanged.
 */
package app.velrania.controller.api.interceptor;

import android.content.Context;
import android.content.Intent;

import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.MeetingRoomRepository;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.mqtt.request.AccountInfoRequest;
import app.velrania.controller.ui.HomeActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * On a 401 answer the session is logged out as in DashboardViewModel.logout and the UI restarts at HomeActivity.
 */
public class UnauthorizedInterceptor implements Interceptor {
    private final Context context;
    private final Authenticator authenticator;
    private final Drone drone;
    private final MeetingRoomRepository repository;

    public UnauthorizedInterceptor(Context context, Authenticator authenticator, Drone drone,
                                   MeetingRoomRepository repository) {
        this.context = context;
        this.authenticator = authenticator;
        this.drone = drone;
        this.repository = repository;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Checked after proceed, so the request has already been sent and the caller still
        // receives the 401 response.
        if (response.code() == 401) {
            // Credential, stored meeting rooms and the Drone's account info request are handled
            // before navigation, so the restarted screen starts from the cleared state.
            authenticator.clearCredential();
            repository.clearMeetingRooms();
            drone.publish(new AccountInfoRequest());

            Intent intent = new Intent(context, HomeActivity.class);
            // The Context is not necessarily an Activity, so NEW_TASK is required to start one
            // from it; CLEAR_TASK drops the existing back stack so that HomeActivity stands alone.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        return response;
    }
}
