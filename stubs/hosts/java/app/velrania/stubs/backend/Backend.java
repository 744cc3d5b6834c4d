/*
 * Serves every request through handle, which reads the whole body and then, while holding the
 * backend's lock, parses the path into a Call (stripping the /application/v1/ prefix, or a leading
 * service_data/ or backend-assets/) and dispatches on its first segment in route. A thrown Failure
 * becomes a JSON reply of its code and message with its HTTP status, and any other runtime error
 * becomes 500 with code 500000. Pairing, code sign-in, attachment and file transfer, the language
 * list and the update manifest need no credential; every other path needs Basic auth matching an
 * account. accountFor makes an account on first mention, with a default room and two schedules.
 * The public methods that read or change these maps lock the same object, so they never interleave
 * with a request.
 */
package app.velrania.stubs.backend;

import app.velrania.stubs.Hosts;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the account, pairing, blob and file backend that the app reaches under
 * https://&lt;server&gt;:&lt;port&gt;/application/v1/ when a private server is set: an HTTPS server on
 * 127.0.0.1 with a self-signed certificate (made by the JDK's keytool at start) and all state in memory.
 * Sign-in is by an e-mailed code, which is printed on the console instead of mailed. No paid plan is ever
 * granted, and third-party sign-in is refused.
 */
public class Backend {
    private static final String PREFIX = "/application/v1/";
    private static final char[] STORE_PASSWORD = "changeit".toCharArray();

    private final int port;
    private static final Gson GSON = new Gson();
    private final SecureRandom random = new SecureRandom();
    private static final int RELEASE_PORT = 443;
    private final List<HttpsServer> servers = new ArrayList<>();
    private SSLContext context;

    private String brokerAddress = Hosts.ADDRESS;
    private int brokerTcpPort = 1883;
    private int brokerWsPort = 8083;

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> verifyCodes = new HashMap<>();
    private final Map<String, String> lastVerifyCodes = new HashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    /** Each webinar's number as a room, which keeps the host's settings. */
    private final Map<String, Room> webinarRooms = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> histories = new HashMap<>();
    private final Map<String, List<JsonObject>> schedules = new HashMap<>();
    private final Map<String, Blob> blobs = new HashMap<>();
    private final Map<String, String> pairCodes = new HashMap<>();
    private final Map<String, String> pairedControllers = new HashMap<>();
    private final Map<String, String> boundAccounts = new HashMap<>();
    private final Webinars webinars = new Webinars(this::digits);

    public Backend(int port) {
        this.port = port;
    }

    public Backend() {
        this(1082);
    }

    public int port() {
        return port;
    }

    /**
     * Listens on the given port and on 443, where the app's release hosts (api., download. and
     * assets.vendor.example, which stubs/hosts/hosts maps to 127.0.0.1) reach it.
     */
    public void start() throws Exception {
        if (context == null) { // a start after a stop keeps the certificate that the JVM trusts
            context = selfSignedContext();
            // makes the JDK's TLS classes ready now, before Robolectric puts Conscrypt first among the providers
            context.createSSLEngine();
        }
        HttpsConfigurator tls = new HttpsConfigurator(context);
        for (int listen : new int[]{port, RELEASE_PORT}) {
            HttpsServer server = HttpsServer.create(new InetSocketAddress(Hosts.ADDRESS, listen), 0);
            server.setHttpsConfigurator(tls);
            server.createContext("/", this::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            servers.add(server);
        }
    }

    public void stop() {
        for (HttpsServer server : servers) {
            server.stop(0);
        }
        servers.clear();
    }

    public synchronized void setBroker(String address, int tcpPort, int wsPort) {
        brokerAddress = address;
        brokerTcpPort = tcpPort;
        brokerWsPort = wsPort;
    }

    /** Registers a room device and returns its 6-digit pair code. */
    public synchronized String registerDevice(String endpointId) {
        String code = pairCodes.get(endpointId);
        if (code == null) {
            do {
                code = digits(6);
            } while (pairCodes.containsValue(code));
            pairCodes.put(endpointId, code);
        }
        return code;
    }

    public synchronized String lastVerifyCode(String email) {
        return lastVerifyCodes.get(email);
    }

    /** Adds a room owned by the account of this e-mail (made if new); returns the room's string_id. */
    public synchronized String createRoom(String ownerEmail, String name, String password) {
        Account owner = accountFor(ownerEmail);
        return newRoom(owner, name, password).id;
    }

    /**
     * Adds a webinar owned by the account of this e-mail (made if new), in practice mode, to its schedule an hour
     * from now; returns its number.
     */
    public synchronized String createWebinar(String ownerEmail, String name) {
        Account owner = accountFor(ownerEmail);
        Room room = new Room();
        do {
            room.id = digits(10).replaceFirst("^0", "1");
        } while (rooms.containsKey(room.id) || webinars.has(room.id));
        webinars.add(room.id, owner.id, name);
        room.ownerId = owner.id;
        room.name = name;
        room.type = Webinars.TYPE;
        webinarRooms.put(room.id, room);
        long hour = 3600_000L;
        addSchedule(owner, room, name, (System.currentTimeMillis() / hour + 1) * hour, "", 0);
        List<JsonObject> schedule = schedules.get(owner.id);
        schedule.get(schedule.size() - 1).addProperty("type", Webinars.TYPE);
        return room.id;
    }

    /** The webinars, which the room device keeps up to date as their conference server. */
    public Webinars webinars() {
        return webinars;
    }

    /** Names the account of this e-mail (made if new), as its owner would have from another device. */
    public synchronized void nameAccount(String email, String name) {
        accountFor(email).name = name;
    }

    /** Gives the account of this e-mail a new secret, as a password change elsewhere would: the old one gets 401. */
    public synchronized void changePassword(String email) {
        accountFor(email).password = UUID.randomUUID().toString().replace("-", "");
    }

    /** Deletes the account of this e-mail, as its owner would on the web page: its credential then reads 404003. */
    public synchronized void deleteAccount(String email) {
        accountFor(email).deleted = true;
    }

    /** Schedules a meeting in a new room of its own, with this password (or none), for the account of this e-mail. */
    public synchronized String scheduleMeeting(String ownerEmail, String name, long start, String password) {
        Account owner = accountFor(ownerEmail);
        Room room = newRoom(owner, name, password);
        addSchedule(owner, room, name, start, "", 0);
        return room.id;
    }

    /** Locks or unlocks the room, as its owner would from another device: others then wait to be let in. */
    public synchronized void lockRoom(String roomId, boolean locked) {
        rooms.get(roomId).meetingLock = locked;
    }

    /** The room, or webinar, of this id as its owner reads it (GET rooms/{id}), or null. */
    public synchronized JsonObject room(String id) {
        Room room = rooms.getOrDefault(id, webinarRooms.get(id));
        return room == null ? null : roomJson(room, accounts.get(room.ownerId));
    }

    /** Keeps a file (a chat attachment) and returns the URL it downloads from. */
    public synchronized String addFile(String name, byte[] data) {
        Blob blob = new Blob();
        blob.data = data;
        blob.contentType = "application/octet-stream";
        String id = UUID.randomUUID().toString().replace("-", "");
        blobs.put(id, blob);
        return "https://" + Hosts.ADDRESS + ":" + port + PREFIX + "files/" + id + "/" + name;
    }

    private SSLContext selfSignedContext() throws Exception {
        File dir = Files.createTempDirectory("backend-tls").toFile();
        File store = new File(dir, "backend.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1",
                "-ext", "SAN=ip:" + Hosts.ADDRESS + ",dns:localhost,dns:api.vendor.example,dns:download.vendor.example,"
                + "dns:assets.vendor.example", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", new String(STORE_PASSWORD), "-keypass", new String(STORE_PASSWORD), "-noprompt")
                .redirectErrorStream(true).start();
        readAll(process.getInputStream());
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, STORE_PASSWORD);
        }
        trust(keyStore.getCertificate("backend"), dir);
        store.delete();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, STORE_PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    /** Makes this JVM trust the certificate, as a device trusts an installed CA certificate. */
    private static void trust(java.security.cert.Certificate certificate, File dir) throws Exception {
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("backend", certificate);
        File file = new File(dir, "trust.p12");
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            trustStore.store(out, STORE_PASSWORD);
        }
        file.deleteOnExit();
        dir.deleteOnExit();
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(STORE_PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            synchronized (this) {
                reply = route(new Call(exchange, body));
            }
        } catch (Failure failure) {
            JsonObject error = new JsonObject();
            error.addProperty("code", failure.code);
            error.addProperty("message", failure.getMessage());
            reply = new Reply(failure.status, error);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 500000);
            error.addProperty("message", String.valueOf(e));
            reply = new Reply(500, error);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Call call) throws Failure {
        String[] p = call.segments;
        String m = call.method;
        String first = p[0];
        if (first.equals("pair")) {
            return pair(call);
        }
        if (first.equals("accounts") && p.length == 2 && p[1].equals("code")) {
            return m.equals("POST") ? sendVerifyCode(call) : signIn(call);
        }
        if (first.equals("accounts") && p.length == 2 && p[1].equals("third_party_token")) {
            throw new Failure(400, 400000, "third-party sign-in is not available on this server");
        }
        if (first.equals("attachments") && p.length == 2) {
            return blob(call, p[1]);
        }
        if (first.equals("files") && p.length >= 2 && m.equals("GET")) {
            return download(p[1]);
        }
        if (first.equals("transcriber") && m.equals("GET")) {
            return new Reply(200, languages());
        }
        if (first.equals("latest-controller.json") && m.equals("GET")) {
            JsonObject manifest = new JsonObject();
            manifest.addProperty("versionCode", 59);
            manifest.addProperty("versionName", "2.0.7");
            manifest.addProperty("url", "");
            return new Reply(200, manifest);
        }
        Account account = authenticate(call);
        switch (first) {
            case "accounts":
                return accounts(call, account);
            case "pay":
                return new Reply(200, accountJson(account));
            case "attachments":
                return newAttachment(call);
            case "room_list":
                JsonArray list = new JsonArray();
                for (Room room : rooms.values()) {
                    if (room.ownerId.equals(account.id)) {
                        list.add(roomJson(room, account));
                    }
                }
                JsonObject result = new JsonObject();
                result.add("rooms", list);
                return new Reply(200, result);
            case "room_history":
                JsonArray history = new JsonArray();
                List<JsonObject> entries = new ArrayList<>(historyOf(account).values());
                for (int i = entries.size() - 1; i >= 0; i--) {
                    history.add(entries.get(i));
                }
                return new Reply(200, history);
            case "rooms":
                return p.length > 1 && webinars.has(p[1]) ? webinar(call, account) : room(call, account);
            case "schedule":
                return schedule(call, account);
            case "webinar":
                if (p.length == 3 && p[1].equals("list") && webinars.has(call.query.get("meetingRoomID"))) {
                    return new Reply(200, webinars.inMeeting(call.query.get("meetingRoomID"), call.query.get("role")));
                }
                throw new Failure(404, 404000, "no such webinar");
            default:
                throw new Failure(404, 404000, "no such path");
        }
    }

    private Reply pair(Call call) throws Failure {
        String[] p = call.segments;
        if (p.length == 3 && p[1].equals("account")) {
            Account account = authenticate(call);
            String controller = string(call.json(), "authorization");
            if (p[2].equals("bind") && controller != null) {
                boundAccounts.put(controller, account.id);
            } else if (p[2].equals("unbind") && controller != null) {
                boundAccounts.remove(controller);
            }
            return Reply.empty();
        }
        String controller = call.header("Authorization");
        if (controller == null || controller.isEmpty()) {
            throw new Failure(401, 401001, "missing controller credential");
        }
        if (p.length == 2 && call.method.equals("PUT") && !p[1].equals("status") && !p[1].equals("broker")) {
            for (Map.Entry<String, String> device : pairCodes.entrySet()) {
                if (device.getValue().equals(p[1])) {
                    pairedControllers.put(controller, device.getKey());
                    return new Reply(200, paired(device.getKey()));
                }
            }
            throw new Failure(400, 400001, "invalid pair code");
        }
        if (p.length == 2 && p[1].equals("status") && call.method.equals("GET")) {
            String endpointId = pairedControllers.get(controller);
            if (endpointId == null) {
                throw new Failure(404, 404002, "not paired");
            }
            return new Reply(200, paired(endpointId));
        }
        if (p.length == 2 && p[1].equals("broker") && call.method.equals("POST")) {
            JsonObject ports = new JsonObject();
            ports.addProperty("tcp", brokerTcpPort);
            ports.addProperty("ws", brokerWsPort);
            ports.addProperty("wss", 0);
            ports.addProperty("ssl", 0);
            JsonObject broker = new JsonObject();
            broker.addProperty("broker_address", brokerAddress);
            broker.add("ports", ports);
            return new Reply(200, broker);
        }
        if (p.length == 1 && call.method.equals("DELETE")) {
            if (pairedControllers.remove(controller) == null) {
                throw new Failure(404, 404002, "not paired");
            }
            return Reply.empty();
        }
        throw new Failure(404, 404000, "no such path");
    }

    private JsonObject paired(String endpointId) {
        JsonObject paired = new JsonObject();
        paired.addProperty("paired_device_id", endpointId);
        return paired;
    }

    private Reply sendVerifyCode(Call call) throws Failure {
        String email = string(call.json(), "email");
        if (email == null || !email.contains("@")) {
            throw new Failure(400, 400000, "invalid email");
        }
        String code = digits(6);
        verifyCodes.put(email, code);
        lastVerifyCodes.put(email, code);
        System.out.println("verify code for " + email + ": " + code);
        return Reply.empty();
    }

    private Reply signIn(Call call) throws Failure {
        JsonObject body = call.json();
        String email = string(body, "email");
        String code = string(body, "code");
        if (email == null || code == null || !code.equals(verifyCodes.get(email))) {
            throw new Failure(400, 400001, "invalid code");
        }
        verifyCodes.remove(email);
        return new Reply(200, accountJson(accountFor(email)));
    }

    private Reply accounts(Call call, Account account) throws Failure {
        String[] p = call.segments;
        if (p.length == 1 && call.method.equals("GET")) {
            return new Reply(200, accountJson(account));
        }
        if (p.length == 2 && p[1].equals("info") && call.method.equals("PATCH")) {
            JsonObject body = call.json();
            String name = string(body, "name");
            if (name != null) {
                for (Room room : rooms.values()) {
                    if (room.ownerId.equals(account.id) && room.name.equals(defaultRoomName(account))) {
                        room.name = name + "'s room";
                    }
                }
                account.name = name;
            }
            String avatarId = string(body, "avatar_id");
            if (avatarId != null) {
                Blob blob = blobs.get(avatarId);
                if (blob == null) {
                    throw new Failure(400, 400000, "unknown avatar_id");
                }
                account.avatarId = avatarId;
                account.avatarUrl = blob.getUrl;
            }
            String data = string(body, "data");
            if (data != null) {
                account.data = data;
            }
            return new Reply(200, accountJson(account));
        }
        if (p.length == 2 && p[1].equals("login-token") && call.method.equals("POST")) {
            JsonObject token = new JsonObject();
            token.addProperty("token", UUID.randomUUID().toString());
            JsonObject result = new JsonObject();
            result.add("data", token);
            return new Reply(200, result);
        }
        throw new Failure(404, 404000, "no such path");
    }

    private Reply newAttachment(Call call) throws Failure {
        if (!call.method.equals("POST")) {
            throw new Failure(404, 404000, "no such path");
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        Blob blob = new Blob();
        blob.token = UUID.randomUUID().toString().replace("-", "");
        blob.getUrl = call.base() + "attachments/" + id;
        blobs.put(id, blob);
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        result.addProperty("put_url", blob.getUrl + "?sig=" + blob.token);
        result.addProperty("get_url", blob.getUrl);
        return new Reply(200, result);
    }

    private Reply blob(Call call, String id) throws Failure {
        Blob blob = blobs.get(id);
        if (blob == null || blob.token == null) {
            throw new Failure(404, 404000, "no such attachment");
        }
        if (call.method.equals("PUT")) {
            if (!blob.token.equals(call.query.get("sig"))) {
                throw new Failure(401, 401001, "bad signature");
            }
            blob.data = call.body;
            String type = call.header("Content-Type");
            blob.contentType = type == null ? "application/octet-stream" : type;
            return new Reply(201, "text/plain", new byte[0]);
        }
        if (call.method.equals("GET") && blob.data != null) {
            return new Reply(200, blob.contentType, blob.data);
        }
        throw new Failure(404, 404000, "no such attachment");
    }

    private Reply download(String id) throws Failure {
        Blob blob = blobs.get(id);
        if (blob == null || blob.data == null) {
            throw new Failure(404, 404000, "no such file");
        }
        return new Reply(200, blob.contentType, blob.data);
    }

    private Reply room(Call call, Account account) throws Failure {
        String[] p = call.segments;
        if (p.length < 2) {
            throw new Failure(404, 404000, "no such path");
        }
        Room room = rooms.get(p[1]);
        if (room == null) {
            throw new Failure(404, 404001, "room not found");
        }
        if (p.length == 3 && call.method.equals("POST") && (p[2].equals("enterCheck") || p[2].equals("enter_check_v2"))) {
            return new Reply(200, enterCheck(call, account, room));
        }
        if (p.length != 2) {
            throw new Failure(404, 404000, "no such path");
        }
        switch (call.method) {
            case "GET":
                return new Reply(200, roomJson(room, account));
            case "PATCH":
                update(room, call.json());
                return new Reply(200, roomJson(room, account));
            case "DELETE":
                if (!room.ownerId.equals(account.id)) {
                    throw new Failure(404, 404001, "room not found");
                }
                int owned = 0;
                for (Room each : rooms.values()) {
                    if (each.ownerId.equals(account.id)) {
                        owned++;
                    }
                }
                if (owned <= 1) {
                    throw new Failure(403, 403007, "cannot delete the last room");
                }
                rooms.remove(room.id);
                return Reply.empty();
            default:
                throw new Failure(404, 404000, "no such path");
        }
    }

    /** PATCH rooms/{id}: the name, password and settings that the body holds. */
    private void update(Room room, JsonObject body) {
        if (string(body, "name") != null) {
            room.name = string(body, "name");
        }
        if (body.has("password") && !body.get("password").isJsonNull()) {
            String password = body.get("password").getAsString();
            room.password = password.isEmpty() ? null : password;
        }
        room.meetingLock = bool(body, "meeting_lock", room.meetingLock);
        room.allowJoinBeforeHost = bool(body, "allow_join_before_host", room.allowJoinBeforeHost);
        room.waterMark = bool(body, "water_mark", room.waterMark);
        room.onlyHostShareScreen = bool(body, "only_host_share_screen", room.onlyHostShareScreen);
        room.allowMemberRecording = bool(body, "allow_member_recording", room.allowMemberRecording);
    }

    private JsonObject enterCheck(Call call, Account account, Room room) throws Failure {
        return enterCheck(string(call.json(), "password"), call.host(), account, room);
    }

    /** The enter check of this room for the account of this e-mail, as a room device asks it for a meeting it joins by itself. */
    public synchronized JsonObject enterCheck(String roomId, String email, String password) throws Exception {
        return enterCheck(password, Hosts.ADDRESS + ":" + port, accountFor(email), rooms.get(roomId));
    }

    private JsonObject enterCheck(String password, String host, Account account, Room room) throws Failure {
        if (room.password != null && !room.password.equals(password)) {
            throw new Failure(403, 403003, password == null || password.isEmpty() ? "password required" : "wrong password");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("string_id", room.id);
        entry.addProperty("name", room.name);
        entry.addProperty("has_password", room.password != null);
        entry.addProperty("create_by", room.ownerId);
        entry.addProperty("creator_name", accounts.get(room.ownerId).name);
        entry.addProperty("avatar_url", accounts.get(room.ownerId).avatarUrl);
        entry.addProperty("last_accessed", iso(new Date()));
        entry.addProperty("rhid", account.id + "-" + room.id);
        entry.addProperty("last_password", password);
        Map<String, JsonObject> history = historyOf(account);
        history.remove(room.id);
        history.put(room.id, entry);

        JsonObject result = new JsonObject();
        result.addProperty("id", room.id);
        result.add("room_info", roomJson(room, account));
        result.addProperty("password", room.password);
        result.addProperty("xmpp_domain", host.contains(":") ? host.substring(0, host.lastIndexOf(':')) : host);
        result.addProperty("ws_url", "wss://" + host + "/xmpp-websocket");
        result.addProperty("meeting_room_id", room.id);
        result.addProperty("waiting_room_id", "waiting-" + room.id);
        return result;
    }

    /**
     * A webinar's number as a room: GET and PATCH rooms/{id}, and its enter check for the owner, a panelist or an
     * attendee.
     */
    private Reply webinar(Call call, Account account) throws Failure {
        String[] p = call.segments;
        Room room = webinarRooms.get(p[1]);
        if (p.length == 2 && call.method.equals("PATCH")) {
            update(room, call.json());
        }
        if (p.length == 2 && (call.method.equals("GET") || call.method.equals("PATCH"))) {
            return new Reply(200, roomJson(room, account));
        }
        if (p.length == 3 && call.method.equals("POST") && p[2].equals("enterCheck")) {
            JsonObject result = enterCheck(call, account, room);
            webinars.enterCheck(room.id, account.id, string(call.json(), "password"), result);
            return new Reply(200, result);
        }
        throw new Failure(404, 404000, "no such path");
    }

    private Reply schedule(Call call, Account account) throws Failure {
        String[] p = call.segments;
        List<JsonObject> list = schedules.get(account.id);
        if (p.length == 2 && p[1].equals("recurringEvents") && call.method.equals("GET")) {
            int page = call.query.containsKey("page") ? Integer.parseInt(call.query.get("page")) : 0;
            int size = 20;
            JsonArray events = new JsonArray();
            // a page before the first (-1, "no next page") holds nothing
            for (int i = page < 0 ? list.size() : page * size; i < Math.min(list.size(), (page + 1) * size); i++) {
                events.add(list.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("recurringEvents", events);
            result.addProperty("curPage", page);
            result.addProperty("pageSize", size);
            result.addProperty("totalCount", list.size());
            result.addProperty("nextPage", (page + 1) * size < list.size() ? page + 1 : -1);
            return new Reply(200, result);
        }
        if (p.length == 2 && call.method.equals("DELETE")) {
            for (JsonObject schedule : list) {
                if (p[1].equals(schedule.get("id").getAsString())) {
                    list.remove(schedule);
                    return Reply.empty();
                }
            }
        }
        throw new Failure(404, 404000, "no such schedule");
    }

    private Account authenticate(Call call) throws Failure {
        String header = call.header("Authorization");
        if (header != null && header.startsWith("Basic ")) {
            String credential;
            try {
                credential = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                credential = "";
            }
            int colon = credential.lastIndexOf(':');
            if (colon > 0) {
                String username = credential.substring(0, colon);
                String password = credential.substring(colon + 1);
                for (Account account : accounts.values()) {
                    if (account.username.equals(username) && account.password.equals(password)) {
                        if (account.deleted) {
                            throw new Failure(404, 404003, "account deleted");
                        }
                        return account;
                    }
                }
            }
        }
        throw new Failure(401, 401001, "unauthorized");
    }

    private Account accountFor(String email) {
        for (Account account : accounts.values()) {
            if (account.email.equals(email)) {
                return account;
            }
        }
        Account account = new Account();
        account.id = UUID.randomUUID().toString();
        account.email = email;
        account.username = email;
        account.password = UUID.randomUUID().toString().replace("-", "");
        accounts.put(account.id, account);
        histories.put(account.id, new LinkedHashMap<>());
        Room room = newRoom(account, defaultRoomName(account), null);
        schedules.put(account.id, new ArrayList<>());
        long hour = 3600_000L;
        long start = (System.currentTimeMillis() / hour + 1) * hour;
        addSchedule(account, room, "Weekly sync", start, "FREQ=WEEKLY", 7 * 24 * hour);
        addSchedule(account, room, "Project review", start + 24 * hour, "", 0);
        return account;
    }

    private static String defaultRoomName(Account account) {
        return (account.name != null ? account.name : account.email.substring(0, account.email.indexOf('@'))) + "'s room";
    }

    private Room newRoom(Account owner, String name, String password) {
        Room room = new Room();
        do {
            room.id = digits(10).replaceFirst("^0", "1");
        } while (rooms.containsKey(room.id));
        room.ownerId = owner.id;
        room.name = name;
        room.password = password == null || password.isEmpty() ? null : password;
        rooms.put(room.id, room);
        return room;
    }

    private void addSchedule(Account account, Room room, String name, long start, String repeatRules, long repeatEvery) {
        long hour = 3600_000L;
        JsonObject security = new JsonObject();
        security.addProperty("password", room.password);
        security.addProperty("meetingLock", false);
        security.addProperty("joinBeforeHost", true);
        security.addProperty("waterMark", false);
        security.addProperty("onlyHostShareScreen", false);
        security.addProperty("allowMemberRecording", false);
        JsonArray events = new JsonArray();
        for (int i = 0; i < (repeatEvery > 0 ? 2 : 1); i++) {
            JsonObject event = new JsonObject();
            event.addProperty("startTime", start + i * repeatEvery);
            event.addProperty("endTime", start + i * repeatEvery + hour);
            events.add(event);
        }
        JsonObject schedule = new JsonObject();
        schedule.addProperty("id", UUID.randomUUID().toString());
        schedule.addProperty("name", name);
        schedule.addProperty("startTime", start);
        schedule.addProperty("endTime", start + hour);
        schedule.addProperty("timeZone", TimeZone.getDefault().getID());
        schedule.addProperty("gmt", TimeZone.getDefault().getOffset(start) / 3600_000);
        schedule.addProperty("repeatRules", repeatRules);
        schedule.addProperty("meetingId", room.id);
        schedule.addProperty("random", false);
        schedule.addProperty("addToCalendar", false);
        schedule.addProperty("calendarType", 0);
        schedule.addProperty("type", 17);
        schedule.addProperty("selfCreated", true);
        schedule.add("securityOption", security);
        schedule.add("events", events);
        schedules.get(account.id).add(schedule);
    }

    private Map<String, JsonObject> historyOf(Account account) {
        return histories.get(account.id);
    }

    private JsonObject accountJson(Account account) {
        JsonObject json = new JsonObject();
        json.addProperty("id", account.id);
        json.addProperty("username", account.username);
        json.addProperty("email", account.email);
        json.addProperty("name", account.name);
        json.addProperty("avatar_url", account.avatarUrl);
        json.addProperty("avatar_id", account.avatarId);
        json.addProperty("password", account.password);
        json.addProperty("data", account.data);
        json.addProperty("profile_id", account.id);
        json.addProperty("plan_code", account.planCode);
        json.addProperty("plan_expiration", account.planExpiration);
        json.addProperty("payment_system", account.paymentSystem);
        // the page where a web subscriber manages (cancels) the plan
        json.addProperty("recurly_hosted_login_token", account.planCode == null ? null : "https://billing.example/account/" + account.id);
        return json;
    }

    private JsonObject roomJson(Room room, Account viewer) {
        Account owner = accounts.get(room.ownerId);
        JsonObject json = new JsonObject();
        json.addProperty("string_id", room.id);
        json.addProperty("name", room.name);
        json.addProperty("has_password", room.password != null);
        json.addProperty("create_by", owner.id);
        json.addProperty("creator_name", owner.name);
        json.addProperty("avatar_url", owner.avatarUrl);
        if (owner == viewer) {
            json.addProperty("password", room.password);
        }
        json.addProperty("water_mark", room.waterMark);
        json.addProperty("allow_member_recording", room.allowMemberRecording);
        json.addProperty("only_host_share_screen", room.onlyHostShareScreen);
        json.addProperty("allow_join_before_host", room.allowJoinBeforeHost);
        json.addProperty("meeting_lock", room.meetingLock);
        json.addProperty("type", room.type);
        json.addProperty("ext_option", "{\"mute_participant_audio\":false}");
        return json;
    }

    private static JsonObject languages() {
        String[][] names = {{"en-US", "English"}, {"zh-CN", "Chinese (Simplified)"}, {"zh-TW", "Chinese (Traditional)"},
                {"ja-JP", "Japanese"}, {"ko-KR", "Korean"}, {"de-DE", "German"}, {"fr-FR", "French"},
                {"es-ES", "Spanish"}, {"it-IT", "Italian"}, {"pt-BR", "Portuguese"}, {"ru-RU", "Russian"}};
        JsonObject languages = new JsonObject();
        for (String[] name : names) {
            languages.addProperty(name[0], name[1]);
        }
        JsonObject result = new JsonObject();
        result.add("languages", languages);
        return result;
    }

    private String digits(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(random.nextInt(10));
        }
        return builder.toString();
    }

    private static String iso(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean bool(JsonObject json, String key, boolean current) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? current : value.getAsBoolean();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    private static class Account {
        String id;
        String username;
        String email;
        String name;
        String avatarUrl;
        String avatarId;
        String password;
        String data;
        String planCode;
        Long planExpiration;
        String paymentSystem;
        boolean deleted;
    }

    private static class Room {
        String id;
        String ownerId;
        String name;
        String password;
        boolean waterMark;
        boolean onlyHostShareScreen;
        boolean allowMemberRecording;
        boolean allowJoinBeforeHost = true;
        boolean meetingLock;
        int type;
    }

    private static class Blob {
        String token;
        String getUrl;
        String contentType;
        byte[] data;
    }

    private static class Failure extends Exception {
        final int status;
        final long code;

        Failure(int status, long code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        Reply(int status, JsonElement json) {
            this(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply empty() {
            return new Reply(200, new JsonObject());
        }
    }

    private class Call {
        final String method;
        final String[] segments;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        final HttpExchange exchange;

        Call(HttpExchange exchange, byte[] body) throws Failure {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.body = body;
            String path = exchange.getRequestURI().getRawPath();
            path = path.startsWith(PREFIX) ? path.substring(PREFIX.length())
                    : path.replaceFirst("^/(service_data/|backend-assets/)?", "");
            this.segments = path.split("/");
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        try {
                            query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                        } catch (IOException e) {
                            throw new Failure(400, 400000, "bad query");
                        }
                    }
                }
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String host() {
            String host = header("Host");
            return host == null ? Hosts.ADDRESS + ":" + port : host;
        }

        String base() {
            return "https://" + host() + PREFIX;
        }

        JsonObject json() throws Failure {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                return new JsonObject();
            }
            try {
                return JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Failure(400, 400000, "bad JSON body");
            }
        }
    }
}
