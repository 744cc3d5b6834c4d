/*
 * Keeps a simulated meeting in memory and answers the app's requests from it. Requests, pushes and
 * timed replies all run on one single-thread worker, so meeting fields need no locking; only the
 * request log, which tests read, is synchronized. Every reply is built from those in-memory values
 * and fixed samples, with no camera, microphone, media stream or conference server behind them.
 */
package app.velrania.stubs.device;

import app.velrania.stubs.Hosts;

import app.velrania.stubs.backend.Backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.Locale;
import java.util.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the meeting-room device that the app remote-controls over MQTT. It is no conferencing
 * device: it registers with the backend for its pair code, shows presence on topic/&lt;id&gt;/status (retained
 * "online", Last Will "offline"), reads requests on topic/&lt;id&gt;/endpoint and answers on
 * topic/&lt;id&gt;/controller as {"eventType":..,"code":0,..}, keeping one meeting's state in memory with itself
 * as the local participant and one simulated guest. Every request it reads is logged for tests.
 */
public class RoomDevice {
    private static final int QOS = 1;

    private final Backend backend;
    private final String brokerUri;
    private final String endpointId;
    private final String pairCode;
    private final SecureRandom random = new SecureRandom();
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    private final List<JsonObject> requests = new ArrayList<>();
    private final Set<JsonObject> taken = Collections.newSetFromMap(new IdentityHashMap<>());
    private MqttAsyncClient client;

    private String accountServer;
    /** The e-mail of the account signed in on the tablet, as its last ACCOUNT_INFO told (null: none). */
    private String account;
    private String clientId = newClientId();
    private final Map<String, String> currentDevices = new LinkedHashMap<>();
    private int videoMode = 1;
    private boolean swapVideo;
    private Meeting meeting;
    private final Map<String, String> conferencePasswords = Collections.synchronizedMap(new java.util.HashMap<>());
    private final Set<String> rejectingRooms = Collections.synchronizedSet(new java.util.HashSet<>());
    private final WebinarState webinar;
    /** The host's breakout session (rooms and rules), kept while the device moves between its rooms. */
    private JsonObject breakout;
    /** True while a request of someone else in the meeting (guestRequest) is answered. */
    private boolean fromElsewhere;

    public RoomDevice(Backend backend, String brokerUri, String endpointId) {
        this.backend = backend;
        this.brokerUri = brokerUri;
        this.endpointId = endpointId;
        this.pairCode = backend.registerDevice(endpointId);
        this.webinar = new WebinarState(this, backend.webinars());
        this.accountServer = "https://" + Hosts.ADDRESS + ":" + backend.port() + "/application";
        currentDevices.put("audioinput", "mic-1");
        currentDevices.put("audiooutput", "speaker-1");
        currentDevices.put("videoinput", "camera-1");
        currentDevices.put("videoinput2", "camera-2");
        // These defaults and the device lists come from the fixed catalog below, not from
        // enumerated hardware. So setDevices accepts only the ids that catalog names, and an
        // unknown id is ignored.
        currentDevices.put("screensharing", "hdmi-1");
    }

    public String endpointId() {
        return endpointId;
    }

    public String pairCode() {
        return pairCode;
    }

    public void start() throws Exception {
        System.out.println("pair code: " + pairCode);
        goOnline();
    }

    public void stop() throws Exception {
        goOffline();
        worker.shutdown();
    }

    /** Drops the broker connection without a DISCONNECT packet, so the broker publishes the Last Will. */
    public void goOffline() throws Exception {
        onWorker(() -> {
            disconnect();
            return null;
        });
    }

    public void goOnline() throws Exception {
        onWorker(() -> {
            connect();
            return null;
        });
    }

    /** Sends UPDATE {version}: the device says a new version is ready to install. */
    public void announceUpdate(String version) throws Exception {
        JsonObject fields = new JsonObject();
        fields.addProperty("version", version);
        onWorker(() -> {
            send("update", fields);
            return null;
        });
    }

    /**
     * Acts as the simulated guest would from its own client, e.g. {"eventType":"makeCoHost","cohost":"<id>"}, or
     * as the meeting's host elsewhere (setMutePolicy, onlyHostShare): the meeting changes and the app hears of it
     * as for its own request of that type.
     */
    public void guestRequest(JsonObject request) throws Exception {
        onWorker(() -> {
            fromElsewhere = true;
            try {
                answer(string(request, "eventType"), request);
            } finally {
                fromElsewhere = false;
            }
            return null;
        });
    }

    /**
     * The host of the webinar that the device is in acts on the device's participant from elsewhere:
     * "editBroadcasting" (on: live, off: stopped), "setAllowAudioList" (on: may speak), "makePanelist" or
     * "makeAttendee".
     */
    public void webinarHost(String action, boolean on) throws Exception {
        onWorker(() -> {
            if (meeting != null) {
                webinar.host(meeting, action, on);
            }
            return null;
        });
    }

