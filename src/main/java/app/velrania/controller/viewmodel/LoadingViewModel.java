/*
 * Runs the startup check that decides whether the paired endpoint is reachable. checkPairStatus
 * asks PairService for the pairing and records a paired endpoint in Drone. An existing MQTT
 * connection is then pinged, a missing one is connected, or a missing broker address is requested
 * first. Connection and pong results arrive as EventBus events on the main thread. finished is set
 * true on each ending path (unpaired, error, disconnect, pong or a five-second timeout), and
 * isEndpointOnline tells the caller whether a pong came.
 */
package app.velrania.controller.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.velrania.controller.api.PairService;
import app.velrania.controller.api.request.GetBrokerRequest;
import app.velrania.controller.core.EventBusViewModel;
import app.velrania.controller.event.MqttConnectionChangeEvent;
import app.velrania.controller.event.PongEvent;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.mqtt.request.PingRequest;
import app.velrania.controller.mqtt.request.QueryStateRequest;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.CLog;

import javax.inject.Inject;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoadingViewModel extends EventBusViewModel {
    public MutableLiveData<Boolean> finished = new MutableLiveData<>();
    public MutableLiveData<String> message = new MutableLiveData<>();

    /**
     * Main-looper handler, so the delayed ping and the timeout both run on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so that removeCallbacks in the pong handler can cancel every pending
     * timeout.
     */
    private Runnable finishRunnable = () -> finished.postValue(true);

    private final PairService pairService;
    private final Drone drone;
    private final ApiHandler apiHandler;

    private boolean isEndpointOnline = false;
    /**
     * Time of the last ping sent, with 0 meaning none; used to send at most one ping per second.
     */
    private long lastPing = 0;

    @Inject
    public LoadingViewModel(PairService pairService,
                            Drone drone,
                            ApiHandler apiHandler) {
        this.pairService = pairService;
        this.drone = drone;
        this.apiHandler = apiHandler;
    }

    public void checkPairStatus() {
        apiHandler.handle(
                pairService.getPairStatus(),
                response -> {
                    CLog.i("LoadingViewModel checkPairStatus success");
                    // A null body or an empty endpoint id is treated the same as being unpaired.
                    if (response == null || TextUtils.isEmpty(response.getEndpointId())) {
                        onUnpaired();
                        return;
                    }
                    drone.onPair(response.getEndpointId());
                    tryConnectMqtt();
                },
                error -> {
                    // 404002 clears the pairing, and its message is shown only if Drone still
                    // considered itself paired. Any other error finishes without touching the
                    // pairing.
                    if (error.getCode() == 404002) {
                        CLog.e("LoadingViewModel checkPairStatus failed");
                        if (drone.isPaired()) {
                            message.postValue(error.getMessage());
                        }
                        onUnpaired();
                    } else {
                        CLog.e("LoadingViewModel checkPairStatus other error, code: " + error.getCode() + ", message: " + error.getMessage());
                        finished.postValue(true);
                    }
                }
        );
    }

    public boolean isEndpointOnline() {
        return isEndpointOnline;
    }

    public boolean isMqttConnected() {
        return drone.isConnected();
    }

    public void queryState() {
        drone.publish(new QueryStateRequest());
    }

    private void tryConnectMqtt() {
        if (drone.hasBrokerAddress()) {
            if (drone.isConnected()) {
                pingEndpoint();
            } else {
                try {
                    // Success is reported later through MqttConnectionChangeEvent; only an
                    // immediate exception finishes here.
                    drone.connect();
                } catch (MqttException e) {
                    CLog.e("LoadingViewModel drone connect error: " + e.getMessage());
                    message.postValue(e.getMessage());
                    finished.postValue(true);
                }
            }
        } else {
            String topic = "topic/" + drone.getEndpointId();

            apiHandler.handle(
                    pairService.getBrokerAddress(new GetBrokerRequest(topic)),
                    response -> {
                        CLog.i("LoadingViewModel getBrokerAddress success");
                        // The address is the broker plus the websocket port; for example, broker b
                        // and port 8083 give b:8083. This path stops after handing the address to
                        // Drone.
                        String address = response.getBrokerAddress() + ":" + response.getPorts().getWs();
                        drone.onBrokerAddress(address);
                    },
                    error -> {
                        CLog.e("LoadingViewModel getBrokerAddress failed");
                        message.postValue(error.getMessage());
                        finished.postValue(true);
                    }
            );
        }
    }

    private void onUnpaired() {
        drone.onUnpair();
        finished.postValue(true);
    }

    /**
     * Every call schedules another five-second timeout, but a new ping goes out only if none was
     * sent yet or more than 1000 ms have passed. For example, calls at 0 ms and 500 ms queue two
     * timeouts and send one ping.
     */
    private void pingEndpoint() {
        // Finish anyway if no pong arrives within 5 seconds
        handler.postDelayed(finishRunnable, 5000);
        if (lastPing == 0 || System.currentTimeMillis() - lastPing > 1000) {
            lastPing = System.currentTimeMillis();
            drone.publish(new PingRequest());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MqttConnectionChangeEvent event) {
        if (event.isConnected()) {
            // A successful connection triggers a ping 100 ms later; a lost one ends loading
            // immediately with the endpoint still offline.
            handler.postDelayed(() -> pingEndpoint(), 100);
        } else {
            finished.setValue(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PongEvent event) {
        // Cancels all pending timeouts before marking the endpoint online, so the timer does not
        // post finished again.
        handler.removeCallbacks(finishRunnable);
        isEndpointOnline = true;
        finished.setValue(true);
    }
}
