/*
 * Backs the dashboard screen. It loads the account's meeting rooms, schedules and profile from the
 * REST account service and exposes them as LiveData. It also drives joining a room: an enter check
 * runs against the public or the private-server endpoint, a speed test may pick a region, and then
 * a JoinMeetingRequest is built, stored in the ConferenceManager and published through the Drone
 * MQTT client. EventBus handlers feed back connection state, rejoin and auto-enter requests and
 * profile updates, and they reuse the same enter-check and join methods. Whether DevPreference
 * names a private server selects the bind, unbind and enter-check branches.
 */
package app.velrania.controller.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.velrania.controller.R;
import app.velrania.controller.api.AccountService;
import app.velrania.controller.api.request.BindRequest;
import app.velrania.controller.api.request.RoomEnterCheckRequest;
import app.velrania.controller.api.response.EnterCheckNewResponse;
import app.velrania.controller.api.response.RoomEnterCheckResponse;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.core.EventBusViewModel;
import app.velrania.controller.data.Entitlement;
import app.velrania.controller.data.MeetingRoom;
import app.velrania.controller.data.MeetingRoomRepository;
import app.velrania.controller.data.Schedule;
import app.velrania.controller.event.AutoEnterCheckEvent;
import app.velrania.controller.event.GetClientIdEvent;
import app.velrania.controller.event.MeetingRoomDeletedEvent;
import app.velrania.controller.event.QueryAccountServerEvent;
import app.velrania.controller.event.QueryStateEvent;
import app.velrania.controller.event.RejoinMeetingEvent;
import app.velrania.controller.event.SaveTranscriptEvent;
import app.velrania.controller.event.UserProfileUpdatedEvent;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.mqtt.request.AccountInfoRequest;
import app.velrania.controller.mqtt.request.AccountServerRequest;
import app.velrania.controller.mqtt.request.GetClientIdRequest;
import app.velrania.controller.mqtt.request.JoinMeetingRequest;
import app.velrania.controller.mqtt.request.QueryAccountServerRequest;
import app.velrania.controller.mqtt.response.QueryState;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.AppExecutors;
import app.velrania.controller.util.CLog;
import app.velrania.controller.util.ConferenceManager;
import app.velrania.controller.util.DateUtils;
import app.velrania.controller.util.DevPreference;
import app.velrania.controller.util.OctoUtils;
import app.velrania.controller.util.PlanUtils;
import app.velrania.controller.util.Preference;
import app.velrania.controller.util.RequestUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DashboardViewModel extends EventBusViewModel {
    /**
     * Set to 2 when a CONNECTED state arrives and to 0 on CONNECTING; it is read together with
     * roomIdToEnter.
     */
    public int roomStatusToEnter = 0;
    /**
     * Set true once getRooms gets any answer, success or error, so callers can tell that the first
     * room fetch has finished.
     */
    public boolean getUserInfo = false;
    /**
     * Raised when an enter check starts. It is cleared at once on an enter-check error, or one
     * second after a join request is published.
     */
    public boolean isJoining = false;

    public MutableLiveData<List<MeetingRoom>> meetingRooms = new MutableLiveData<>();
    public MutableLiveData<List<Schedule>> schedules = new MutableLiveData<>();
    public MutableLiveData<String> name = new MutableLiveData<>();
    public MutableLiveData<String> avatarUrl = new MutableLiveData<>();
    public MutableLiveData<String> roomIdToEnter = new MutableLiveData<>();
    public MutableLiveData<String> webinarIdToEnter = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasRoomLicense = new MutableLiveData<>();
    public MutableLiveData<Boolean> saveTranscript = new MutableLiveData<>();
    public MutableLiveData<Boolean> accountDeleted = new MutableLiveData<>();

    /**
     * Page cursor for the schedule list. It starts at -1, so hasMoreSchedule stays false until the
     * first page reports its next page.
     */
    private int scheduleNext = -1;
    private final MeetingRoomRepository roomRepository;
    private final Authenticator authenticator;
    private final AccountService accountService;
    private final Drone drone;
    private final ApiHandler apiHandler;
    private final AppExecutors appExecutors;
    private final ConferenceManager conferenceManager;
    private final DevPreference devPreference;
    private final Preference preference;
    private final Context context;
    /**
     * Main-looper handler for the one-second delays after a join and before a rejoin.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public ConferenceManager getConferenceManager() {
        return conferenceManager;
    }

    @Inject
    public DashboardViewModel(Context context, Authenticator authenticator, MeetingRoomRepository roomRepository, AccountService accountService, Drone drone, ApiHandler apiHandler, AppExecutors appExecutors, ConferenceManager conferenceManager, DevPreference devPreference, Preference preference) {
        this.context = context;
        this.roomRepository = roomRepository;
        this.authenticator = authenticator;
        this.accountService = accountService;
        this.drone = drone;
        this.apiHandler = apiHandler;
        this.appExecutors = appExecutors;
        this.conferenceManager = conferenceManager;
        this.devPreference = devPreference;
        this.preference = preference;

        // Seeds the room list from the repository cache so observers see stored rooms before
        // getRooms returns. Because setValue is used here, the view model must be built on the
        // main thread.
        List<MeetingRoom> cache = roomRepository.getMeetingRooms();
        if (cache != null) {
            meetingRooms.setValue(cache);
        }

        name.setValue(authenticator.getAccountName());
        avatarUrl.setValue(authenticator.getAccountAvatarUrl());

    }

    /**
     * The reply arrives as a GetClientIdEvent, and the handler below stores the id in the
     * ConferenceManager.
     */
    public void getClientId() {
        GetClientIdRequest getClientIdRequest = new GetClientIdRequest();
        drone.publish(getClientIdRequest);
    }

    public void bind() {
        if (TextUtils.isEmpty(devPreference.getPrivateServer())) {
            //only bind for private server
            return;
        }
        // The request carries the Drone's authorization; success and failure are only logged.
        BindRequest bindRequest = new BindRequest(drone.getAuthorization());
        apiHandler.handle(accountService.bind(bindRequest), result -> {
            CLog.w("DashboardViewModel bind success");
        }, error -> {
            CLog.w("DashboardViewModel bind error: " + error.getMessage());
        });
    }

    public void getRooms() {
        // On success the list is cached in the repository, which the constructor reads next time,
        // and posted to observers.
        apiHandler.handle(accountService.getRooms(null), result -> {
            getUserInfo = true;
            List<MeetingRoom> rooms = result.getRoomList();
            roomRepository.storeMeetingRooms(rooms);
            meetingRooms.postValue(rooms);
        }, error -> {
            getUserInfo = true;
            // Only error code 404003 is acted on, and it flags the account as deleted; other
            // errors leave the room list as it was.
            if (error.getCode() == 404003) {
                accountDeleted.postValue(true); // account been deleted
            }
        });
    }

    public void getUserInfo() {
        // The account posted on the EventBus also reaches this class's own UserProfileUpdatedEvent
        // handler, which refreshes name and avatar.
        apiHandler.handle(accountService.getUserInfo(), account -> {
            CLog.w("account: " + gson.toJson(account));

            EventBus.getDefault().post(new UserProfileUpdatedEvent(account));

            // The checks run top to bottom and the first match grants the licence: either of two
            // fixed account-server URLs, or any private server. Otherwise a username prefix, a
            // username domain suffix or the plan code decides, and false is posted only when all
            // of these fail.
            if (devPreference.getAccountServer().getUrl().equals("https://daily-api.example/application/v1/")) {
                hasRoomLicense.postValue(true);
            } else if (devPreference.getAccountServer().getUrl().equals("https://daily2-api.example/application/v1/")) {
                hasRoomLicense.postValue(true);
            } else if (!devPreference.getPrivateServer().isEmpty()) {
                hasRoomLicense.postValue(true);
            } else {
                if(account.getUsername().startsWith("demo-internal-test")) {
                    hasRoomLicense.postValue(true);
                } else if (account.getUsername().endsWith("@company.example")) {
                    hasRoomLicense.postValue(true);
                } else if (PlanUtils.isRoomLicense(account.getPlanCode())) {
                    hasRoomLicense.postValue(true);
                } else {
                    hasRoomLicense.postValue(false);
                }
            }
        }, error -> {
            errorMessage.postValue(error.getMessage());
            // On failure the licence flag held by the Authenticator is used instead.
            hasRoomLicense.postValue(authenticator.hasRoomLicense());
        });
    }

    public void getScheduleList() {
        // Always asks for page 0 of today's date. The response's next page becomes scheduleNext
        // for loadMoreSchedule.
        final long dateOfToday = DateUtils.getDateOfToday();
        apiHandler.handle(accountService.getScheduleRecurringEvents(dateOfToday, 0), response -> {
            // A null response or null event list leaves the schedules and cursor unchanged.
            if (response != null && response.getRecurringEvents() != null) {
                roomRepository.storeSchedules(response.getRecurringEvents());
                scheduleNext = response.getNextPage();
                schedules.postValue(response.getRecurringEvents());
            }
        }, error -> {
            CLog.w("getScheduleList error: " + error.getMessage());
        });
    }

    public void loadMoreSchedule() {
        final long dateOfToday = DateUtils.getDateOfToday();
        // Asks for the page stored by the last call and appends the result to a fresh copy of the
        // current list, so observers get a new list instance. Example: 10 shown plus 10 returned
        // posts 20.
        apiHandler.handle(accountService.getScheduleRecurringEvents(dateOfToday, scheduleNext), response -> {
            if (response != null && response.getRecurringEvents() != null) {
                ArrayList<Schedule> list = new ArrayList<>();
                if (schedules.getValue() != null) {
                    list.addAll(schedules.getValue());
                }
                list.addAll(response.getRecurringEvents());
                scheduleNext = response.getNextPage();
                schedules.postValue(list);
            }
        }, error -> {
            CLog.w("loadMoreSchedule error: " + error.getMessage());
        });
    }

    public boolean hasMoreSchedule() {
        // True only for a positive cursor, so a next page of 0 or -1 ends paging.
        return scheduleNext > 0;
    }

    public void deleteRoom(MeetingRoom meetingRoom) {
        // On success the room is removed from the held list by equals and the list is reposted.
        // MeetingRoomDeletedEvent tells other subscribers about the deletion.
        apiHandler.handle(accountService.deleteRoom(meetingRoom.getId()), success -> {
            List<MeetingRoom> list = meetingRooms.getValue();
            if (list != null) {
                list.remove(meetingRoom);
            }
            meetingRooms.postValue(list);
            EventBus.getDefault().post(new MeetingRoomDeletedEvent(meetingRoom));
        }, error -> {
            // Code 403007 gets its own message for deleting the last room. Any other error,
            // including a null one, gets the generic delete message.
            if (error != null && error.getCode() == 403007) {
                errorMessage.postValue(context.getString(R.string.errorDeleteLastRoom));
            } else {
                errorMessage.postValue(context.getString(R.string.errorDeleteRoom));
            }
        });
    }

    public void roomEnterCheck(MeetingRoom room) {
        // Set before the network call; the error branches below clear it, and the join methods
        // clear it one second after publishing.
        isJoining = true;
        RoomEnterCheckRequest request = new RoomEnterCheckRequest(room.getPassword());
        // With no private server, the public endpoint and joinRoom are used; otherwise the private
        // endpoint and joinRoomPrivate are used. Region and error handling are the same in both
        // branches.
        if (TextUtils.isEmpty(devPreference.getPrivateServer())) {
            apiHandler.handle(accountService.roomEnterCheck(request, room.getId()), api -> {
                if (api.getOcto() != null) {
                    // When the check returns Octo data, a speed test over its server list picks
                    // the user's region. A null result falls back to the default region from the
                    // same response.
                    OctoUtils.testSpeed(api.getOcto().getJvbList(), appExecutors, userRegion -> {
                        if (userRegion == null) {
                            userRegion = api.getOcto().getDefaultRegion();
                        }
                        final String finalUserRegion = userRegion;
                        // The join moves to the main thread because joinRoom calls setValue on
                        // roomIdToEnter, which LiveData permits only there.
                        appExecutors.mainThread().execute(() -> joinRoom(room, api, finalUserRegion));
                    });
                } else {
                    appExecutors.mainThread().execute(() -> joinRoom(room, api, null));
                }
            }, error -> {
                // 404001 becomes a localized not-exist message formatted with the room id; other
                // errors show the server's message.
                if (error.getCode() == 404001L) {
                    errorMessage.postValue(String.format(context.getResources().getString(R.string.meeting_not_exist), room.getId()));
                } else {
                    errorMessage.postValue(error.getMessage());
                }
                isJoining = false;
            });
        } else {
            apiHandler.handle(accountService.roomEnterCheckPrivate(request, room.getId()), api -> {
                if (api.getOcto() != null) {
                    OctoUtils.testSpeed(api.getOcto().getJvbList(), appExecutors, userRegion -> {
                        if (userRegion == null) {
                            userRegion = api.getOcto().getDefaultRegion();
                        }
                        final String finalUserRegion = userRegion;
                        appExecutors.mainThread().execute(() -> joinRoomPrivate(room, api, finalUserRegion));
                    });
                } else {
                    appExecutors.mainThread().execute(() -> joinRoomPrivate(room, api, null));
                }
            }, error -> {
                if (error.getCode() == 404001L) {
                    errorMessage.postValue(String.format(context.getResources().getString(R.string.meeting_not_exist), room.getId()));
                } else {
                    errorMessage.postValue(error.getMessage());
                }
                isJoining = false;
            });
        }
    }

    private void joinRoom(MeetingRoom room, EnterCheckNewResponse api, String userRegion) {
        // The room is registered with the ConferenceManager first. The request is then stored
        // under the same room id and published over MQTT.
        conferenceManager.onEnterRoom(room.getId(), api.getRoom());

        roomIdToEnter.setValue(room.getId());
        // RequestUtils assembles the request from the enter-check response, the entered password,
        // the chosen region and the account and preference settings.
        JoinMeetingRequest joinMeetingRequest = RequestUtils.generateJoinMeetingRequest(api, room.getPassword(), userRegion, authenticator, devPreference, preference);
        conferenceManager.setJoinRequest(room.getId(), joinMeetingRequest);
        drone.publish(joinMeetingRequest);

        //remove loading after 1 second
        handler.postDelayed(() -> isJoining = false, 1000);
    }

    private void joinRoomPrivate(MeetingRoom room, RoomEnterCheckResponse api, String userRegion) {
        // The response's room object gets the password the user entered, so the room handed to the
        // ConferenceManager carries it.
        MeetingRoom meetingRoom = api.getRoom();
        meetingRoom.setPassword(room.getPassword()); // set password
        conferenceManager.onEnterRoom(room.getId(), meetingRoom);

        roomIdToEnter.setValue(room.getId());
        String xmppDomain = api.getXmppDomain();
        String wsUrl = api.getWsUrl();
        if (devPreference.getDevEnable()) {
            if (devPreference.getCustomServerEnable()) {
                final String customServerAddress = devPreference.getCustomServer();
                if (!TextUtils.isEmpty(customServerAddress)) {
                    try {
                        int index = customServerAddress.indexOf("//") + 2;
                        xmppDomain = customServerAddress.substring(index, customServerAddress.indexOf("/", index));
                        wsUrl = customServerAddress;
                    } catch (Exception e) {
                        CLog.e("developer options custom server address not valid");
                    }
                }
            }
        }
        boolean startAudioMuted = false;
        boolean startVideoMuted = false;
        // The account entitlement JSON, when present, supplies the default mute policies; without
        // it both start unmuted.
        if (!TextUtils.isEmpty(authenticator.getAccountEntitlement())) {
            Entitlement entitlement = new Gson().fromJson(authenticator.getAccountEntitlement(), Entitlement.class);
            startAudioMuted = entitlement.isStartAudioMutedPolicy();
            startVideoMuted = entitlement.isStartVideoMutedPolicy();
        }

        // Only audio can be forced here; video follows the entitlement alone.
        if (meetingRoom.muteAudio()) {
            //if room turned on host mute audio on enter room, it should be high priority;
            startAudioMuted = true;
        }

        JoinMeetingRequest joinMeetingRequest = new JoinMeetingRequest();
        joinMeetingRequest.setId(api.getMeetingRoomId());
        // Owner is true only when the room's creator id equals the signed-in account id.
        joinMeetingRequest.setOwner(meetingRoom.getCreatorId().equals(authenticator.getAccountId()));
        joinMeetingRequest.setStartAudioMuted(startAudioMuted);
        joinMeetingRequest.setStartVideoMuted(startVideoMuted);
        joinMeetingRequest.setUsername(authenticator.getAccountName());
        joinMeetingRequest.setAvatar(authenticator.getAccountAvatarUrl());
        joinMeetingRequest.setPassword(room.getPassword());
        joinMeetingRequest.setXmppDomain(xmppDomain);
        joinMeetingRequest.setWsUrl(wsUrl);
        joinMeetingRequest.setMeetingRoomId(api.getMeetingRoomId());
        joinMeetingRequest.setWaitingRoomId(api.getWaitingRoomId());
        joinMeetingRequest.setMeetingLock(meetingRoom.getMeetingLock());
        joinMeetingRequest.setAllowJoinBeforeHost(meetingRoom.getAllowJoinBeforeHost());
        joinMeetingRequest.setCreatorName(meetingRoom.getCreatorName());
        joinMeetingRequest.setMeetingName(meetingRoom.getName());
        joinMeetingRequest.setWatermark(meetingRoom.getWatermark());
        joinMeetingRequest.setOnlyHostShareScreen(meetingRoom.getOnlyHostShareScreen());
        joinMeetingRequest.setDualMonitorMode(preference.getDualMonitor());
        joinMeetingRequest.setMainRoomId(api.getMeetingRoomId());
        joinMeetingRequest.setMainRoomName(meetingRoom.getName());
        joinMeetingRequest.setUserRegion(userRegion);
        // The whole enter-check response travels inside the request as JSON.
        joinMeetingRequest.setEnterCheckResult(gson.toJson(api));
        // Breakout info is attached only when the response names a breakout hall.
        if (!TextUtils.isEmpty(api.getBreakoutRoomHallId())) {
            JoinMeetingRequest.BreakoutRoomInfo breakoutRoomInfo = new JoinMeetingRequest.BreakoutRoomInfo();
            breakoutRoomInfo.setBreakoutRoomHallId(api.getBreakoutRoomHallId());
            joinMeetingRequest.setBreakoutRoomInfo(breakoutRoomInfo);
        }

        // Same store-then-publish order and one-second isJoining reset as in joinRoom.
        conferenceManager.setJoinRequest(room.getId(), joinMeetingRequest);
        drone.publish(joinMeetingRequest);
        handler.postDelayed(() -> isJoining = false, 1000);
    }

    /**
     * Linear search over the posted room list. It returns null when no list has been set or no id
     * matches.
     */
    private MeetingRoom getRoomById(String meetingId) {
        if (meetingRooms.getValue() == null) {
            return null;
        }
        for (MeetingRoom room : meetingRooms.getValue()) {
            if (room.getId().equals(meetingId)) {
                return room;
            }
        }
        return null;
    }


    /**
     * Mirror of bind: it is skipped without a private server and only logs the outcome.
     */
    public void unbind() {
        if (TextUtils.isEmpty(devPreference.getPrivateServer())) {
            //only unbind for private server
            return;
        }
        BindRequest bindRequest = new BindRequest(drone.getAuthorization());
        apiHandler.handle(accountService.unbind(bindRequest), result -> {
            CLog.w("DashboardViewModel unbind success");
        }, error -> {
            CLog.w("DashboardViewModel unbind error: " + error.getMessage());
        });
    }

    /**
     * Stored credentials and cached rooms are both cleared asynchronously, and an account-info
     * request is published over MQTT between the two.
     */
    public void logout() {
        authenticator.clearCredentialAsync();
        publishAccountInfo();
        roomRepository.clearMeetingRoomsAsync();
    }

    private void publishAccountInfo() {
        AccountInfoRequest accountInfoRequest = new AccountInfoRequest();
        drone.publish(accountInfoRequest);
    }

    public void setAccountServer() {
        AccountServerRequest accountServerRequest = new AccountServerRequest();
        String accountServer = devPreference.getAccountServerUrl();
        // Drops the last four characters of the stored URL before sending, so the URL must be at
        // least four characters long or substring throws.
        accountServerRequest.setAccountServer(accountServer.substring(0, accountServer.length() -4));
        drone.publish(accountServerRequest);
    }

    /**
     * The answer returns as a QueryAccountServerEvent, which the handler below only logs.
     */
    public void queryAccountServer() {
        QueryAccountServerRequest request = new QueryAccountServerRequest();
        drone.publish(request);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserProfileUpdatedEvent event) {
        // Delivery on the main thread makes setValue valid here.
        name.setValue(event.getAccount().getName());
        avatarUrl.setValue(event.getAccount().getAvatarUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QueryStateEvent event) {
        QueryState queryState = event.getQueryState();
        // A null state is ignored. CONNECTED first syncs the conference into the
        // ConferenceManager, then sets status 2 and the room id. CONNECTING sets status 0 and the
        // id. Any other state clears the cached breakout-room data.
        if (queryState != null && queryState.getState() != null) {
            CLog.i("DashboardViewModel state: " + queryState);
            switch (queryState.getState()) {
                case CONNECTED:
                    onStateSync(queryState);
                    roomStatusToEnter = 2;
                    roomIdToEnter.postValue(queryState.getId());
                    break;
                case CONNECTING:
                    roomStatusToEnter = 0;
                    roomIdToEnter.postValue(queryState.getId());
                    break;
                default:
                    preference.setBreakoutRoomCache(null);
                    break;
            }
        }
    }

    private void onStateSync(QueryState queryState) {
        conferenceManager.onConferenceSync(queryState, authenticator);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RejoinMeetingEvent event) {
        // Prefers the cached dashboard room with the same id and falls back to the event's
        // meeting. Either way the enter check starts one second later.
        if (event.getMeeting() != null) {
            MeetingRoom room = getRoomById(event.getMeeting().getId());
            if (room != null) {
                handler.postDelayed(() -> roomEnterCheck(room), 1000);
            } else {
                handler.postDelayed(() -> roomEnterCheck(event.getMeeting()), 1000);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetClientIdEvent event) {
        // A null payload is ignored.
        if (event.getGetClientId() != null) {
            conferenceManager.setClientId(event.getGetClientId().getClientId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SaveTranscriptEvent event) {
        // Only ever sets true; nothing here resets it.
        saveTranscript.setValue(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QueryAccountServerEvent event) {
        CLog.w("QueryAccountServerEvent accountServer: " + event.getQueryAccountServer().getAccountServer());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AutoEnterCheckEvent event) {
        // Builds a MeetingRoom from only the id and password in the pushed enter-check data. It
        // skips the REST check and follows the same region selection and main-thread joinRoom path
        // as roomEnterCheck.
        EnterCheckNewResponse data = event.getEnterCheck();

        MeetingRoom room = new MeetingRoom();
        room.setId(data.getId());
        room.setPassword(data.getPassword());
        if (data.getOcto() != null) {
            OctoUtils.testSpeed(data.getOcto().getJvbList(), appExecutors, userRegion -> {
                if (userRegion == null) {
                    userRegion = data.getOcto().getDefaultRegion();
                }
                final String finalUserRegion = userRegion;
                appExecutors.mainThread().execute(() -> {
                    joinRoom(room, data, finalUserRegion);
                });
            });
        } else {
            appExecutors.mainThread().execute(() -> {
                joinRoom(room, data, null);
            });
        }
    }

}
