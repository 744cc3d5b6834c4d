package app.velrania.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;

/**
 * The backend stand-in's webinars, kept in memory: each has its owner, its attendee and panelist passwords, its
 * broadcast state, the attendee room that opens once it first goes live, the list of who may speak and the roster
 * of attendees in it. The room device keeps the broadcast state, the allow-audio list and the roster up to date,
 * as a webinar's conference server would; a new webinar has one attendee waiting in it.
 */
public class Webinars {
    /** The room type of a webinar (MeetingRoom.type). */
    public static final int TYPE = 255;

    private final IntFunction<String> digits;
    private final Map<String, Webinar> webinars = new HashMap<>();

    Webinars(IntFunction<String> digits) {
        this.digits = digits;
    }

    synchronized void add(String id, String ownerId, String name) {
        Webinar webinar = new Webinar();
        webinar.ownerId = ownerId;
        webinar.name = name;
        webinar.attendeePassword = digits.apply(8);
        webinar.panelistPassword = digits.apply(8);
        String clientId = digits.apply(16);
        webinar.roster.put(clientId, attendee(clientId, "Attendee"));
        webinars.put(id, webinar);
    }

    /** An attendee's userInfo, as the roster keeps it. */
    public static JsonObject attendee(String clientId, String nickName) {
        JsonObject attendee = new JsonObject();
        attendee.addProperty("clientID", clientId);
        attendee.addProperty("nickName", nickName);
        attendee.addProperty("role", "attendees");
        attendee.addProperty("raiseHand", false);
        attendee.addProperty("speakingInAttendee", false);
        attendee.addProperty("joinedTimestamp", System.currentTimeMillis());
        return attendee;
    }

    public synchronized boolean has(String id) {
        return id != null && webinars.containsKey(id);
    }

    /**
     * Completes a room's enter check for a webinar: the panelist password, or the owner without the attendee
     * password, enters as a panelist with both passwords; anyone else as an attendee, with the attendee data (its
     * attendee room once the webinar has gone live).
     */
    synchronized void enterCheck(String id, String accountId, String password, JsonObject result) {
        Webinar webinar = webinars.get(id);
        result.getAsJsonObject("room_info").addProperty("type", TYPE);
        result.addProperty("topicID", "topic-" + id);
        result.addProperty("webinarPracticeMode", true);
        boolean panelist = webinar.panelistPassword.equals(password)
                || webinar.ownerId.equals(accountId) && !webinar.attendeePassword.equals(password);
        if (panelist) {
            result.addProperty("attendeeEntercheckPassword", webinar.attendeePassword);
            result.addProperty("webinarPromotePanelistPassword", webinar.panelistPassword);
            return;
        }
        JsonObject data = new JsonObject();
        data.add("ws_url", result.get("ws_url"));
        data.add("xmpp_domain", result.get("xmpp_domain"));
        data.add("waiting_room_id", result.get("waiting_room_id"));
        data.addProperty("topicID", "topic-" + id);
        data.add("creatorName", result.getAsJsonObject("room_info").get("creator_name"));
        data.addProperty("roomName", webinar.name);
        if (webinar.attendeeRoomId != null) {
            data.addProperty("attendeeRoomID", webinar.attendeeRoomId);
            data.addProperty("attendeeRoomPassword", webinar.attendeeRoomPassword);
        }
        result.add("data", data);
    }

    /** GET webinar/list/inmeeting: the roster, of one role when asked. */
    synchronized JsonObject inMeeting(String id, String role) {
        JsonArray list = new JsonArray();
        for (JsonObject user : roster(id)) {
            if (role == null || role.equals(user.get("role").getAsString())) {
                user.addProperty("meetingRoomID", id);
                list.add(user);
            }
        }
        JsonObject result = new JsonObject();
        result.add("sessionParticipantList", list);
        return result;
    }

    /** The password that the enter check takes for a panelist, or for an attendee. */
    public synchronized String password(String id, boolean panelist) {
        Webinar webinar = webinars.get(id);
        return panelist ? webinar.panelistPassword : webinar.attendeePassword;
    }

    /** {broadcasting, broadcastingPaused}. */
    public synchronized JsonObject broadcast(String id) {
        Webinar webinar = webinars.get(id);
        JsonObject state = new JsonObject();
        state.addProperty("broadcasting", webinar.broadcasting);
        state.addProperty("broadcastingPaused", webinar.paused);
        return state;
    }

    /** Goes live, pauses or stops; the attendee room opens the first time it goes live. */
    public synchronized void broadcast(String id, boolean broadcasting, boolean paused) {
        Webinar webinar = webinars.get(id);
        webinar.broadcasting = broadcasting;
        webinar.paused = paused;
        if (broadcasting && webinar.attendeeRoomId == null) {
            webinar.attendeeRoomId = digits.apply(10);
            webinar.attendeeRoomPassword = digits.apply(8);
        }
    }

    /** Copies of the attendees in the webinar, as userInfo objects. */
    public synchronized List<JsonObject> roster(String id) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject user : webinars.get(id).roster.values()) {
            copies.add(user.deepCopy());
        }
        return copies;
    }

    /** Adds or replaces an attendee (userInfo with clientID), or removes one when user is null. */
    public synchronized void roster(String id, String clientId, JsonObject user) {
        Map<String, JsonObject> roster = webinars.get(id).roster;
        if (user == null) {
            roster.remove(clientId);
        } else {
            roster.put(clientId, user.deepCopy());
        }
    }

    public synchronized List<String> allowAudioList(String id) {
        return new ArrayList<>(webinars.get(id).allowAudioList);
    }

    public synchronized void allowAudioList(String id, JsonArray clientIds) {
        List<String> list = webinars.get(id).allowAudioList;
        list.clear();
        for (JsonElement clientId : clientIds) {
            list.add(clientId.getAsString());
        }
    }

    private static class Webinar {
        String ownerId;
        String name;
        String attendeePassword;
        String panelistPassword;
        boolean broadcasting;
        boolean paused;
        String attendeeRoomId;
        String attendeeRoomPassword;
        final List<String> allowAudioList = new ArrayList<>();
        final Map<String, JsonObject> roster = new LinkedHashMap<>();
    }
}
