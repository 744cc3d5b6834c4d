/*
 * Drives pairing of this controller with a device. pair sends the code to the pair service, hands
 * the returned endpoint id to the Drone, then asks for the broker address for that endpoint and
 * passes it to the Drone as address plus WebSocket port. The attempt ends with an MQTT connection
 * event that arrives while waitingForConnection is set: a connected event publishes a PairRequest
 * carrying this device's name and sets paired, and a disconnected one fails. A 10-second timeout
 * posted on the main looper and each error path end in onFail, which clears the flag and the
 * processing state.
 */
package app.velrania.controller.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.velrania.controller.api.ApiDelegate;
import app.velrania.controller.api.request.GetBrokerRequest;
import app.velrania.controller.core.EventBusViewModel;
import app.velrania.controller.event.MqttConnectionChangeEvent;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.mqtt.request.PairRequest;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.CLog;
import app.velrania.controller.util.SystemUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PairViewModel extends EventBusViewModel {
    /**
     * processing is true from pair until success or onFail; error is reset to null at each new
     * attempt and holds the server's message after an API failure.
     */
    public MutableLiveData<Boolean> processing = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> paired = new MutableLiveData<>(false);
    public MutableLiveData<String> error = new MutableLiveData<>();

    private final ApiDelegate apiDelegate;
    private final Drone drone;
    private final ApiHandler apiHandler;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so that removeCallbacks can withdraw the timeout posted in pair; when
     * the timeout fires it only ends the attempt and sets no error.
     */
    private final Runnable cancelRunnable = this::onFail;
    /**
     * Raised only once the broker address is handed on, so onEvent ignores connection events from
     * before that point and after the attempt has ended; volatile makes writes from the callbacks
     * visible to onEvent on the main thread.
     */
    private volatile boolean waitingForConnection = false;

    @Inject
    public PairViewModel(ApiDelegate apiDelegate, Drone drone, ApiHandler apiHandler) {
        this.apiDelegate = apiDelegate;
        this.drone = drone;
        this.apiHandler = apiHandler;
    }

    public void pair(String code) {
        processing.setValue(true);
        error.setValue(null);
        // Ends the attempt when the server, the broker or the connection does not answer in time.
        handler.postDelayed(cancelRunnable, 10 * 1000);
        apiHandler.handle(apiDelegate.getPairService().pair(code),
                response -> {
                    if (response == null || TextUtils.isEmpty(response.getEndpointId())) {
                        CLog.e("PairViewModel pair returned no endpoint");
                        // An empty or missing endpoint id is treated as a failure, so the broker
                        // lookup below never runs with an empty topic.
                        onFail();
                        return;
                    }
                    CLog.i("PairViewModel pair success");
                    drone.onPair(response.getEndpointId());
                    getBrokerAddress();
                },
                response -> {
                    CLog.e("PairViewModel pair failed: " + response.getMessage());
                    error.postValue(response.getMessage());
                    onFail();
                });
    }

    private void getBrokerAddress() {
        // The topic is the endpoint id with a fixed prefix, so endpoint e1 gives topic/e1; pair
        // calls drone.onPair before it calls this method.
        GetBrokerRequest request = new GetBrokerRequest("topic/" + drone.getEndpointId());
        apiHandler.handle(apiDelegate.getPairService().getBrokerAddress(request),
                response -> {
                    CLog.i("PairViewModel getBrokerAddress success");
                    // The flag is raised before the address goes to the Drone, so onEvent does not
                    // drop a connection event that follows at once. For example, address host with
                    // ws port 8083 gives host:8083.
                    waitingForConnection = true;
                    drone.onBrokerAddress(response.getBrokerAddress() + ":" + response.getPorts().getWs());
                },
                response -> {
                    CLog.e("PairViewModel getBrokerAddress failed");
                    error.postValue(response.getMessage());
                    onFail();
                });
    }

    private void onFail() {
        // Uses postValue so that both the API callbacks and the main-thread timeout can call it;
        // removing the runnable keeps a pending timeout from firing again after an error has
        // already ended the attempt.
        handler.removeCallbacks(cancelRunnable);
        waitingForConnection = false;
        processing.postValue(false);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops a pending timeout so that onFail does not run against a cleared view model.
        handler.removeCallbacks(cancelRunnable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MqttConnectionChangeEvent event) {
        if (!waitingForConnection) {
            return;
        }
        if (!event.isConnected()) {
            // A disconnect during the wait fails at once instead of waiting for the timeout.
            onFail();
            return;
        }
        waitingForConnection = false;
        // The timeout is withdrawn before success is reported, so it cannot reset processing
        // afterwards.
        handler.removeCallbacks(cancelRunnable);

        PairRequest request = new PairRequest();
        request.setDeviceName(SystemUtils.getDeviceName());
        drone.publish(request);

        processing.setValue(false);
        paired.setValue(true);
    }
}
