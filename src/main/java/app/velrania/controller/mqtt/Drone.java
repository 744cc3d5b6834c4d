/*
 * Keeps the controller's MQTT link to its paired endpoint. Pairing state lives in a Topic that is
 * mirrored to the database, and at most one current Paho async client talks over WebSocket to the
 * stored broker. onPair, onBrokerAddress and onUnpair tear down the current client under lock and
 * rewrite the Topic, and a connect succeeds only once both an endpoint id and a broker address are
 * known. The link counts as up only after connect and then subscribe both succeed. Requests go out
 * as JSON, and incoming messages are either posted to the event bus or handed to Honeycomb. lock
 * guards topic, client and connected, and each asynchronous callback first checks that its client
 * is still current, so callbacks from a replaced client are dropped.
 */
package app.velrania.controller.mqtt;

import android.content.Context;
import android.text.TextUtils;

import app.velrania.controller.api.response.EnterCheckNewResponse;
import app.velrania.controller.core.Component;
import app.velrania.controller.data.TeamLinkDao;
import app.velrania.controller.data.TeamLinkDataBase;
import app.velrania.controller.data.Topic;
import app.velrania.controller.event.AutoEnterCheckEvent;
import app.velrania.controller.event.EndpointDisconnectedEvent;
import app.velrania.controller.event.MqttConnectionChangeEvent;
import app.velrania.controller.event.MqttConnectionEvent;
import app.velrania.controller.util.CLog;
import app.velrania.controller.util.DiskIOThreadExecutor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;

public class Drone implements Component {
    /**
     * QoS 1, at least once, is used for both subscriptions and for every publish.
     */
    private static final int QOS = 1;
    /**
     * Both timeouts are in milliseconds: they bound the wait on a pending connect and the forced
     * disconnect in close.
     */
    private static final long QUIESCE_TIMEOUT = 1000;
    private static final long DISCONNECT_TIMEOUT = 1000;
    /**
     * Pending connect tokens per client. Entries are added on the connecting thread and removed on
     * diskIO outside lock, hence the concurrent map.
     */
    private final Map<MqttAsyncClient, IMqttToken> connecting = new ConcurrentHashMap<>();

    private final TeamLinkDataBase dataBase;
    private final Executor diskIO = new DiskIOThreadExecutor();
    private final Gson gson = new Gson();
    /**
     * Incoming EMQXResponse objects decode through DataObjectTypeAdapter, while the plain gson
     * only encodes outgoing requests.
     */
    private final Gson responseGson = new GsonBuilder()
            .registerTypeAdapter(EMQXResponse.class, new DataObjectTypeAdapter())
            .create();
    private final Honeycomb honeycomb = new Honeycomb();

    /**
     * Guards topic, client and connected. Disconnects and database writes are handed to diskIO
     * instead of running while it is held.
     */
    private final Object lock = new Object();
    /**
     * Never null. Before pairing it is an empty Topic, so every field except id is null.
     */
    private Topic topic = new Topic();
    /**
     * Set as soon as connect creates a client and cleared only by detach, so it also stops a
     * second connect while one is in flight.
     */
    private MqttAsyncClient client;
    /**
     * True only after the current client's subscriptions succeed.
     */
    private boolean connected;

    public Drone(TeamLinkDataBase dataBase, Context context) {
        this.dataBase = dataBase;
    }

    @Override
    public void start() {
        // The database read runs on the calling thread, before the lock is taken.
        Topic saved = dataBase.teamLinkDao().getFirstTopic();
        synchronized (lock) {
            // With no saved row the empty Topic stays, so connect below returns without creating a
            // client.
            if (saved != null) {
                topic = saved;
            }
        }
        // A failure here is only logged; unlike in onBrokerAddress, no failure event is posted.
        try {
            connect();
        } catch (MqttException e) {
            CLog.e("Drone connect failed: " + e.getMessage());
        }
    }

    @Override
    public void stop() {
        synchronized (lock) {
            // detach clears the state at once, while the actual disconnect happens later on
            // diskIO.
            close(detach());
        }
    }

    @Override
    public boolean shouldStart() {
        return true;
    }

    public boolean isPaired() {
        synchronized (lock) {
            return !TextUtils.isEmpty(topic.getEndpointId());
        }
    }

    public String getEndpointId() {
        synchronized (lock) {
            return topic.getEndpointId();
        }
    }

    public boolean hasBrokerAddress() {
        synchronized (lock) {
            return !TextUtils.isEmpty(topic.getBrokerAddress());
        }
    }

    public boolean isConnected() {
        synchronized (lock) {
            return connected;
        }
    }

    public String getAuthorization() {
        synchronized (lock) {
            // The first call creates a random UUID and saves it with the current endpoint and
            // broker, so later calls return that same value.
            if (topic.getAuthorization() == null) {
                save(topic.getEndpointId(), topic.getBrokerAddress(), UUID.randomUUID().toString());
            }
            return topic.getAuthorization();
        }
    }

