/*
 * Builds the JoinMeetingRequest used to join a meeting from an enter-check response plus account,
 * developer and user settings. The first overload derives nearly everything from the response and
 * the signed-in account: it merges entitlement policy with room settings, can swap in a
 * developer-configured server, and embeds the whole response as JSON. The second overload points
 * the request at a given room id and copies session details from a StateMeetingInfo. From the
 * response it takes only the webinar fields, the meeting type and the JSON snapshot.
 */
package app.velrania.controller.util;

import android.text.TextUtils;

import app.velrania.controller.api.response.EnterCheckNewResponse;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.Entitlement;
import app.velrania.controller.data.MeetingRoom;
import app.velrania.controller.mqtt.model.StateMeetingInfo;
import app.velrania.controller.mqtt.request.JoinMeetingRequest;

import com.google.gson.Gson;

public class RequestUtils {
    private static Gson gson = new Gson();

    /**
     * Start-muted flags come from the account's entitlement JSON when present, and the room can
     * force audio muted but not video. For example, entitlement video policy true with room
     * muteAudio true starts both audio and video muted, while no entitlement and no room muting
     * leaves both false.
     */
    public static JoinMeetingRequest generateJoinMeetingRequest(EnterCheckNewResponse response, String password, String lang, Authenticator authenticator, DevPreference devPreference, Preference preference) {
        MeetingRoom room = response.getRoom();

        boolean entitlementMuteAudio = false;
        boolean entitlementMuteVideo = false;

        if (!TextUtils.isEmpty(authenticator.getAccountEntitlement())) {
            Entitlement entitlement = new Gson().fromJson(authenticator.getAccountEntitlement(), Entitlement.class);
            entitlementMuteAudio = entitlement.isStartAudioMutedPolicy();
            entitlementMuteVideo = entitlement.isStartVideoMutedPolicy();
        }

        if (room.muteAudio()) {
            entitlementMuteAudio = true;
        }

        String xmppDomain = response.getXmppDomain();
        String wsUrl = response.getWsUrl();

        if (devPreference.getDevEnable() && devPreference.getCustomServerEnable()) {
            String url = devPreference.getCustomServer();
            if (!TextUtils.isEmpty(url)) {
                try {
                    int i = url.indexOf("//");
                    int j = url.indexOf("/", i + 2);
                    xmppDomain = url.substring(i + 2, j);
                    wsUrl = url;
                } catch (Exception e) {
                    CLog.e("developer options custom server address not valid");
                }
            }
        }

        JoinMeetingRequest request = new JoinMeetingRequest();
        request.setId(response.getMeetingRoomId());
        // Owner status is decided locally by comparing the room creator's id with the signed-in
        // account id.
        request.setOwner(room.getCreatorId().equals(authenticator.getAccountId()));
        request.setStartAudioMuted(entitlementMuteAudio);
        request.setStartVideoMuted(entitlementMuteVideo);
        request.setUsername(authenticator.getAccountName());
        request.setAvatar(authenticator.getAccountAvatarUrl());
        request.setPassword(password);
        request.setXmppDomain(xmppDomain);
        request.setWsUrl(wsUrl);
        request.setMeetingRoomId(response.getMeetingRoomId());
        request.setWaitingRoomId(response.getWaitingRoomId());
        request.setMeetingLock(room.getMeetingLock());
        request.setAllowMemberRecording(room.getAllowMemberRecording());
        request.setAllowJoinBeforeHost(room.getAllowJoinBeforeHost());
        request.setCreatorName(room.getCreatorName());
        request.setMeetingName(room.getName());
        request.setWatermark(room.getWatermark());
        request.setOnlyHostShareScreen(room.getOnlyHostShareScreen());
        request.setDualMonitorMode(preference.getDualMonitor());
        // Here the main room id and name equal the joined room, while the second overload takes
        // them from saved state, so they can differ from the room being joined.
        request.setMainRoomId(response.getMeetingRoomId());
        request.setMainRoomName(room.getName());
        request.setUserRegion(lang);
        request.setTopicId(response.getTopicId());
        request.setWebinarPromotePanelistPassword(response.getWebinarPromotePanelistPassword());
        request.setAttendeeEnterCheckPassword(response.getAttendeeEnterCheckPassword());
        request.setWebinarPracticeMode(response.isWebinarPracticeMode());
        request.setEnterCheckResult(gson.toJson(response));
        request.setMeetingType(room.getType());

        // Breakout info is attached only when the response names a hall id; otherwise the request
        // carries none.
        if (!TextUtils.isEmpty(response.getBreakoutRoomHallId())) {
            JoinMeetingRequest.BreakoutRoomInfo breakoutRoomInfo = new JoinMeetingRequest.BreakoutRoomInfo();
            breakoutRoomInfo.setBreakoutRoomHallId(response.getBreakoutRoomHallId());
            request.setBreakoutRoomInfo(breakoutRoomInfo);
        }

        return request;
    }

    public static JoinMeetingRequest generateJoinMeetingRequest(String roomId, EnterCheckNewResponse response, StateMeetingInfo info) {
        JoinMeetingRequest request = new JoinMeetingRequest();
        request.setMainRoomId(info.getMainRoomId());
        request.setMainRoomName(info.getMainRoomName());
        // The target room id fills both id fields, while the meeting name stays the main room's
        // name.
        request.setId(roomId);
        request.setMeetingRoomId(roomId);
        request.setMeetingName(info.getMainRoomName());
        // Join-before-host is always allowed here rather than read from the room.
        request.setAllowJoinBeforeHost(true);
        request.setWsUrl(info.getWsUrl());
        request.setWaitingRoomId(info.getWaitingRoomId());
        request.setXmppDomain(info.getXmppDomain());
        request.setOwner(info.getOwner());
        request.setUsername(info.getUsername());
        request.setAvatar(info.getAvatar());
        request.setPassword(info.getPassword());
        request.setMeetingLock(info.getMeetingLock());
        request.setAllowMemberRecording(info.getAllowMemberRecording());
        request.setCreatorName(info.getCreatorName());
        request.setWatermark(info.getWatermark());
        request.setOnlyHostShareScreen(info.getOnlyHostShareScreen());
        request.setDualMonitorMode(info.getDualMonitorMode());
        request.setUserRegion(info.getUserRegion());
        request.setWebinarPracticeMode(response.isWebinarPracticeMode());
        request.setTopicId(response.getTopicId());
        request.setWebinarPromotePanelistPassword(response.getWebinarPromotePanelistPassword());
        request.setAttendeeEnterCheckPassword(response.getAttendeeEnterCheckPassword());
        request.setEnterCheckResult(gson.toJson(response));
        request.setMeetingType(response.getRoom().getType());
        request.setBreakoutRoomInfo(info.getBreakoutRoomInfo());
        return request;
    }
}
