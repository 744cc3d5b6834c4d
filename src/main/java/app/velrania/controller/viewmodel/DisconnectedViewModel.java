/*
 * Drives a screen shown while the drone link is down: the user can retry the connection, query
 * state, unpair, or unbind from a private server. retry() sets processing and arms a 10-second
 * timeout. It then either pings over an existing MQTT connection, connects, or first fetches a
 * broker address from the pairing service. Connection, ping and pong events arrive on the main
 * thread and end the attempt through onFail(), which clears the timeout and processing. The
 * success paths also drop the pending forced reconnect and set finished.
 */
package app.velrania.controller.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.velrania.controller.api.AccountService;
import app.velrania.controller.api.PairService;
import app.velrania.controller.api.request.BindRequest;
import app.velrania.controller.api.request.GetBrokerRequest;
import app.velrania.controller.core.EventBusViewModel;
import app.velrania.controller.event.MqttConnectionChangeEvent;
import app.velrania.controller.event.MqttConnectionEvent;
import app.velrania.controller.event.PingEvent;
import app.velrania.controller.event.PongEvent;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.mqtt.request.PingRequest;
import app.velrania.controller.mqtt.request.QueryStateRequest;
import app.velrania.controller.mqtt.request.UnpairRequest;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.CLog;
import app.velrania.controller.util.DevPreference;

import javax.inject.Inject;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DisconnectedViewModel extends EventBusViewModel {
    private final AccountService accountService;
    private final PairService pairService;
    private final Drone drone;
    private final ApiHandler apiHandler;
    private final DevPreference devPreference;
    public MutableLiveData<Boolean> finished = new MutableLiveData<>();
    public MutableLiveData<String> message = new MutableLiveData<>();
    public MutableLiveData<Boolean> processing = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> unpaired = new MutableLiveData<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Timeout action for retry(). If nothing reaches onFail() within 10 seconds, processing goes
     * back to false.
     */
    private final Runnable cancelRunnable = () -> processing.postValue(false);
    /**
     * Kept as a field so the same instance can be passed to removeCallbacks. Handler matches
     * runnables by identity, so a new method reference would not remove the posted one.
     */
    private final Runnable reconnectRunnable = this::forceReconnect;

    @Inject
    public DisconnectedViewModel(AccountService accountService, PairService pairService, Drone drone,
                                 ApiHandler apiHandler, DevPreference devPreference) {
        this.accountService = accountService;
        this.pairService = pairService;
        this.drone = drone;
        this.apiHandler = apiHandler;
        this.devPreference = devPreference;
    }

    public void queryState() {
        drone.publish(new QueryStateRequest());
    }

    /**
     * Asks the server to unpair. Only on success is the unpair also published to the drone and the
     * local pairing dropped via onUnpair(). processing is cleared only on failure, so on success
     * it stays true while unpaired becomes true.
     */
    public void unpair() {
        processing.postValue(true);
        apiHandler.handle(pairService.unpair(), body -> {
            drone.publish(new UnpairRequest());
            drone.onUnpair();
            unpaired.postValue(true);
        }, response -> {
            message.postValue(response.getMessage());
            processing.postValue(false);
        });
    }

    /**
     * Runs only when a private server is configured; TextUtils.isEmpty is true for null and "", so
     * both return early. The outcome is only logged, never posted to LiveData.
     */
    public void unbind() {
        String privateServer = devPreference.getPrivateServer();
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

    public void retry() {
        processing.postValue(true);
        // Posted before branching, so every path, including ones that fail later, ends within 10
        // seconds. Calling retry() twice posts two timeouts, but removeCallbacks in onFail()
        // removes every pending copy.
        handler.postDelayed(cancelRunnable, 10 * 1000);
        if (drone.hasBrokerAddress()) {
            if (drone.isConnected()) {
                // The connection may be stale. If no ping, pong or connection-change event removes
                // this within 2 seconds, forceReconnect runs.
                handler.postDelayed(reconnectRunnable, 2000);
                pingEndpoint();
            } else {
                try {
                    // Only a synchronous MqttException is handled here. The MqttConnectionEvent
                    // subscriber pings on success and calls onFail() otherwise.
                    drone.connect();
                } catch (MqttException e) {
                    CLog.e("DisconnectedViewModel drone connect error: " + e.getMessage());
                    message.postValue(e.getMessage());
                    onFail();
                }
            }
        } else {
            GetBrokerRequest request = new GetBrokerRequest("topic/" + drone.getEndpointId());
            apiHandler.handle(pairService.getBrokerAddress(request), response -> {
                        CLog.e("DisconnectedViewModel getBrokerAddress success");
                        // Joins the broker field and its ws port as host:port; for example
                        // "broker" and 8083 give "broker:8083". processing stays true here until
                        // the timeout or an event clears it.
                        String address = response.getBrokerAddress() + ":" + response.getPorts().getWs();
                        drone.onBrokerAddress(address);
                    },
                    response -> {
                        CLog.e("DisconnectedViewModel getBrokerAddress failed");
                        message.postValue(response.getMessage());
                        onFail();
                    });
        }
    }

    private void pingEndpoint() {
        drone.publish(new PingRequest());
    }

    /**
     * Also ends successful attempts: the ping, pong and connection-change handlers call it before
     * setting finished.
     */
    private void onFail() {
        handler.removeCallbacks(cancelRunnable);
        processing.postValue(false);
    }

    /**
     * Errors are only logged; processing is left to the timeout or a later event.
     */
    private void forceReconnect() {
        try {
            drone.forceReconnect();
        } catch (MqttException e) {
            CLog.e("DisconnectedViewModel forceReconnect failed: " + e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MqttConnectionEvent event) {
        if (event.isSuccess()) {
            pingEndpoint();
        } else {
            onFail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MqttConnectionChangeEvent event) {
        if (event.isConnected()) {
            onFail();
            handler.removeCallbacks(reconnectRunnable);
            // setValue is allowed here because the subscriber runs on the main thread.
            finished.setValue(true);
        }
    }

    /**
     * A pong, like a ping below, is taken as proof the link works. It ends the attempt the same
     * way a connection change does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PongEvent event) {
        onFail();
        handler.removeCallbacks(reconnectRunnable);
        finished.setValue(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PingEvent event) {
        onFail();
        handler.removeCallbacks(reconnectRunnable);
        finished.setValue(true);
    }
}