    public void onPair(String endpointId) {
        synchronized (lock) {
            // Re-pairing to the same endpoint leaves the live connection and the broker address
            // untouched.
            if (TextUtils.equals(endpointId, topic.getEndpointId())) {
                return;
            }
            close(detach());
            // The broker address is cleared for a new endpoint, so connect does nothing until
            // onBrokerAddress supplies one. Authorization carries over.
            save(endpointId, null, topic.getAuthorization());
        }
    }

    public void onUnpair() {
        synchronized (lock) {
            close(detach());
            // The in-memory Topic resets at once, while the stored row is deleted later on diskIO.
            topic = new Topic();
            diskIO.execute(() -> {
                TeamLinkDao dao = dataBase.teamLinkDao();
                Topic saved = dao.getFirstTopic();
                if (saved != null) {
                    dao.deleteTopic(saved);
                }
            });
        }
    }

    public void onBrokerAddress(String brokerAddress) {
        synchronized (lock) {
            close(detach());
            save(topic.getEndpointId(), brokerAddress, topic.getAuthorization());
        }
        // connect runs after the lock is released, and a synchronous failure posts the same events
        // as an asynchronous one.
        try {
            connect();
        } catch (MqttException e) {
            CLog.e("Drone connect failed: " + e.getMessage());
            postConnectionFailed();
        }
    }

