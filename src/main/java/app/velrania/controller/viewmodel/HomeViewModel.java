/*
 * Backs the home screen's unpair and unbind actions, using the pairing and account services
 * through ApiHandler and the drone over MQTT. unpair() sets processing. On server success it
 * publishes an unpair to the drone, clears pairing via onUnpair() and sets unpaired; on failure it
 * clears processing and posts the server message. unbind() only runs with a private server
 * configured and just logs its result.
 */
package app.velrania.controller.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.velrania.controller.api.AccountService;
import app.velrania.controller.api.PairService;
import app.velrania.controller.api.request.BindRequest;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.mqtt.request.UnpairRequest;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.CLog;
import app.velrania.controller.util.DevPreference;

import javax.inject.Inject;

public class HomeViewModel extends ViewModel {
    private final AccountService accountService;
    private final PairService pairService;
    private final Drone drone;
    private final ApiHandler apiHandler;
    private final DevPreference devPreference;
    public MutableLiveData<Boolean> processing = new MutableLiveData<>(false);
    /**
     * Starts false, so observers see false until an unpair succeeds.
     */
    public MutableLiveData<Boolean> unpaired = new MutableLiveData<>(false);
    public MutableLiveData<String> message = new MutableLiveData<>();
    public MutableLiveData<String> roomIdToEnter = new MutableLiveData<>();
    public int roomStatusToEnter = 0;

    @Inject
    public HomeViewModel(AccountService accountService, PairService pairService, Drone drone,
                         ApiHandler apiHandler, DevPreference devPreference) {
        this.accountService = accountService;
        this.pairService = pairService;
        this.drone = drone;
        this.apiHandler = apiHandler;
        this.devPreference = devPreference;
    }

    public void unpair() {
        processing.postValue(true);
        // The drone is told only after the server accepts; a server failure publishes nothing to
        // it. On success processing is left true.
        apiHandler.handle(pairService.unpair(), body -> {
            drone.publish(new UnpairRequest());
            drone.onUnpair();
            unpaired.postValue(true);
        }, response -> {
            processing.postValue(false);
            message.postValue(response.getMessage());
        });
    }

    public void unbind() {
        String privateServer = devPreference.getPrivateServer();
        // TextUtils.isEmpty is true for null and "", so with no private server set no request is
        // sent.
        if (TextUtils.isEmpty(privateServer)) {
            return;
        }

        BindRequest request = new BindRequest(drone.getAuthorization());

        apiHandler.handle(accountService.unbind(request), body -> {
                    CLog.w("HomeViewModel unbind success");
                },
                response -> {
                    CLog.w("HomeViewModel unbind error: " + response.getMessage());
                });
    }
}