    /**
     * A meeting of the device's calendar in this room begins and the device joins it by itself: it takes the
     * backend's enter check for the signed-in account and pushes it to the app (AutoJoin, no eventType), which joins.
     */
    public void autoJoin(String roomId) throws Exception {
        onWorker(() -> {
            JsonObject push = fields("message_type", "autoJoin");
            push.addProperty("enter_response", backend.enterCheck(roomId, account, null).toString());
            publish(push);
            return null;
        });
    }

    /** The device joins this room's meeting by itself (from its own panel), as the signed-in account, with no word from the app. */
    public void joinByItself(String roomId) throws Exception {
        onWorker(() -> {
            JsonObject enterCheck = backend.enterCheck(roomId, account, null);
            JsonObject room = enterCheck.getAsJsonObject("room_info");
            JsonObject request = fields("id", roomId);
            request.addProperty("meetingName", string(room, "name"));
            request.addProperty("allowJoinBeforeHost", bool(room, "allow_join_before_host"));
            request.addProperty("enterCheckResult", enterCheck.toString());
            join(request);
            return null;
        });
    }

    /** Publishes a message of the device's own on the controller topic, e.g. {"eventType":"unpair"}. */
    public void send(JsonObject message) throws Exception {
        onWorker(() -> {
            publish(message);
            return null;
        });
    }

    /** The simulated guest sets a flag of its own (e.g. sharingScreen), as its device reports it. */
    public void guest(String field, boolean value) throws Exception {
        onWorker(() -> {
            Meeting m = meeting;
            if (m != null) {
                update(m.participants.get(m.guestId), field, value);
            }
            return null;
        });
    }

    /** A guest of this name asks to join the device's meeting: it waits in the meeting's waiting room. */
    public void guestWaits(String name) throws Exception {
        onWorker(() -> {
            Meeting m = meeting;
            if (m != null) {
                m.waiting.add(participant(newClientId(), name, false, true, true));
                send("waitingUpdate", fields("participants", list(m.waiting)));
            }
            return null;
        });
    }

    /** The host of this room's conference set this password in the meeting (null: the room's own). */
    public void conferencePassword(String roomId, String password) {
        conferencePasswords.put(roomId, password);
    }

    /** The host of this room's conference turns away whoever waits to be let in. */
    public void hostRejects(String roomId) {
        rejectingRooms.add(roomId);
    }

    public List<JsonObject> requests() {
        List<JsonObject> copies = new ArrayList<>();
        synchronized (requests) {
            for (JsonObject request : requests) {
                copies.add(request.deepCopy());
            }
        }
        return copies;
    }

    /** Waits for a request of this wire eventType that no earlier call returned, and returns it, or null. */
    public JsonObject awaitRequest(String eventType, long timeoutMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        synchronized (requests) {
            while (true) {
                for (JsonObject request : requests) {
                    if (eventType.equals(string(request, "eventType")) && taken.add(request)) {
                        return request.deepCopy();
                    }
                }
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                requests.wait(left);
            }
        }
    }

