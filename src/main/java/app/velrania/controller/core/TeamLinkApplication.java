/*
 * Acts as the process-wide hub that receives injected services, listens on the default EventBus
 * and decides which screen to show for pairing, network, MQTT, endpoint, ping, toast, update and
 * touch events. onCreate stores the singleton, builds the delegate, registers with EventBus, the
 * crash handler and the network receiver, starts an inactivity timer and observes the process
 * lifecycle. The timer is sleepRunnable posted on a main-thread handler: it restarts on foreground
 * and touch, stops on background, and when it fires it opens SleepActivity and publishes a
 * SleepRequest. Pairing goes checkPairStatus, then drone.onPair, then tryConnectMqtt, which hands
 * the broker address to the drone, and every failure leads to onUnpaired.
 */
package app.velrania.controller.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.velrania.controller.R;
import app.velrania.controller.api.PairService;
import app.velrania.controller.api.request.GetBrokerRequest;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.MeetingRoomRepository;
import app.velrania.controller.event.EndpointDisconnectedEvent;
import app.velrania.controller.event.MqttConnectionChangeEvent;
import app.velrania.controller.event.NetworkChangeEvent;
import app.velrania.controller.event.PingEvent;
import app.velrania.controller.event.ToastEvent;
import app.velrania.controller.event.UnpairedEvent;
import app.velrania.controller.event.UpdateEvent;
import app.velrania.controller.event.UserTouchEvent;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.mqtt.request.AccountInfoRequest;
import app.velrania.controller.mqtt.request.PongRequest;
import app.velrania.controller.mqtt.request.SleepRequest;
import app.velrania.controller.mqtt.request.UpdateRequest;
import app.velrania.controller.mqtt.request.WakeRequest;
import app.velrania.controller.ui.DisconnectedActivity;
import app.velrania.controller.ui.LoadingActivity;
import app.velrania.controller.ui.NoNetworkActivity;
import app.velrania.controller.ui.SleepActivity;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.AppExecutors;
import app.velrania.controller.util.CLog;
import app.velrania.controller.util.CrashHandler;
import app.velrania.controller.util.NetworkUtil;
import app.velrania.controller.util.OSUtils;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamLinkApplication extends DaggerApplication implements LifecycleObserver {

    @Inject
    AppExecutors appExecutors;

    @Inject
    ApiHandler apiHandler;

    @Inject
    PairService pairService;

    @Inject
    Authenticator authenticator;

    @Inject
    MeetingRoomRepository meetingRoomRepository;

    @Inject
    Drone drone;

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static TeamLinkApplication instance;

    ApplicationDelegate delegate;

    /**
     * Held weakly so a finished activity can still be collected; null until the first
     * updateCurrentActivity, and get() can return null later.
     */
    private WeakReference<TeamLinkActivity> currentActivity;

    public static List<Activity> activityList = new ArrayList<>();

    public static boolean showUpdateDialog = true;

    /**
     * 300 * 1000 ms = 300,000 ms, five minutes of inactivity before the sleep screen.
     */
    public static final long SLEEP_INTERVAL = 300 * 1000;

    /**
     * Bound to the main looper, so sleepRunnable runs on the UI thread where starting an activity
     * is allowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Kept as one final instance because removeCallbacks cancels only posts of this same Runnable
     * object.
     */
    private final Runnable sleepRunnable = () -> goToSleep();

    public static TeamLinkApplication getInstance() {
        return instance;
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The component built here is what DaggerApplication uses to fill the @Inject fields of
        // this class.
        return DaggerApplicationComponent.builder().application(this).build();
    }

    @Override
    public void onCreate() {
        // Must come first: DaggerApplication injects the fields during super.onCreate, so
        // authenticator, meetingRoomRepository and drone are null before it.
        super.onCreate();
        instance = this;
        delegate = new ApplicationDelegate(authenticator, meetingRoomRepository, drone);
        // Without this registration none of the @Subscribe handlers below receive events.
        EventBus.getDefault().register(this);

        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.initCrashHandler(this);

        NetworkUtil.registerReceiver(getApplicationContext());

        // Arms the first inactivity timer at launch, with the same five minutes as SLEEP_INTERVAL.
        handler.postDelayed(sleepRunnable, 300 * 1000);

        // From here on, process-wide ON_START and ON_STOP call onForeground and onBackground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    public ApplicationDelegate getDelegate() {
        return delegate;
    }

    public void updateCurrentActivity(TeamLinkActivity teamLinkActivity) {
        this.currentActivity = new WeakReference<>(teamLinkActivity);
    }

    /**
     * Returns null both when no activity was ever recorded and when the recorded one has been
     * collected.
     */
    public TeamLinkActivity getCurrentActivity() {
        if (currentActivity == null) {
            return null;
        }
        return currentActivity.get();
    }

    /**
     * The pair service is queried through apiHandler; a non-empty endpoint id marks the drone
     * paired and starts the broker lookup, while a null topic, an empty id or an error response
     * all lead to onUnpaired.
     */
    public void checkPairStatus() {
        apiHandler.handle(pairService.getPairStatus(), (topic) -> {
            CLog.i("TeamLinkApplication checkPairStatus success");
            if (topic != null && !TextUtils.isEmpty(topic.getEndpointId())) {
                drone.onPair(topic.getEndpointId());
                tryConnectMqtt();
            } else {
                onUnpaired();
            }
        }, (errorResponse) -> {
            CLog.e("TeamLinkApplication checkPairStatus failed");
            onUnpaired();
        });

    }

    private void tryConnectMqtt() {
        // Only a paired drone that is not yet connected asks for a broker, so repeated calls while
        // connected send no request.
        if (drone.isPaired() && !drone.isConnected()) {
            GetBrokerRequest request = new GetBrokerRequest("topic/" +drone.getEndpointId());
            apiHandler.handle(pairService.getBrokerAddress(request), (getBrokerResponse) -> {
                // The address and the websocket port are joined with a colon, e.g. address
                // "broker" and port 8083 give "broker:8083".
                String brokerAddress = getBrokerResponse.getBrokerAddress() + ":" + getBrokerResponse.getPorts().getWs();
                drone.onBrokerAddress(brokerAddress);
            }, (errorResponse) -> {
                CLog.e("TeamLinkApplication getBrokerAddress failed");
            });
        }
    }

    /**
     * Clears pairing on the drone first, then tells the visible activity, if one is still alive.
     */
    private void onUnpaired() {
        drone.onUnpair();
        if (!(currentActivity == null || currentActivity.get() == null)) {
            currentActivity.get().onUnpaired();
        }
    }


    /**
     * On return to the foreground, a showing sleep screen is closed, the timer restarts and the
     * drone is told to wake.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onForeground() {

        if( getCurrentActivity() instanceof SleepActivity) {
            getCurrentActivity().finish();
            OSUtils.removeTransition( getCurrentActivity());
        }

        // Removing before posting keeps at most one pending sleep timer.
        handler.removeCallbacks(sleepRunnable);
        handler.postDelayed(sleepRunnable, SLEEP_INTERVAL);
        drone.publish(new WakeRequest());

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onBackground() {
        // Stops the timer so the sleep screen is not opened while the process is in the
        // background; onForeground arms it again.
        handler.removeCallbacks(sleepRunnable);
    }


    /**
     * Runs on a background thread, so the current activity's onUnpaired is called off the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(UnpairedEvent event) {
        onUnpaired();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkChangeEvent networkChangeEvent) {

        // Only a lost connection is acted on; a regained connection is ignored here.
        if (!networkChangeEvent.isConnected()) {
            // Already on the no-network screen, so it is not started again.
            if (currentActivity != null && currentActivity.get() instanceof NoNetworkActivity) {
                return;
            }
            Intent intent = new Intent(this, NoNetworkActivity.class);
            // NEW_TASK is required when starting from the application context, and CLEAR_TASK
            // drops the existing back stack so this screen is left alone.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            if (currentActivity != null) {
                OSUtils.removeTransition(currentActivity.get());
            }
            Toast.makeText(this, R.string.no_network_toast, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MqttConnectionChangeEvent mqttConnectionChangeEvent) {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(this);
        CLog.i("MqttConnectionChangeEvent drone idPaired: " + drone.isPaired());
        CLog.i("MqttConnectionChangeEvent drone isConnected: " + mqttConnectionChangeEvent.isConnected());
        CLog.i("MqttConnectionChangeEvent network isConnected: " + isNetworkAvailable);
        // A disconnect leads to the disconnected screen only when the network is up and the drone
        // is paired; a lost network is handled by the NetworkChangeEvent handler instead.
        if (!mqttConnectionChangeEvent.isConnected() && isNetworkAvailable && drone.isPaired()) {

            // Unlike the endpoint handler, a null currentActivity counts as not away here, so with
            // no recorded activity nothing is started, and currentActivity is non-null at the
            // removeTransition call.
            boolean awayFromDisconnected = currentActivity != null && !(currentActivity.get() instanceof DisconnectedActivity); //not show it upon do this page
            boolean awayFromLoading = currentActivity == null || !(currentActivity.get() instanceof LoadingActivity);//not show it when in loading
            if (awayFromDisconnected && awayFromLoading) {
                Intent intent = new Intent(this, DisconnectedActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                OSUtils.removeTransition(currentActivity.get());
            }

        } else if (mqttConnectionChangeEvent.isConnected() && isNetworkAvailable && drone.isPaired()) {
            // Account info is pushed on reconnect only for a logged-in account, since
            // publishAccountInfo reads the account without a null check.
            if (authenticator.getAccount() != null) {
                publishAccountInfo();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EndpointDisconnectedEvent endpointDisconnectedEvent) {
        // Here a null currentActivity counts as away, so the screen is opened even before any
        // activity is recorded, which is why removeTransition is guarded below.
        boolean awayFromDisconnected = currentActivity == null || !(currentActivity.get() instanceof DisconnectedActivity); //not show it upon do this page
        boolean awayFromLoading = currentActivity == null || !(currentActivity.get() instanceof LoadingActivity);//not show it when in loading
        if (awayFromDisconnected && awayFromLoading) {
            Intent intent = new Intent(this, DisconnectedActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            if (currentActivity != null) {
                OSUtils.removeTransition(currentActivity.get());
            }
        }

    }

    /**
     * Every ping is answered with a pong, and an authenticated account's details are sent with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PingEvent pingEvent) {
        PongRequest pongRequest = new PongRequest();
        drone.publish(pongRequest);

        if(authenticator.isAuthenticated()) {
            AccountInfoRequest accountInfoRequest = new AccountInfoRequest();
            accountInfoRequest.setAvatarId(authenticator.getAccount().getAvatarId());
            accountInfoRequest.setAvatarUrl(authenticator.getAccount().getAvatarUrl());
            accountInfoRequest.setEmail(authenticator.getAccount().getEmail());
            accountInfoRequest.setUsername(authenticator.getAccount().getUsername());
            accountInfoRequest.setName(authenticator.getAccount().getName());
            accountInfoRequest.setPlanCode(authenticator.getAccount().getPlanCode());
            accountInfoRequest.setId(authenticator.getAccount().getId());
            drone.publish(accountInfoRequest);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToastEvent toastEvent) {
        // A resource id of 0 means no resource, so the raw content is shown; otherwise a non-empty
        // p0 fills the string's format argument, e.g. "Joined %s" with p0 "Room A" shows "Joined
        // Room A".
        if (toastEvent.getResId() != 0 ) {
            if (TextUtils.isEmpty(toastEvent.getP0())) {
                Toast.makeText(this, getString(toastEvent.getResId()), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getString(toastEvent.getResId(), toastEvent.getP0()), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, toastEvent.getContent(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateEvent updateEvent) {
        // The dialog is built on the current activity, because it needs an activity window rather
        // than the application context.
        AlertDialog alert = new AlertDialog.Builder(getCurrentActivity()).create();
        alert.setTitle(getString(R.string.newVersion_title));
        alert.setMessage(getString(R.string.newVersion_message, updateEvent.getUpdate().getVersion()));
        // "Later" only dismisses the dialog.
        alert.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.newVersion_later), (dialogInterface, i) -> {

        });

        // "Now" asks the drone to start the update by publishing an UpdateRequest.
        alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.newVersion_now), (dialogInterface, i) -> {
            UpdateRequest updateRequest = new UpdateRequest();
            drone.publish(updateRequest);
        });

        alert.show();

    }

    /**
     * A touch has the same effect as returning to the foreground: it closes the sleep screen,
     * restarts the timer and sends a wake request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserTouchEvent event) {
        if( getCurrentActivity() instanceof SleepActivity) {
            getCurrentActivity().finish();
            OSUtils.removeTransition( getCurrentActivity());
        }
        handler.removeCallbacks(sleepRunnable);
        handler.postDelayed(sleepRunnable, SLEEP_INTERVAL);
        drone.publish(new WakeRequest());
    }

    /**
     * Copies seven account fields into one request; the caller must make sure getAccount is
     * non-null.
     */
    private void publishAccountInfo() {
        AccountInfoRequest accountInfoRequest = new AccountInfoRequest();
        accountInfoRequest.setAvatarId(authenticator.getAccount().getAvatarId());
        accountInfoRequest.setAvatarUrl(authenticator.getAccount().getAvatarUrl());
        accountInfoRequest.setEmail(authenticator.getAccount().getEmail());
        accountInfoRequest.setUsername(authenticator.getAccount().getUsername());
        accountInfoRequest.setName(authenticator.getAccount().getName());
        accountInfoRequest.setPlanCode(authenticator.getAccount().getPlanCode());
        accountInfoRequest.setId(authenticator.getAccount().getId());
        drone.publish(accountInfoRequest);
    }

    /**
     * Opens the sleep screen from the current activity and then tells the drone to sleep; the
     * timer is not posted again here, so it fires once until a touch or foreground arms it.
     */
    private void  goToSleep() {
        try {
            Intent intent = new Intent();
            intent.setClass(getCurrentActivity(), SleepActivity.class);
            getCurrentActivity().startActivity(intent);
            drone.publish(new SleepRequest());
            OSUtils.removeTransition(getCurrentActivity());
        }catch (Exception ex) {
            //ignore
        }
    }

}
