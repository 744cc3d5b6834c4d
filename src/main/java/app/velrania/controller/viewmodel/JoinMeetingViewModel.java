/*
 * Takes the user from a room id to a published join request. Histories and room details come from
 * AccountService. roomEnterCheck picks the public or private enter-check endpoint depending on
 * whether DevPreference holds a private server, and may choose a region by speed test. It then
 * registers the room with ConferenceManager and publishes either a meeting join or a webinar
 * attendee request through Drone. Every outcome reaches the UI through the LiveData fields with
 * postValue, so callbacks may arrive on any thread. getRoomInfo reuses saved passwords only from
 * whatever histories already holds, so getHistories has to have delivered first.
 */
package app.velrania.controller.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.velrania.controller.R;
import app.velrania.controller.api.AccountService;
import app.velrania.controller.api.request.RoomEnterCheckRequest;
import app.velrania.controller.api.response.EnterCheckNewResponse;
import app.velrania.controller.api.response.ErrorResponse;
import app.velrania.controller.api.response.RoomEnterCheckResponse;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.Entitlement;
import app.velrania.controller.data.MeetingHistory;
import app.velrania.controller.data.MeetingRoom;
import app.velrania.controller.data.MeetingRoomRepository;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.mqtt.request.AttendeeJoinRequest;
import app.velrania.controller.mqtt.request.JoinMeetingRequest;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.AppExecutors;
import app.velrania.controller.util.CLog;
import app.velrania.controller.util.ConferenceManager;
import app.velrania.controller.util.DevPreference;
import app.velrania.controller.util.OctoUtils;
import app.velrania.controller.util.Preference;
import app.velrania.controller.util.RequestUtils;

