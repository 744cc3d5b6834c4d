package app.velrania.stubs.device;

import static app.velrania.stubs.device.RoomDevice.bool;
import static app.velrania.stubs.device.RoomDevice.fields;
import static app.velrania.stubs.device.RoomDevice.string;

import app.velrania.stubs.backend.Webinars;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.MqttException;

import java.util.List;

/**
 * The room device's part in a webinar: a meeting whose number is a webinar's, which it joins as a panelist
 * (JOIN_MEETING) or attends as an attendee (ATTENDEE_JOIN). It answers the webinar requests (broadcast, pause and
 * resume, the allow-audio list, make attendee or panelist, an attendee's hand and microphone) from the webinar's
 * state that the backend stand-in keeps and that it changes as the webinar's conference server would: the
 * broadcast, who may speak and the roster of attendees. The simulated guest is a panelist, and the host when the
 * device's account does not own the webinar.
 */
class WebinarState {
    private final RoomDevice device;
    private final Webinars webinars;

    WebinarState(RoomDevice device, Webinars webinars) {
        this.device = device;
        this.webinars = webinars;
    }

    /** ATTENDEE_JOIN: the meeting to keep, the one under way when it already attends this webinar. */
    RoomDevice.Meeting attend(RoomDevice.Meeting current, JsonObject request) {
        if (current != null && attendee(current) && current.id.equals(string(request, "meetingRoomId"))) {
            current.join = request;
            return current;
        }
        RoomDevice.Meeting m = new RoomDevice.Meeting();
        m.join = request;
        m.id = string(request, "meetingRoomId");
        m.enterCheck = JsonParser.parseString(string(request, "enterCheckResult")).getAsJsonObject();
        m.password = "";
        m.localId = device.newClientId();
        m.participants.put(m.localId, device.participant(m.localId, "Room", true, true, true));
        m.state = "connected";
        m.joinedAt = System.currentTimeMillis();
        return m;
    }

    /** After ATTENDEE_JOIN: the join answer (20011), the attendee's place in the roster, who may speak, the broadcast. */
    void attended(RoomDevice.Meeting m) throws MqttException {
        JsonObject joined = fields("code", 20011);
        joined.addProperty("clientId", m.localId);
        joined.addProperty("joinConferenceTimestamp", m.joinedAt);
        device.send("joinMeeting", joined);
        JsonObject user = find(m.id, m.localId);
        if (user == null) {
            user = Webinars.attendee(m.localId, string(m.participants.get(m.localId), "name"));
            webinars.roster(m.id, m.localId, user);
        }
        device.send("webinarParticipantJoined", fields("userInfo", user));
        device.send("getAllowAudioList", fields("allowAudioList", allowAudioList(m.id)));
        broadcastState(m.id);
    }

    /** After entering a webinar as a panelist: its attendees, who may speak and the broadcast. */
    void entered(RoomDevice.Meeting m) throws MqttException {
        if (!webinars.has(m.id)) {
            return;
        }
        for (JsonObject user : webinars.roster(m.id)) {
            device.send("webinarParticipantJoined", fields("userInfo", user));
        }
        device.send("getAllowAudioList", fields("allowAudioList", allowAudioList(m.id)));
        broadcastState(m.id);
    }

    /** QUERY_STATE's webinarRoomInfo: the broadcast and the device's own userdata. */
    void state(RoomDevice.Meeting m, JsonObject state) {
        if (!webinars.has(m.id)) {
            return;
        }
        JsonObject user = find(m.id, m.localId);
        if (user == null) {
            user = Webinars.attendee(m.localId, string(m.participants.get(m.localId), "name"));
            user.addProperty("role", "panelists");
        }
        user.addProperty("meetingRoomID", m.id);
        user.add("allowAudioList", allowAudioList(m.id));
        JsonObject info = webinars.broadcast(m.id);
        info.add("userdata", user);
        state.add("webinarRoomInfo", info);
    }