    private void connect() throws MqttException {
        if (client != null) {
            return;
        }
        client = new MqttAsyncClient(brokerUri, "device-" + endpointId, new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setAutomaticReconnect(false);
        options.setKeepAliveInterval(30);
        options.setWill(topic("status"), "offline".getBytes(StandardCharsets.UTF_8), QOS, true);
        client.connect(options).waitForCompletion(10_000);
        client.subscribe(topic("endpoint"), QOS, (topic, message) -> {
            JsonObject request;
            try {
                request = JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            worker.execute(() -> onRequest(request));
        }).waitForCompletion(10_000);
        MqttMessage online = new MqttMessage("online".getBytes(StandardCharsets.UTF_8));
        online.setQos(QOS);
        online.setRetained(true);
        client.publish(topic("status"), online).waitForCompletion(10_000);
    }

    private void disconnect() throws MqttException {
        if (client != null) {
            // not closed: paho's receiver may still be handling an ack, which a closed client's state fails on
            client.disconnectForcibly(0, 1000, false);
            client = null;
        }
    }

    private void onWorker(Callable<Void> job) throws Exception {
        try {
            worker.submit(job).get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }

    private String topic(String leaf) {
        return "topic/" + endpointId + "/" + leaf;
    }

    private void publish(JsonObject message) throws MqttException {
        if (client == null) {
            return;
        }
        MqttMessage mqttMessage = new MqttMessage(message.toString().getBytes(StandardCharsets.UTF_8));
        mqttMessage.setQos(QOS);
        client.publish(topic("controller"), mqttMessage).waitForCompletion(10_000);
    }

    void send(String eventType, JsonObject fields) throws MqttException {
        JsonObject message = new JsonObject();
        message.addProperty("eventType", eventType);
        message.addProperty("code", 0);
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            message.add(field.getKey(), field.getValue());
        }
        publish(message);
    }

    private void send(String eventType) throws MqttException {
        send(eventType, new JsonObject());
    }

    private void onRequest(JsonObject request) {
        synchronized (requests) {
            requests.add(request);
            requests.notifyAll();
        }
        String type = string(request, "eventType");
        try {
            if (type != null) {
                answer(type, request);
            }
        } catch (MqttException e) {
            System.out.println("room device could not answer " + type + ": " + e);
        }
    }

    private void answer(String type, JsonObject request) throws MqttException {
        switch (type) {
            case "ping":
                send("pong");
                return;
            case "queryState":
                // answered a second later, as a join is: the app asks before its next screen is up to hear it
                JsonObject state = state();
                worker.schedule(() -> {
                    send("queryState", state);
                    return null;
                }, 1, TimeUnit.SECONDS);
                return;
            case "queryAccountServer":
                send("queryAccountServer", fields("accountServer", accountServer));
                return;
            case "accountServer":
                accountServer = string(request, "accountServer");
                return;
            case "accountInfo":
                account = string(request, "email");
                return;
            case "getClientId":
                send("getClientId", fields("clientId", meeting != null ? meeting.localId : clientId));
                return;
            case "enumerateDevices":
                send("enumerateDevices", devices());
                return;
            case "setDevices":
                setDevices(request);
                return;
            case "testDevice":
                send("testDevice", fields("status", request.has("status") ? request.get("status") : null));
                return;
            case "reboot":
                // In this stub a reboot only drops the broker connection (the Last Will "offline"
                // goes out) and reconnects after three seconds. The meeting, account, devices and
                // breakout session kept in memory survive it, as no process restarts.
                disconnect();
                worker.schedule(() -> {
                    connect();
                    return null;
                }, 3, TimeUnit.SECONDS);
                return;
            case "joinMeeting":
                join(request);
                return;
            case "attendeeJoin":
                attend(request);
                return;
            default:
                break;
        }
        Meeting m = meeting;
        if (m == null || webinar.answer(m, type, request)) {
            return;
        }
        switch (type) {
            case "joinWithConfPassword":
                if ("resolve".equals(string(request, "action"))) {
                    if (m.password.equals(string(request, "password"))) {
                        admit(m);
                    } else {
                        send("joinWithConfPassword");
                    }
                } else {
                    meeting = null;
                    send("leaveMeeting");
                }
                return;
            case "leaveMeeting":
                meeting = null;
                send("leaveMeeting");
                return;
            case "endMeeting":
                meeting = null;
                if (fromElsewhere) {
                    send("hostEndAll");
                    return;
                }
                send("endMeeting");
                send("leaveMeeting");
                return;
            case "mute":
                media(m, m.localId, string(request, "mediaType"), bool(request, "muted"));
                return;
            case "muteParticipant":
                String target = string(request, "participant");
                boolean muted = bool(request, "muted");
                media(m, target, string(request, "mediaType"), muted);
                if (m.localId.equals(target) && muted) {
                    showMessage("video".equals(string(request, "mediaType")) ? 50001 : 50002);
                }
                return;
            case "setMutePolicy":
                m.mutePolicy.addProperty("mutedAll", bool(request, "mutedAll"));
                m.mutePolicy.addProperty("startAudioMuted", bool(request, "startAudioMuted"));
                m.mutePolicy.addProperty("allowAudioUnmuted", bool(request, "allowAudioUnmuted"));
                send("setMutePolicy");
                mutePolicyChanged(m);
                return;
            case "allowParticipantUnmute":
                m.mutePolicy.addProperty("allowAudioUnmuted", bool(request, "allow"));
                mutePolicyChanged(m);
                return;
            case "muteAll":
            case "unmuteAll":
                for (String id : new ArrayList<>(m.participants.keySet())) {
                    if (!id.equals(m.host)) {
                        media(m, id, "audio", type.equals("muteAll"));
                    }
                }
                if (type.equals("muteAll") && !m.localId.equals(m.host)) {
                    showMessage(50003);
                }
                return;
            case "raiseHand":
                String raiseId = string(request, "id");
                for (JsonObject participant : m.participants.values()) {
                    if (raiseId == null || raiseId.equals(string(participant, "id"))) {
                        update(participant, "raise", bool(request, "raise"));
                    }
                }
                if (fromElsewhere && m.localId.equals(raiseId) && !bool(request, "raise")) {
                    showMessage(50004);
                }
                return;
            case "assignHost":
            case "reclaimHost":
                String newHost = string(request, "newHost");
                if (m.participants.containsKey(newHost)) {
                    m.host = newHost;
                    m.cohosts.remove(newHost);
                    send("confUpdated", confUpdated(m));
                }
                return;
            case "makeCoHost":
            case "withdrawCoHost":
                String cohost = string(request, "cohost");
                m.cohosts.remove(cohost);
                if (type.equals("makeCoHost") && m.participants.containsKey(cohost)) {
                    m.cohosts.add(cohost);
                }
                send("confUpdated", confUpdated(m));
                return;
            case "setRecordingPolicy":
                JsonElement ids = request.has("allowedRecordingIds") ? request.get("allowedRecordingIds") : new JsonArray();
                for (JsonObject participant : m.participants.values()) {
                    participant.add("allowedRecordingIds", ids);
                }
                JsonObject policy = fields("id", m.host);
                policy.addProperty("type", "recordingPolicy");
                policy.add("allowedRecordingIds", ids);
                send("participantUpdated", policy);
                return;
            case "spotlight":
                spotlight(m, request);
                return;
            case "rename":
                String name = string(request, "name");
                send("rename", fields("name", name));
                update(m.participants.get(m.localId), "name", name);
                return;
            case "remove":
                String removed = string(request, "id");
                if (m.localId.equals(removed) && !removed.equals(m.host)) {
                    meeting = null;
                    send("hostRemove");
                } else if (removed != null && !removed.equals(m.localId) && m.participants.remove(removed) != null) {
                    m.cohosts.remove(removed);
                    send("participantLeft", fields("id", removed));
                }
                return;
            case "waitingAdmit":
                waitingAdmit(m, string(request, "id"), bool(request, "admit"));
                return;
            case "changeViewLayout":
                m.viewLayout = request.has("viewLayout") ? request.get("viewLayout").getAsInt() : 0;
                send("changeViewLayout", fields("viewLayout", m.viewLayout));
                return;
            case "startScreenSharing":
                for (JsonObject participant : m.participants.values()) {
                    if (!string(participant, "id").equals(m.localId) && bool(participant, "sharingScreen")) {
                        send("startScreenSharing", fields("code", 40001));
                        return;
                    }
                }
                send("startScreenSharing");
                update(m.participants.get(m.localId), "sharingScreen", true);
                return;
            case "endScreenSharing":
                send("endScreenSharing");
                update(m.participants.get(m.localId), "sharingScreen", false);
                return;
            case "stopSharing":
            case "stopRecording":
                String stopped = string(request, "id");
                String flag = type.equals("stopSharing") ? "sharingScreen" : "recording";
                if (m.participants.containsKey(stopped)) {
                    update(m.participants.get(stopped), flag, false);
                    if (stopped.equals(m.localId) && type.equals("stopSharing")) {
                        showMessage(50005);
                    }
                }
                return;
            case "watermark":
            case "onlyHostShare":
            case "meetingLock":
            case "allowMemberRecording":
                m.settings.addProperty(type, bool(request, "status"));
                send(type, fields("status", bool(request, "status")));
                return;
            case "transcriptionStatus":
                transcription(m, bool(request, "status"));
                return;
            case "transcriptionShow":
                m.transcriptionShow = bool(request, "status");
                send("transcriptionShow", fields("status", m.transcriptionShow));
                return;
            case "transcriptionLanguage":
                m.transcriptionLanguage = string(request, "language");
                send("transcriptionLanguage", fields("language", m.transcriptionLanguage));
                return;
            case "breakoutRoom":
                breakoutRoom(m, request);
                return;
            default:
        }
    }

    /**
     * BREAKOUT_ROOM. The host's "start" {rooms: names, automaticallyAssigned, allowChooseRoom, allowReturnAnyTime}
     * opens the rooms and puts the participants other than the host into them in turn; "moveTo" {id} moves the
     * device's participant to that room; "unassign", "end" {endTime: seconds} and "endAll" (the meeting ends) reach
     * the device as they are. A participant's "askForHelp" invites the host, who is in the main room.
     */
    private void breakoutRoom(Meeting m, JsonObject request) throws MqttException {
        String action = string(request, "action");
        JsonObject event = request.deepCopy();
        event.remove("eventType");
        if ("askForHelp".equals(action)) {
            event = fields("action", "askForHelp");
            event.addProperty("askForHelpType", "agree");
        } else if ("start".equals(action)) {
            JsonArray rooms = new JsonArray();
            for (JsonElement name : event.getAsJsonArray("rooms")) {
                // Room ids here are only the meeting id with a running number, e.g. meeting "abc"
                // with rooms ["A","B"] gives "abc-1" and "abc-2". The participants other than the
                // host are then dealt round-robin, so three of them go to rooms 1, 2, 1, whatever
                // automaticallyAssigned says.
                JsonObject room = fields("roomId", m.id + "-" + (rooms.size() + 1));
                room.addProperty("roomName", name.getAsString());
                room.add("participants", new JsonArray());
                rooms.add(room);
            }
            int next = 0;
            for (String id : m.participants.keySet()) {
                if (!id.equals(m.host)) {
                    rooms.get(next++ % rooms.size()).getAsJsonObject().getAsJsonArray("participants").add(id);
                }
            }
            event.remove("rooms");
            event.add("breakoutRooms", rooms);
            event.addProperty("breakoutRoomHallId", m.id + "-hall");
            event.addProperty("pId", m.host);
            breakout = event;
        } else if (breakout == null) {
            return;
        } else if ("moveTo".equals(action)) {
            for (JsonElement room : breakout.getAsJsonArray("breakoutRooms")) {
                JsonArray participants = room.getAsJsonObject().getAsJsonArray("participants");
                participants.remove(new com.google.gson.JsonPrimitive(m.localId));
                if (string(room.getAsJsonObject(), "roomId").equals(string(request, "id"))) {
                    participants.add(m.localId);
                }
            }
            event.addProperty("pName", string(m.participants.get(m.host), "name"));
        } else if ("endAll".equals(action)) {
            breakout = null;
            meeting = null;
        }
        send("breakoutRoom", event);
    }

    private void join(JsonObject request) throws MqttException {
        Meeting m = new Meeting();
        m.join = request;
        m.id = string(request, "id");
        // in the rooms of a breakout session the device's participant keeps its id
        if (breakout != null && !(string(request, "mainRoomId") + "-hall").equals(string(breakout, "breakoutRoomHallId"))) {
            breakout = null;
        }
        m.localId = breakout != null ? clientId : newClientId();
        m.guestId = newClientId();
        clientId = m.localId;
        String enterCheck = string(request, "enterCheckResult");
        try {
            m.enterCheck = enterCheck == null ? new JsonObject() : JsonParser.parseString(enterCheck).getAsJsonObject();
        } catch (RuntimeException e) {
            m.enterCheck = new JsonObject();
        }
        if (!m.enterCheck.has("room_info")) {
            JsonObject room = fields("string_id", m.id);
            room.addProperty("name", string(request, "meetingName"));
            room.addProperty("type", 0);
            m.enterCheck.add("room_info", room);
        }
        String password = conferencePasswords.containsKey(m.id) ? conferencePasswords.get(m.id) : string(m.enterCheck, "password");
        m.password = password == null ? "" : password;
        for (String setting : new String[] {"watermark", "onlyHostShareScreen", "meetingLock", "allowMemberRecording"}) {
            m.settings.addProperty(setting.equals("onlyHostShareScreen") ? "onlyHostShare" : setting, bool(request, setting));
        }
        meeting = m;
        String given = string(request, "password");
        if (!m.password.isEmpty() && !m.password.equals(given)) {
            m.state = "passwordRequired";
            worker.schedule(() -> {
                send("joinWithConfPassword");
                return null;
            }, 1, TimeUnit.SECONDS);
            return;
        }
        admit(m);
    }

    /** ATTENDEE_JOIN: attends a webinar as an attendee, answered a second later as a join is. */
    private void attend(JsonObject request) {
        Meeting m = webinar.attend(meeting, request);
        meeting = m;
        worker.schedule(() -> {
            if (meeting == m) {
                webinar.attended(m);
            }
            return null;
        }, 1, TimeUnit.SECONDS);
    }

    private void admit(Meeting m) throws MqttException {
        // Admission is simulated by timers rather than decided by a host. A non-owner joining a
        // locked room, or a room that doesn't allow joining before the host, gets code 20006 after
        // one second. After three seconds it is either admitted or, if hostRejects named the room,
        // turned away with 20004.
        if (!bool(m.join, "owner") && (bool(m.settings, "meetingLock") || !bool(m.join, "allowJoinBeforeHost"))) {
            m.state = "connecting";
            JsonObject waiting = fields("code", 20006);
            waiting.addProperty("clientId", m.localId);
            worker.schedule(() -> {
                send("joinMeeting", waiting);
                return null;
            }, 1, TimeUnit.SECONDS);
            worker.schedule(() -> {
                if (rejectingRooms.contains(m.id) && meeting == m) {
                    meeting = null;
                    send("joinMeeting", fields("code", 20004));
                } else {
                    enter(m);
                }
                return null;
            }, 3, TimeUnit.SECONDS);
            return;
        }
        worker.schedule(() -> {
            enter(m);
            return null;
        }, 1, TimeUnit.SECONDS);
    }

    private void enter(Meeting m) throws MqttException {
        if (meeting != m) {
            return;
        }
        boolean owner = bool(m.join, "owner");
        m.state = "connected";
        m.joinedAt = System.currentTimeMillis();
        JsonObject joined = fields("clientId", m.localId);
        joined.addProperty("joinConferenceTimestamp", m.joinedAt);
        send("joinMeeting", joined);

        String username = string(m.join, "username");
        JsonObject local = participant(m.localId, username == null ? "Room" : username, true,
                bool(m.join, "startAudioMuted"), bool(m.join, "startVideoMuted"));
        local.addProperty("isOwner", owner);
        local.addProperty("avatarURL", string(m.join, "avatar"));
        // The second participant is always this one fixed guest, with audio and video on. It
        // becomes host whenever the device is not the owner, so host-only paths act on it.
        JsonObject guest = participant(m.guestId, "Guest", false, false, false);
        m.participants.put(m.localId, local);
        m.participants.put(m.guestId, guest);
        m.host = owner ? m.localId : m.guestId;
        for (JsonObject participant : m.participants.values()) {
            JsonObject joinedEvent = fields("id", string(participant, "id"));
            joinedEvent.addProperty("name", string(participant, "name"));
            joinedEvent.addProperty("local", bool(participant, "local"));
            joinedEvent.addProperty("audioMuted", bool(participant, "audioMuted"));
            joinedEvent.addProperty("videoMuted", bool(participant, "videoMuted"));
            send("participantJoined", joinedEvent);
        }
        send("confUpdated", confUpdated(m));
        mutePolicyChanged(m);
        if (owner) {
            // The owner always finds one "Visitor" waiting. This gives waitingAdmit something to
            // act on without any other client being involved.
            m.waiting.add(participant(newClientId(), "Visitor", false, true, true));
            send("waitingUpdate", fields("participants", list(m.waiting)));
        }

        String meetingName = string(m.join, "meetingName");
        // The chat history is seeded with two fixed messages attributed to the guest: a welcome
        // line and an agenda.txt file. The file's bytes are served by the backend's addFile URL,
        // so a download from the app returns exactly these three lines.
        JsonObject text = chat(m, "text", meetingName == null ? "Welcome" : "Welcome to " + meetingName);
        m.chat.add(text);
        send("getChatMsg", text);
        byte[] agenda = "1. Welcome\n2. Updates\n3. Questions\n".getBytes(StandardCharsets.UTF_8);
        JsonObject file = fields("id", UUID.randomUUID().toString());
        file.addProperty("name", "agenda.txt");
        file.addProperty("size", String.valueOf(agenda.length));
        file.addProperty("getURL", backend.addFile("agenda.txt", agenda));
        JsonObject fileMessage = chat(m, "file", "agenda.txt");
        fileMessage.add("file", file);
        m.chat.add(fileMessage);
        send("getChatMsg", fileMessage);

        // These network stats are constant sample numbers (1280x720 at 30 fps, bitrate 1500, no
        // packet loss, loopback ip), sent once on entering. Nothing is measured, and the same
        // values are reported for send and receive.
        JsonObject video = fields("width", 1280);
        video.addProperty("height", 720);
        video.addProperty("framerate", 30);
        JsonObject traffic = fields("bitrate", 1500);
        traffic.addProperty("packetLoss", 0);
        traffic.add("video", list(video));
        JsonObject stats = fields("ip", "127.0.0.1");
        stats.add("send", traffic);
        stats.add("receive", traffic.deepCopy());
        send("networkStats", stats);
        webinar.entered(m);
    }

    JsonObject participant(String id, String name, boolean local, boolean audioMuted, boolean videoMuted) {
        JsonObject participant = fields("id", id);
        participant.addProperty("name", name);
        participant.addProperty("local", local);
        participant.addProperty("audioMuted", audioMuted);
        participant.addProperty("videoMuted", videoMuted);
        participant.addProperty("status", "speaker");
        participant.addProperty("isOwner", false);
        participant.addProperty("raise", false);
        participant.addProperty("recording", false);
        participant.addProperty("sharingScreen", false);
        participant.addProperty("spotlight", false);
        return participant;
    }

    private JsonObject chat(Meeting m, String messageType, String message) {
        JsonObject chat = fields("sender", m.guestId);
        chat.addProperty("senderName", "Guest");
        chat.addProperty("isLocal", false);
        chat.addProperty("isPrivate", false);
        chat.addProperty("messageType", messageType);
        chat.addProperty("timestamp", System.currentTimeMillis());
        chat.addProperty("message", message);
        return chat;
    }

    private void media(Meeting m, String id, String mediaType, boolean muted) throws MqttException {
        JsonObject participant = m.participants.get(id);
        if (participant == null) {
            return;
        }
        participant.addProperty("video".equals(mediaType) ? "videoMuted" : "audioMuted", muted);
        JsonObject updated = fields("id", id);
        updated.addProperty("type", "media");
        updated.addProperty("mediaType", "video".equals(mediaType) ? "video" : "audio");
        updated.addProperty("muted", muted);
        send("participantUpdated", updated);
    }

    private void update(JsonObject participant, String field, Object value) throws MqttException {
        JsonObject updated = fields("id", string(participant, "id"));
        updated.addProperty("type", field);
        if (value instanceof Boolean) {
            participant.addProperty(field, (Boolean) value);
            updated.addProperty(field, (Boolean) value);
        } else {
            participant.addProperty(field, (String) value);
            updated.addProperty(field, (String) value);
        }
        send("participantUpdated", updated);
    }

    private void mutePolicyChanged(Meeting m) throws MqttException {
        JsonObject updated = fields("id", m.host);
        updated.addProperty("type", "mutePolicy");
        updated.add("mutePolicy", m.mutePolicy.deepCopy());
        send("participantUpdated", updated);
        send("getMutePolicy", fields("mutePolicy", m.mutePolicy.deepCopy()));
    }

    private void spotlight(Meeting m, JsonObject request) throws MqttException {
        String action = string(request, "action");
        String id = string(request, "id");
        List<String> ids = new ArrayList<>();
        if (request.has("ids") && request.get("ids").isJsonArray()) {
            for (JsonElement each : request.getAsJsonArray("ids")) {
                ids.add(each.getAsString());
            }
        }
        for (JsonObject participant : m.participants.values()) {
            String pid = string(participant, "id");
            boolean now = bool(participant, "spotlight");
            boolean next = now;
            if ("Add".equals(action) && pid.equals(id)) {
                next = true;
            } else if ("Remove".equals(action) && pid.equals(id)) {
                next = false;
            } else if ("Set".equals(action)) {
                next = ids.contains(pid);
            }
            if (next != now) {
                update(participant, "spotlight", next);
            }
        }
    }

    private void waitingAdmit(Meeting m, String id, boolean admit) throws MqttException {
        List<JsonObject> chosen = new ArrayList<>();
        for (Iterator<JsonObject> it = m.waiting.iterator(); it.hasNext(); ) {
            JsonObject waiting = it.next();
            if (id == null || id.equals(string(waiting, "id"))) {
                chosen.add(waiting);
                it.remove();
            }
        }
        send("waitingUpdate", fields("participants", list(m.waiting)));
        if (admit) {
            for (JsonObject participant : chosen) {
                m.participants.put(string(participant, "id"), participant);
                JsonObject joined = fields("id", string(participant, "id"));
                joined.addProperty("name", string(participant, "name"));
                joined.addProperty("local", false);
                joined.addProperty("audioMuted", bool(participant, "audioMuted"));
                joined.addProperty("videoMuted", bool(participant, "videoMuted"));
                send("participantJoined", joined);
            }
        }
    }

    private void transcription(Meeting m, boolean on) throws MqttException {
        m.transcriptionStatus = on;
        m.transcriptionBy = on ? m.localId : null;
        send("transcriptionStatus", fields("status", on));
        if (!on) {
            return;
        }
        // Turning transcription on produces exactly one fixed final line from the guest, with
        // confidence 1. No audio is transcribed, and no further messages follow while the status
        // stays on.
        JsonObject text = fields("text", "Hello from the guest.");
        text.addProperty("confidence", 1);
        JsonObject speaker = fields("id", m.guestId);
        speaker.addProperty("name", "Guest");
        JsonObject message = fields("message_id", UUID.randomUUID().toString());
        message.add("transcript", list(text));
        message.addProperty("language", m.transcriptionLanguage);
        message.addProperty("is_interim", false);
        message.addProperty("type", "transcription-result");
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        message.addProperty("timestamp", iso.format(new Date()));
        message.add("participant", speaker);
        message.addProperty("isParticipantUpdate", false);
        m.transcripts.add(message);
        send("transcriptionMessage", fields("message", message.deepCopy()));
    }

    private void showMessage(int code) throws MqttException {
        send("showMessage", fields("code", code));
    }

    private void setDevices(JsonObject request) throws MqttException {
        String[][] keys = {{"audioinputId", "audioinput"}, {"audiooutputId", "audiooutput"},
                {"videoinputId", "videoinput"}, {"videoinputId2", "videoinput2"}, {"screensharingId", "screensharing"}};
        for (String[] key : keys) {
            String id = string(request, key[0]);
            if (id != null && label(key[1], id) != null) {
                currentDevices.put(key[1], id);
            } else if (id == null && key[1].equals("videoinput2")) {
                currentDevices.put(key[1], null);
            }
        }
        if (request.has("videomode")) {
            videoMode = request.get("videomode").getAsInt();
        }
        swapVideo = bool(request, "swapvideo");
        send("setDevices");
    }

    private JsonObject confUpdated(Meeting m) {
        JsonArray cohosts = new JsonArray();
        for (String cohost : m.cohosts) {
            cohosts.add(cohost);
        }
        JsonArray speakers = new JsonArray();
        for (String id : m.participants.keySet()) {
            JsonObject speaker = fields("id", id);
            speaker.addProperty("speaker", id.equals(m.guestId));
            speaker.addProperty("active", true);
            speakers.add(speaker);
        }
        JsonObject conf = fields("host", m.host);
        conf.add("cohost", cohosts);
        conf.addProperty("lastSpeaker", m.guestId);
        conf.add("participants", speakers);
        return conf;
    }

    private JsonObject state() {
        Meeting m = meeting;
        JsonObject state = devices();
        state.addProperty("state", m == null ? "idle" : m.state);
        if (m == null) {
            return state;
        }
        state.addProperty("id", m.id);
        if (!m.state.equals("connected")) {
            return state;
        }
        JsonObject join = m.join;
        for (String key : new String[] {"mainRoomId", "mainRoomName", "meetingName", "wsUrl", "xmppDomain",
                "waitingRoomId", "password", "creatorName", "userRegion"}) {
            state.addProperty(key, string(join, key));
        }
        for (String key : new String[] {"allowJoinBeforeHost", "owner", "dualMonitorMode", "webinarPracticeMode"}) {
            state.addProperty(key, bool(join, key));
        }
        state.addProperty("watermark", bool(m.settings, "watermark"));
        state.addProperty("onlyHostShareScreen", bool(m.settings, "onlyHostShare"));
        state.addProperty("meetingLock", bool(m.settings, "meetingLock"));
        state.addProperty("allowMemberRecording", bool(m.settings, "allowMemberRecording"));
        if (join.has("breakoutRoomInfo")) {
            state.add("breakoutRoomInfo", join.get("breakoutRoomInfo"));
        }
        state.addProperty("clientId", m.localId);
        state.addProperty("joinConferenceTimestamp", m.joinedAt);
        state.addProperty("viewLayout", m.viewLayout);
        state.addProperty("shareView", false);
        boolean sharing = bool(m.participants.get(m.localId), "sharingScreen");
        state.addProperty("isScreenSharing", sharing);
        JsonArray participants = new JsonArray();
        for (JsonObject participant : m.participants.values()) {
            JsonObject copy = participant.deepCopy();
            String id = string(participant, "id");
            copy.addProperty("host", id.equals(m.host));
            copy.addProperty("cohost", m.cohosts.contains(id));
            if (id.equals(m.host)) {
                copy.add("mutePolicy", m.mutePolicy.deepCopy());
            }
            participants.add(copy);
        }
        state.add("participants", participants);
        state.add("waitingParticipants", list(m.waiting));
        state.add("chatMsgs", list(m.chat));
        JsonObject transcription = new JsonObject();
        transcription.addProperty("transcriptionStatus", m.transcriptionStatus);
        transcription.addProperty("transcriptionShow", m.transcriptionShow);
        transcription.addProperty("transcriptionLanguage", m.transcriptionLanguage);
        transcription.add("transcriptionList", list(m.transcripts));
        transcription.addProperty("turnedOnParticipantId", m.transcriptionBy);
        state.add("transcription", transcription);
        state.add("enterCheckResult", m.enterCheck.deepCopy());
        webinar.state(m, state);
        return state;
    }

    private JsonObject devices() {
        JsonObject devices = new JsonObject();
        JsonObject available = new JsonObject();
        for (String kind : currentDevices.keySet()) {
            JsonArray list = new JsonArray();
            for (String[] device : catalog(kind)) {
                JsonObject mediaDevice = fields("deviceId", device[0]);
                mediaDevice.addProperty("groupId", device[0]);
                mediaDevice.addProperty("kind", kind.startsWith("videoinput") ? "videoinput" : kind.startsWith("audio") ? kind : "videoinput");
                mediaDevice.addProperty("label", device[1]);
                list.add(mediaDevice);
            }
            available.add(kind, list);
            String current = currentDevices.get(kind);
            JsonObject info = fields("currentDeviceId", current);
            info.addProperty("userSelectedDeviceId", current);
            info.addProperty("userSelectedDeviceLabel", label(kind, current));
            devices.add(kind, info);
        }
        devices.addProperty("videomode", videoMode);
        devices.addProperty("swapvideo", swapVideo);
        devices.add("availableDevices", available);
        return devices;
    }

    /**
     * Any kind not listed, including videoinput and videoinput2, falls to the two cameras. So both
     * camera slots offer the same two ids.
     */
    private static String[][] catalog(String kind) {
        switch (kind) {
            case "audioinput":
                return new String[][] {{"mic-1", "Room Microphone"}, {"mic-2", "USB Microphone"}};
            case "audiooutput":
                return new String[][] {{"speaker-1", "Room Speaker"}, {"speaker-2", "HDMI Audio"}};
            case "screensharing":
                return new String[][] {{"hdmi-1", "HDMI Input"}};
            default:
                return new String[][] {{"camera-1", "Room Camera"}, {"camera-2", "Document Camera"}};
        }
    }

    private static String label(String kind, String deviceId) {
        for (String[] device : catalog(kind)) {
            if (device[0].equals(deviceId)) {
                return device[1];
            }
        }
        return null;
    }

    String newClientId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            id.append(Integer.toHexString(random.nextInt(16)));
        }
        return id.toString();
    }