import com.google.gson.Gson;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class JoinMeetingViewModel extends ViewModel {
    /**
     * Holds the latest room history list. getRoomInfo reads its current value to recover saved
     * passwords, and sees null until getHistories has delivered.
     */
    public MutableLiveData<List<MeetingHistory>> histories = new MutableLiveData<>();
    public MutableLiveData<MeetingRoom> meetingRoom = new MutableLiveData<>();
    /**
     * Receives the enter-check response for ordinary meetings on both endpoints. webinarEnterCheck
     * receives it only when the public check returns webinar data.
     */
    public MutableLiveData<RoomEnterCheckResponse> roomEnterCheck = new MutableLiveData<>();
    public MutableLiveData<EnterCheckNewResponse> webinarEnterCheck = new MutableLiveData<>();
    /**
     * Enter-check failures are split: code 403003 posts the room id to passwordError, and every
     * other error object goes here.
     */
    public MutableLiveData<ErrorResponse> roomEnterError = new MutableLiveData<>();
    public MutableLiveData<String> roomInfoError = new MutableLiveData<>();
    public MutableLiveData<String> passwordError = new MutableLiveData<>();
    /**
     * Serializes each enter-check response into the enterCheckResult field of the published
     * requests.
     */
    private Gson gson = new Gson();

    private final Context context;
    private final Authenticator authenticator;
    private final MeetingRoomRepository roomRepository;
    private final AccountService accountService;
    private final Drone drone;
    private final ApiHandler apiHandler;
    private final AppExecutors appExecutors;
    private final DevPreference devPreference;
    private final ConferenceManager conferenceManager;
    private final Preference preference;

    @Inject
    public JoinMeetingViewModel(Context context,
                                Authenticator authenticator,
                                MeetingRoomRepository roomRepository,
                                AccountService accountService,
                                Drone drone,
                                ApiHandler apiHandler,
                                AppExecutors appExecutors,
                                DevPreference devPreference,
                                ConferenceManager conferenceManager,
                                Preference preference) {
        this.context = context;
        this.authenticator = authenticator;
        this.roomRepository = roomRepository;
        this.accountService = accountService;
        this.drone = drone;
        this.apiHandler = apiHandler;
        this.appExecutors = appExecutors;
        this.devPreference = devPreference;
        this.conferenceManager = conferenceManager;
        this.preference = preference;
    }

    /**
     * Posts the account's room history to histories. No error callback is passed, so failures are
     * left to ApiHandler.
     */
    public void getHistories() {
        apiHandler.handle(accountService.getRoomHistory(),
                response -> histories.postValue(response));
    }

    /**
     * Fetches one room. When the room has a password, fills it in from a history entry that
     * matches the id, has a non-empty saved password and was created by the current account. On
     * failure, posts the localized not-exist message with roomId formatted into it.
     */
    public void getRoomInfo(String roomId) {
        apiHandler.handle(accountService.getRoom(roomId), response -> {
            List<MeetingHistory> list = histories.getValue();

            if (list != null) {
                // The loop does not stop at a match, so with duplicate entries for the same id the
                // last matching password wins.
                for (MeetingHistory history : list) {
                    if (response.hasPassword() &&
                            history.getId().equals(roomId) &&
                            !TextUtils.isEmpty(history.getPassword()) &&
                            history.getCreatorId().equals(authenticator.getAccountId())) {
                        response.setPassword(history.getPassword());
                    }
                }
            }

            meetingRoom.postValue(response);
        }, error -> {
            String errorMsg = String.format(context.getResources().getString(R.string.meeting_not_exist), roomId);
            roomInfoError.postValue(errorMsg);
        });
    }

    /**
     * An empty private-server setting sends the check to the public endpoint, and any other value
     * sends it to the private one. Both branches share the same Octo and error handling but hand
     * off to different join methods.
     */
    public void roomEnterCheck(String roomId, @Nullable String password) {
        if (TextUtils.isEmpty(devPreference.getPrivateServer())) {
            apiHandler.handle(
                    accountService.roomEnterCheck(new RoomEnterCheckRequest(password), roomId),
                    response -> {
                        // With Octo data, the join waits until the speed test over the jvb list
                        // reports a region on appExecutors. A null region falls back to the
                        // response's default region.
                        if (response.getOcto() != null) {
                            OctoUtils.testSpeed(
                                    response.getOcto().getJvbList(), appExecutors,
                                    region -> {
                                        String defaultRegion = response.getOcto().getDefaultRegion();
                                        joinRoom(roomId, password, response, region == null ? defaultRegion : region);
                                    });
                        } else {
                            // Without Octo data, the join proceeds at once with a null user
                            // region.
                            joinRoom(roomId, password, response, null);
                        }
                    }, error -> {
                        // Only code 403003 goes to passwordError, carrying the room id rather than
                        // the error. All other codes post the error object to roomEnterError.
                        if (error.getCode() == 403003) {
                            passwordError.postValue(roomId);
                        } else {
                            roomEnterError.postValue(error);
                        }
                    });
        } else {
            apiHandler.handle(
                    accountService.roomEnterCheckPrivate(new RoomEnterCheckRequest(password), roomId),
                    response -> {
                        if (response.getOcto() != null) {
                            OctoUtils.testSpeed(
                                    response.getOcto().getJvbList(), appExecutors,
                                    region -> {
                                        String defaultRegion = response.getOcto().getDefaultRegion();
                                        joinRoomPrivate(roomId, password, response, region == null ? defaultRegion : region);
                                    });
                        } else {
                            joinRoomPrivate(roomId, password, response, null);
                        }
                    }, error -> {
                        if (error.getCode() == 403003) {
                            passwordError.postValue(roomId);
                        } else {
                            roomEnterError.postValue(error);
                        }
                    });
        }
    }

    /**
     * Builds the attendee request from the enter-check data, stores it with ConferenceManager
     * under meetingId and only then publishes it. Expects response.getData() to be non-null, since
     * its fields are read without a check.
     */
    public void viewWebinar(String meetingId, String password, EnterCheckNewResponse response) {
        EnterCheckNewResponse.AttendeeData attendeeData = response.getData();

        AttendeeJoinRequest request = new AttendeeJoinRequest();
        // Started is true exactly when an attendee room id is present; null or an empty string
        // gives false.
        request.setStarted(!TextUtils.isEmpty(attendeeData.getAttendeeRoomID()));
        request.setCreatorName(attendeeData.getCreatorName());
        request.setWsUrl(attendeeData.getWsUrl());
        request.setXmppDomain(attendeeData.getXmppDomain());
        request.setAttendeeRoomID(attendeeData.getAttendeeRoomID());
        request.setAttendeeRoomPassword(attendeeData.getAttendeeRoomPassword());
        request.setTopicId(attendeeData.getTopicId());
        request.setRoomName(attendeeData.getRoomName());
        request.setMeetingRoomId(meetingId);
        request.setPassword(password);
        request.setEnterCheckResult(gson.toJson(response));

        conferenceManager.setViewWebinarRequest(meetingId, request);
        drone.publish(request);
    }

    /**
     * Non-null data marks a webinar: a bare MeetingRoom holding only the id and password is
     * registered, the response goes to webinarEnterCheck, and viewWebinar publishes. Otherwise the
     * room from the response is registered, the response goes to roomEnterCheck, and the
     * RequestUtils join request is stored before it is published.
     */
    private void joinRoom(String meetingId,
                          @Nullable String password,
                          EnterCheckNewResponse response,
                          String userRegion) {
        if (response.getData() != null) {
            MeetingRoom meetingRoom = new MeetingRoom();
            meetingRoom.setId(meetingId);
            meetingRoom.setPassword(password);
            conferenceManager.onEnterRoom(meetingId, meetingRoom);
            webinarEnterCheck.postValue(response);
            viewWebinar(meetingId, password, response);
        } else {
            conferenceManager.onEnterRoom(meetingId, response.getRoom());
            roomEnterCheck.postValue(response);

            JoinMeetingRequest request = RequestUtils.generateJoinMeetingRequest(
                    response, password, userRegion, authenticator, devPreference, preference);
            conferenceManager.setJoinRequest(meetingId, request);
            drone.publish(request);
        }
    }

    /**
     * Builds the join request by hand for the private endpoint. The password is written onto the
     * response's own room object before that object is registered with ConferenceManager.
     */
    private void joinRoomPrivate(String roomId,
                                 @Nullable String password,
                                 RoomEnterCheckResponse response,
                                 String userRegion) {
        MeetingRoom room = response.getRoom();
        room.setPassword(password);
        conferenceManager.onEnterRoom(roomId, room);

        roomEnterCheck.postValue(response);

        String xmppDomain = response.getXmppDomain();
        String wsUrl = response.getWsUrl();

        // The custom server overrides both endpoints only when developer mode and the
        // custom-server toggle are both on and the address is non-empty. wsUrl then becomes the
        // whole address and xmppDomain just its host.
        if (devPreference.getDevEnable() && devPreference.getCustomServerEnable()) {
            String address = devPreference.getCustomServer();
            if (!TextUtils.isEmpty(address)) {
                try {
                    // The XMPP domain is the host part between "//" and the next "/" (or the end)
                    int hostStart = address.indexOf("//") + 2;
                    // Without "//", indexOf returns -1 and hostStart becomes 1, so the domain is
                    // taken from the second character up to the next slash or the end.
                    int hostEnd = address.indexOf("/", hostStart);
                    if (hostEnd < 0) hostEnd = address.length();
                    xmppDomain = address.substring(hostStart, hostEnd);
                    wsUrl = address;
                } catch (Exception e) {
                    CLog.e("developer options custom server address not valid");
                }
            }
        }

        boolean startAudioMuted = false;
        boolean startVideoMuted = false;

        // Both mute defaults stay false when the account has no entitlement JSON; otherwise they
        // come from its start-muted policies.
        if (!TextUtils.isEmpty(authenticator.getAccountEntitlement())) {
            Entitlement entitlement = new Gson().fromJson(authenticator.getAccountEntitlement(), Entitlement.class);
            startAudioMuted = entitlement.isStartAudioMutedPolicy();
            startVideoMuted = entitlement.isStartVideoMutedPolicy();
        }

        // The room's audio mute forces audio muted over the policy; for example, muteAudio true
        // with policy false gives true. Video muting comes only from the entitlement.
        startAudioMuted = room.muteAudio() || startAudioMuted;

        JoinMeetingRequest request = new JoinMeetingRequest();
        request.setId(response.getMeetingRoomId());
        // Owner when the room's creator id equals the signed-in account id.
        request.setOwner(room.getCreatorId().equals(authenticator.getAccountId()));
        request.setStartAudioMuted(startAudioMuted);
        request.setStartVideoMuted(startVideoMuted);
        request.setUsername(authenticator.getAccountName());
        request.setAvatar(authenticator.getAccountAvatarUrl());
        request.setPassword(password);
        request.setXmppDomain(xmppDomain);
        request.setWsUrl(wsUrl);
        request.setMeetingRoomId(response.getMeetingRoomId());
        request.setWaitingRoomId(response.getWaitingRoomId());
        request.setMeetingLock(room.getMeetingLock());
        request.setAllowJoinBeforeHost(room.getAllowJoinBeforeHost());
        request.setCreatorName(room.getCreatorName());
        request.setMeetingName(room.getName());
        request.setWatermark(room.getWatermark());
        request.setOnlyHostShareScreen(room.getOnlyHostShareScreen());
        request.setDualMonitorMode(preference.getDualMonitor());
        request.setMainRoomId(response.getMeetingRoomId());
        request.setMainRoomName(room.getName());
        request.setUserRegion(userRegion);

        // Breakout info is attached only when the response names a non-empty breakout hall id.
        if (!TextUtils.isEmpty(response.getBreakoutRoomHallId())) {
            JoinMeetingRequest.BreakoutRoomInfo breakoutRoomInfo = new JoinMeetingRequest.BreakoutRoomInfo();
            breakoutRoomInfo.setBreakoutRoomHallId(response.getBreakoutRoomHallId());
            request.setBreakoutRoomInfo(breakoutRoomInfo);
        }

        request.setEnterCheckResult(gson.toJson(response));

        // Stored under room.getId(), not the roomId parameter used for onEnterRoom, and stored
        // before publishing.
        conferenceManager.setJoinRequest(room.getId(), request);
        drone.publish(request);
    }

    /**
     * For a password-protected room created by the current account, the password from the locally
     * stored copy is preferred when the repository has one. In every other case the room's own
     * password is sent.
     */
    public void roomEnterCheck(MeetingRoom room) {
        if (room.hasPassword() && room.getCreatorId().equals(authenticator.getAccountId())) {
            MeetingRoom localRoom = roomRepository.getMeetingRoomById(room.getId());
            if (localRoom != null) {
                roomEnterCheck(room.getId(), localRoom.getPassword());
            } else {
                roomEnterCheck(room.getId(), room.getPassword());
            }
        } else {
            roomEnterCheck(room.getId(), room.getPassword());
        }
    }

    /**
     * True when the room needs a password, none is filled in, and either another account created
     * it or no local copy exists. For example, an own room with a stored local copy returns false
     * even with an empty password, because roomEnterCheck(MeetingRoom) will use the local
     * password.
     */
    public boolean shouldShowPassword(MeetingRoom room) {
        return room.hasPassword()
                && TextUtils.isEmpty(room.getPassword())
                && (
                !room.getCreatorId().equals(authenticator.getAccountId())
                        || roomRepository.getMeetingRoomById(room.getId()) == null
        );
    }
}