    /**
     * Answers a request in a webinar; false leaves it (also) to the meeting: a panelist's microphone, and a hand
     * or a leave after the roster has been kept.
     */
    boolean answer(RoomDevice.Meeting m, String type, JsonObject request) throws MqttException {
        String id = m.id;
        if (!webinars.has(id)) {
            return false;
        }
        switch (type) {
            case "editBroadcasting":
                webinars.broadcast(id, bool(request, "broadcasting"), bool(request, "broadcastingPaused"));
                broadcastState(id);
                return true;
            case "setAllowAudioList":
                allow(id, request.has("allowAudioList") ? request.getAsJsonArray("allowAudioList") : new JsonArray());
                return true;
            case "makeAttendee":
                makeAttendee(m, string(request, "id"));
                return true;
            case "makePanelist":
                makePanelist(m, string(request, "clientID"));
                return true;
            case "mute":
                JsonObject self = find(id, m.localId);
                if (self != null && "audio".equals(string(request, "mediaType"))
                        && webinars.allowAudioList(id).contains(m.localId)) {
                    self.addProperty("speakingInAttendee", !bool(request, "muted"));
                    update(id, self);
                }
                return attendee(m);
            case "raiseHand":
                String raiseId = string(request, "id");
                for (JsonObject user : webinars.roster(id)) {
                    if (raiseId == null || raiseId.equals(string(user, "clientID"))) {
                        user.addProperty("raiseHand", bool(request, "raise"));
                        update(id, user);
                    }
                }
                return attendee(m);
            case "leaveMeeting":
            case "endMeeting":
                if (attendee(m)) {
                    webinars.roster(id, m.localId, null);
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * The webinar's host, elsewhere, acts on this device's participant: "editBroadcasting" (on: live, off: stopped),
     * "setAllowAudioList" (on: may speak), "makePanelist" or "makeAttendee".
     */
    void host(RoomDevice.Meeting m, String action, boolean on) throws MqttException {
        JsonObject request = fields("broadcasting", on);
        request.addProperty("id", m.localId);
        request.addProperty("clientID", m.localId);
        List<String> allowed = webinars.allowAudioList(m.id);
        allowed.remove(m.localId);
        if (on) {
            allowed.add(m.localId);
        }
        JsonArray list = new JsonArray();
        allowed.forEach(list::add);
        request.add("allowAudioList", list);
        answer(m, action, request);
    }

    private static boolean attendee(RoomDevice.Meeting m) {
        return "attendeeJoin".equals(string(m.join, "eventType"));
    }

    /** Who may speak changes: an attendee let in or out is not speaking. */
    private void allow(String id, JsonArray list) throws MqttException {
        List<String> before = webinars.allowAudioList(id);
        webinars.allowAudioList(id, list);
        List<String> now = webinars.allowAudioList(id);
        device.send("getAllowAudioList", fields("allowAudioList", list));
        for (JsonObject user : webinars.roster(id)) {
            String clientId = string(user, "clientID");
            if (before.contains(clientId) != now.contains(clientId)) {
                user.addProperty("speakingInAttendee", false);
                update(id, user);
            }
        }
    }

    /** A panelist becomes an attendee: the device itself is told to enter again with the attendee password. */
    private void makeAttendee(RoomDevice.Meeting m, String target) throws MqttException {
        if (m.localId.equals(target) && !attendee(m)) {
            device.send("makeAttendee", fields("attendeeEntercheckPassword", webinars.password(m.id, false)));
            return;
        }
        JsonObject participant = m.participants.get(target);
        if (participant == null || target.equals(m.host)) {
            return;
        }
        m.participants.remove(target);
        m.cohosts.remove(target);
        device.send("participantLeft", fields("id", target));
        JsonObject user = Webinars.attendee(target, string(participant, "name"));
        webinars.roster(m.id, target, user);
        device.send("webinarParticipantJoined", fields("userInfo", user));
    }

    /** An attendee becomes a panelist: the device itself is told to enter again with the panelist password. */
    private void makePanelist(RoomDevice.Meeting m, String target) throws MqttException {
        if (m.localId.equals(target) && attendee(m)) {
            device.send("makePanelist", fields("webinarPromotePanelistPassword", webinars.password(m.id, true)));
            return;
        }
        JsonObject user = find(m.id, target);
        if (user == null || attendee(m)) {
            return;
        }
        webinars.roster(m.id, target, null);
        device.send("webinarParticipantLeft", fields("clientID", target));
        String name = string(user, "nickName");
        m.participants.put(target, device.participant(target, name, false, true, true));
        JsonObject joined = fields("id", target);
        joined.addProperty("name", name);
        joined.addProperty("local", false);
        joined.addProperty("audioMuted", true);
        joined.addProperty("videoMuted", true);
        device.send("participantJoined", joined);
    }

    private JsonObject find(String id, String clientId) {
        for (JsonObject user : webinars.roster(id)) {
            if (clientId.equals(string(user, "clientID"))) {
                return user;
            }
        }
        return null;
    }

    private void update(String id, JsonObject user) throws MqttException {
        webinars.roster(id, string(user, "clientID"), user);
        device.send("webinarParticipantUpdated", fields("userInfo", user));
    }

    private void broadcastState(String id) throws MqttException {
        JsonObject state = webinars.broadcast(id);
        device.send("broadcasting", fields("status", state.get("broadcasting")));
        device.send("broadcastingPaused", fields("status", state.get("broadcastingPaused")));
    }

    private JsonArray allowAudioList(String id) {
        JsonArray list = new JsonArray();
        webinars.allowAudioList(id).forEach(list::add);
        return list;
    }
}