    public void connect() throws MqttException {
        MqttAsyncClient c;
        String base;
        synchronized (lock) {
            // Returns quietly when a client already exists or pairing is incomplete. isPaired and
            // hasBrokerAddress take the same lock again, which works because Java monitors are
            // reentrant.
            if (client != null || !isPaired() || !hasBrokerAddress()) {
                return;
            }
            // Example: endpoint id abc gives base topic/abc, subscriptions to topic/abc/controller
            // and topic/abc/status, and publishes to topic/abc/endpoint.
            base = "topic/" + topic.getEndpointId();
            c = new MqttAsyncClient("ws://" + topic.getBrokerAddress() + "/mqtt",
                    MqttAsyncClient.generateClientId(), new MemoryPersistence());
            // client is set before the network call, so a concurrent connect sees it and returns.
            client = c;
        }
        // The Callback is bound to c so that its handlers can tell whether c is still current.
        c.setCallback(new Callback(c));
        MqttConnectOptions options = new MqttConnectOptions();
        // With a clean session the broker keeps no earlier subscriptions, which is why subscribe
        // runs after every successful connect.
        options.setCleanSession(true);
        try {
            // The token is recorded so that close can wait on this connect; if connect throws,
            // nothing is recorded.
            connecting.put(c, c.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    subscribe(c, base);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    CLog.e("Drone connect failed: " + exception);
                    onConnectFailed(c);
                }
            }));
        } catch (MqttException e) {
            // client is cleared only if it still points at c, since another thread may already
            // have replaced it.
            synchronized (lock) {
                if (client == c) {
                    client = null;
                }
                close(c);
            }
            throw e;
        }
    }

    public void forceReconnect() throws MqttException {
        synchronized (lock) {
            close(detach());
        }
        // This creates a new client only when the endpoint id and the broker address are both
        // present.
        connect();
    }

    public void publish(EMQXRequest request) {
        MqttAsyncClient c;
        String endpointTopic;
        synchronized (lock) {
            // Requests made while not connected, including during connect or subscribe, are
            // dropped rather than queued.
            if (!connected) {
                return;
            }
            c = client;
            endpointTopic = "topic/" + topic.getEndpointId() + "/endpoint";
        }
        try {
            // The publish is asynchronous and not retained; only a synchronous MqttException is
            // caught here.
            c.publish(endpointTopic, gson.toJson(request).getBytes(StandardCharsets.UTF_8), QOS, false);
        } catch (MqttException e) {
            CLog.e("Drone publish failed: " + e.getMessage());
        }
    }

    private void subscribe(MqttAsyncClient c, String base) {
        try {
            // One call subscribes to both topics, so a single success or failure covers the pair.
            c.subscribe(new String[]{base + "/controller", base + "/status"}, new int[]{QOS, QOS}, null,
                    new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            synchronized (lock) {
                                // The subscription completed for a client that has since been
                                // replaced, so it must not mark the link as connected.
                                if (client != c) {
                                    return;
                                }
                                connected = true;
                            }
                            // Both events are posted after the lock is released, so subscribers
                            // run without holding it.
                            EventBus.getDefault().post(new MqttConnectionEvent(true));
                            EventBus.getDefault().post(new MqttConnectionChangeEvent(true));
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            CLog.e("Drone subscribe failed: " + exception);
                            onConnectFailed(c);
                        }
                    });
        } catch (MqttException e) {
            CLog.e("Drone subscribe failed: " + e.getMessage());
            onConnectFailed(c);
        }
    }

    private void onConnectFailed(MqttAsyncClient c) {
        synchronized (lock) {
            // A failure from a stale client is ignored, so it cannot close a newer connection or
            // post a false failure.
            if (client != c) {
                return;
            }
            close(detach());
        }
        postConnectionFailed();
    }

    private void postConnectionFailed() {
        EventBus.getDefault().post(new MqttConnectionEvent(false));
        EventBus.getDefault().post(new MqttConnectionChangeEvent(false));
    }

    private void onMessage(String topicName, String payload) {
        // On the status topic only the exact payload offline is acted on. Any other status payload
        // is ignored and never parsed as JSON.
        if (topicName.endsWith("/status")) {
            if ("offline".equals(payload)) {
                EventBus.getDefault().post(new EndpointDisconnectedEvent());
            }
            return;
        }
        // Throws on malformed JSON or on a payload that is not an object; messageArrived catches
        // both.
        JsonObject json = JsonParser.parseString(payload).getAsJsonObject();
        // A message with enter_response and no eventType is an auto-join reply. Its enter check is
        // decoded a second time, from the JSON that the reply holds.
        if (!json.has("eventType") && json.has("enter_response")) {
            AutoJoinResponse autoJoin = responseGson.fromJson(json, AutoJoinResponse.class);
            EnterCheckNewResponse enterCheck =
                    responseGson.fromJson(autoJoin.getEnterCheckJson(), EnterCheckNewResponse.class);
            if (enterCheck != null) {
                EventBus.getDefault().post(new AutoEnterCheckEvent(enterCheck));
            }
            return;
        }
        // Everything else is decoded as an EMQXResponse and passed to honeycomb; a null result is
        // skipped.
        EMQXResponse response = responseGson.fromJson(json, EMQXResponse.class);
        if (response != null) {
            honeycomb.onMessage(response);
        }
    }

    // Callers hold lock.
    private MqttAsyncClient detach() {
        // Resets client and connected together and returns the old client, which may be null, for
        // close.
        MqttAsyncClient c = client;
        client = null;
        connected = false;
        return c;
    }

    // Callers hold lock.
    private void save(String endpointId, String brokerAddress, String authorization) {
        // A new object replaces the old one rather than being changed in place, so the Topic
        // captured by the database task is never altered afterwards.
        Topic t = new Topic();
        t.setEndpointId(endpointId);
        t.setBrokerAddress(brokerAddress);
        t.setAuthorization(authorization);
        topic = t;
        diskIO.execute(() -> {
            TeamLinkDao dao = dataBase.teamLinkDao();
            // Inserts when no row exists and updates otherwise, so at most one row is kept.
            if (dao.getFirstTopic() == null) {
                dao.insertTopic(t);
            } else {
                dao.updateTopic(t);
            }
        });
    }

    private void close(MqttAsyncClient c) {
        // A null from detach means no client was open, so there is nothing to do.
        if (c == null) {
            return;
        }
        diskIO.execute(() -> {
            // a connect still under way would complete into a closed client, on paho's own threads
            IMqttToken pending = connecting.remove(c);
            try {
                if (pending != null) {
                    pending.waitForCompletion(DISCONNECT_TIMEOUT);
                }
            } catch (MqttException e) {
                CLog.w("Drone connect before disconnect: " + e.getMessage());
            }
            try {
                // Still attempted when the wait on the connect failed or timed out.
                c.disconnectForcibly(QUIESCE_TIMEOUT, DISCONNECT_TIMEOUT);
            } catch (MqttException e) {
                CLog.w("Drone disconnect: " + e.getMessage());
            }
        });
    }

    private class Callback implements MqttCallback {
        private final MqttAsyncClient c;

        Callback(MqttAsyncClient c) {
            this.c = c;
        }

        @Override
        public void connectionLost(Throwable cause) {
            synchronized (lock) {
                if (client != c) {
                    return;
                }
                // Unlike a failed connect, a lost connection posts only the change event.
                close(detach());
            }
            CLog.w("Drone connection lost: " + cause);
            EventBus.getDefault().post(new MqttConnectionChangeEvent(false));
        }

        @Override
        public void messageArrived(String topicName, MqttMessage message) {
            synchronized (lock) {
                if (client != c) {
                    return;
                }
            }
            try {
                // Payload bytes are read as UTF-8. A RuntimeException is logged and the message
                // dropped, because an exception escaping messageArrived makes Paho close the
                // connection.
                onMessage(topicName, new String(message.getPayload(), StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                CLog.e("Drone dropped a message on " + topicName + ": " + e);
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    }
}