    static JsonObject fields(String key, Object value) {
        JsonObject json = new JsonObject();
        if (value instanceof JsonElement) {
            json.add(key, (JsonElement) value);
        } else if (value instanceof Number) {
            json.addProperty(key, (Number) value);
        } else if (value instanceof Boolean) {
            json.addProperty(key, (Boolean) value);
        } else {
            json.addProperty(key, (String) value);
        }
        return json;
    }

    private static JsonArray list(JsonObject... items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item.deepCopy());
        }
        return array;
    }

    private static JsonArray list(List<JsonObject> items) {
        return list(items.toArray(new JsonObject[0]));
    }

    static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static boolean bool(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    static class Meeting {
        String state;
        String id;
        JsonObject join;
        JsonObject enterCheck;
        String password;
        String localId;
        String guestId;
        String host;
        final List<String> cohosts = new ArrayList<>();
        final Map<String, JsonObject> participants = new LinkedHashMap<>();
        final List<JsonObject> waiting = new ArrayList<>();
        final List<JsonObject> chat = new ArrayList<>();
        final List<JsonObject> transcripts = new ArrayList<>();
        final JsonObject settings = new JsonObject();
        final JsonObject mutePolicy = new JsonObject();
        int viewLayout;
        long joinedAt;
        boolean transcriptionStatus;
        boolean transcriptionShow = true;
        String transcriptionLanguage = "en-US";
        String transcriptionBy;

        Meeting() {
            mutePolicy.addProperty("mutedAll", false);
            mutePolicy.addProperty("startAudioMuted", false);
            mutePolicy.addProperty("allowAudioUnmuted", true);
        }
    }
}
