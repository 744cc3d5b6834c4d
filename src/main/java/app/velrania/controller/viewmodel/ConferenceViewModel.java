/*
 * Holds the live state of one conference screen and converts in both directions between user
 * actions and server events. Public action methods build request objects and hand them to
 * drone.publish. The @Subscribe handlers, which EventBus runs on the main thread, apply join,
 * leave, participant, breakout, webinar, transcription and sharing events to LiveData fields and
 * to ConferenceManager, the shared store for participants, join requests, transcript data and room
 * settings. setRoomId must run first: it fixes roomId, which the other methods pass to
 * ConferenceManager, and it loads info. A move between the main room and a breakout room takes two
 * steps steered by breakoutStatus: a leave request goes out, then the LeaveMeetingEvent handler
 * publishes the join for the target room.
 */
package app.velrania.controller.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.velrania.controller.R;
import app.velrania.controller.api.AccountService;
import app.velrania.controller.api.ApiDelegate;
import app.velrania.controller.api.ProgressListener;
import app.velrania.controller.api.interceptor.ProgressInterceptor;
import app.velrania.controller.api.request.RoomEnterCheckRequest;
import app.velrania.controller.api.response.EnterCheckNewResponse;
import app.velrania.controller.api.response.GetWebinarInMeetingResponse;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.core.EventBusViewModel;
import app.velrania.controller.core.TeamLinkApplication;
import app.velrania.controller.data.MeetingRoom;
import app.velrania.controller.data.TranscriptInfo;
import app.velrania.controller.event.AllowMemberRecordingEvent;
import app.velrania.controller.event.BackToConferenceEvent;
import app.velrania.controller.event.BreakoutRoomEvent;
import app.velrania.controller.event.BroadcastingEvent;
import app.velrania.controller.event.BroadcastingPausedEvent;
import app.velrania.controller.event.ChangeViewLayoutEvent;
import app.velrania.controller.event.ConfUpdateEvent;
import app.velrania.controller.event.DownloadFileEvent;
import app.velrania.controller.event.EndMeetingEvent;
import app.velrania.controller.event.EndScreenSharingEvent;
import app.velrania.controller.event.FileStatusUpdateEvent;
import app.velrania.controller.event.GetAllowAudioListEvent;
import app.velrania.controller.event.GetChatMessageEvent;
import app.velrania.controller.event.GetClientIdEvent;
import app.velrania.controller.event.GetMutePolicyEvent;
import app.velrania.controller.event.HostEndAllEvent;
import app.velrania.controller.event.HostRemoveEvent;
import app.velrania.controller.event.JoinMeetingEvent;
import app.velrania.controller.event.JoinWithConfPasswordEvent;
import app.velrania.controller.event.LeaveMeetingEvent;
import app.velrania.controller.event.MakeAttendeeEvent;
import app.velrania.controller.event.MakePanelistEvent;
import app.velrania.controller.event.MeetingLockEvent;
import app.velrania.controller.event.NetworkStatsEvent;
import app.velrania.controller.event.OnlyHostShareEvent;
import app.velrania.controller.event.ParticipantJoinEvent;
import app.velrania.controller.event.ParticipantLeaveEvent;
import app.velrania.controller.event.ParticipantUpdateEvent;
import app.velrania.controller.event.RejoinMeetingEvent;
import app.velrania.controller.event.SaveTranscriptEvent;
import app.velrania.controller.event.ShareViewEvent;
import app.velrania.controller.event.ShowMessageEvent;
import app.velrania.controller.event.StartScreenSharingEvent;
import app.velrania.controller.event.ToastEvent;
import app.velrania.controller.event.TranscriptionLanguageEvent;
import app.velrania.controller.event.TranscriptionMessageEvent;
import app.velrania.controller.event.TranscriptionShowEvent;
import app.velrania.controller.event.TranscriptionStatusActionEvent;
import app.velrania.controller.event.TranscriptionStatusEvent;
import app.velrania.controller.event.UserTouchEvent;
import app.velrania.controller.event.WaitingUpdateEvent;
import app.velrania.controller.event.WatermarkEvent;
import app.velrania.controller.event.WebinarParticipantJoinEvent;
import app.velrania.controller.event.WebinarParticipantLeaveEvent;
import app.velrania.controller.event.WebinarParticipantUpdateEvent;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.mqtt.MediaType;
import app.velrania.controller.mqtt.model.BreakoutRoomCache;
import app.velrania.controller.mqtt.model.BreakoutRoomSingleModel;
import app.velrania.controller.mqtt.model.MutePolicy;
import app.velrania.controller.mqtt.model.Participant;
import app.velrania.controller.mqtt.model.StateMeetingInfo;
import app.velrania.controller.mqtt.model.StateWebinarInfo;
import app.velrania.controller.mqtt.request.AssignHostRequest;
import app.velrania.controller.mqtt.request.AttendeeJoinRequest;
import app.velrania.controller.mqtt.request.BreakoutRoomRequest;
import app.velrania.controller.mqtt.request.ChangeViewLayoutRequest;
import app.velrania.controller.mqtt.request.EditBroadcastingRequest;
import app.velrania.controller.mqtt.request.EndMeetingRequest;
import app.velrania.controller.mqtt.request.EndScreenSharingRequest;
import app.velrania.controller.mqtt.request.JoinMeetingRequest;
import app.velrania.controller.mqtt.request.JoinWithConfPasswordRequest;
import app.velrania.controller.mqtt.request.LeaveMeetingRequest;
import app.velrania.controller.mqtt.request.MakeCoHostRequest;
import app.velrania.controller.mqtt.request.MuteRequest;
import app.velrania.controller.mqtt.request.RaiseHandRequest;
import app.velrania.controller.mqtt.request.StartScreenSharingRequest;
import app.velrania.controller.mqtt.request.WaitingAdmitRequest;
import app.velrania.controller.mqtt.response.BreakoutRoom;
import app.velrania.controller.mqtt.response.ConfUpdated;
import app.velrania.controller.mqtt.response.GetChatMessage;
import app.velrania.controller.mqtt.response.NetworkStats;
import app.velrania.controller.mqtt.response.ParticipantJoined;
import app.velrania.controller.mqtt.response.ParticipantLeft;
import app.velrania.controller.mqtt.response.ParticipantUpdated;
import app.velrania.controller.mqtt.response.QueryState;
import app.velrania.controller.mqtt.response.TranscriptionMessage;
import app.velrania.controller.mqtt.response.WebinarParticipantJoined;
import app.velrania.controller.mqtt.response.WebinarParticipantLeft;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.AppExecutors;
import app.velrania.controller.util.CLog;
import app.velrania.controller.util.ConferenceManager;
import app.velrania.controller.util.DevPreference;
import app.velrania.controller.util.FileUtils;
import app.velrania.controller.util.Preference;
import app.velrania.controller.util.RequestUtils;

import com.google.gson.Gson;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class ConferenceViewModel extends EventBusViewModel {
    /**
     * The values breakoutStatus can hold. The constructor starts at InMainRoom. joinBreakoutRoom
     * and moveToBreakoutRoom set Joining, and backToMainRoom sets BackingToMainRoom. The
     * JoinMeetingEvent handler moves Joining to InBreakoutRoom and Backing to InMainRoom after a
     * successful join.
     */
    public static final int BreakoutStatusInMainRoom = 0;
    public static final int BreakoutStatusInBreakoutRoom = 1;
    public static final int BreakoutStatusJoiningBreakoutRoom = 2;
    public static final int BreakoutStatusBackingToMainRoom = 3;

    /**
     * Room details, filled from ConferenceManager's cache in setRoomId or later by the getRoom
     * network call. Its creator id, compared with the signed-in account id, decides whether the
     * local participant is flagged as owner.
     */
    public MutableLiveData<MeetingRoom> meetingRoom = new MutableLiveData<>();
    public MutableLiveData<List<Participant>> waitingParticipants = new MutableLiveData<>();
    public MutableLiveData<Boolean> finished = new MutableLiveData<>();
    public MutableLiveData<NetworkStats> networkStats = new MutableLiveData<>();
    /**
     * The participant this device shows as itself. In a meeting it is the stored participant whose
     * getLocal() is true. In webinar view mode the handlers post webinarLocal into it instead, so
     * observers see one or the other depending on viewWebinar.
     */
    public MutableLiveData<Participant> localParticipant = new MutableLiveData<>();
    /**
     * The local user as a webinar participant. It is set by the webinar join handler even when
     * viewWebinar is false. raiseHand, lowerHand, muteAudio and the allow-audio and mute-policy
     * handlers use it in place of localParticipant while viewWebinar is true.
     */
    public Participant webinarLocal = null;
    public MutableLiveData<Boolean> joinWithConfPassword = new MutableLiveData<>();
    public MutableLiveData<Boolean> dismissBreakoutRoomDialog = new MutableLiveData<>();
    /**
     * Written only by the JoinMeetingEvent handler. A waiting-room join sets it to 1, but only
     * while it is unset or 0. An attendee join or a full meeting join sets it to 2.
     */
    public MutableLiveData<Integer> roomStatus = new MutableLiveData<>();
    public MutableLiveData<Integer> breakoutStatus = new MutableLiveData<>();
    public MutableLiveData<Integer> viewLayout = new MutableLiveData<>();
    public MutableLiveData<Boolean> screenSharing = new MutableLiveData<>();
    /**
     * The latest breakout room set received with action type 1, or rebuilt by
     * tryRestoreBreakoutRoom. The join and leave handlers look up rooms in it by id or by client
     * id, so it has to be non-null while breakoutStatus is Joining.
     */
    public MutableLiveData<BreakoutRoom> startBreakoutRoom = new MutableLiveData<>();
    public MutableLiveData<BreakoutRoom> moveBreakoutRoom = new MutableLiveData<>();
    public MutableLiveData<BreakoutRoom> endBreakoutRoom = new MutableLiveData<>();
    public MutableLiveData<Integer> askForHelpResponse = new MutableLiveData<>();
    /**
     * Non-null while this client is inside a breakout room. isHost, askForHelp and the
     * ConfUpdateEvent and BreakoutRoomEvent handlers branch on whether it is set.
     */
    public MutableLiveData<BreakoutRoomSingleModel> currentBreakoutRoom = new MutableLiveData<>();
    public MutableLiveData<Boolean> transcriptOn = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSharingView = new MutableLiveData<>();

    /**
     * The breakout room being joined or currently occupied. It is set before the leave request is
     * published, read by the LeaveMeetingEvent and JoinMeetingEvent handlers, and set to null on
     * the way back to the main room.
     */
    public String currentBreakoutRoomId;
    public MutableLiveData<Boolean> isBroadcasting = new MutableLiveData<>();
    public MutableLiveData<Boolean> isBroadcastingPaused = new MutableLiveData<>();

    public MutableLiveData<EnterCheckNewResponse> webinarRoleChange = new MutableLiveData<>();
    public MutableLiveData<Boolean> hostAllowSpeak = new MutableLiveData<>();

    /**
     * This device's client id. It is used to find an assigned breakout room by client id and to
     * recognise the local webinar participant by prefix. It starts as
     * conferenceManager.getClientId() and is replaced by successful join results, GetClientIdEvent
     * and restored webinar data.
     */
    public String breakoutClientId;
    /**
     * True while the user views as a webinar attendee. Each change made in this class is copied
     * into conferenceManager.viewWebinar.
     */
    public boolean viewWebinar = false;
    /**
     * Transcript state for roomId, loaded by tryRestoreTranscription. onResume, the
     * JoinMeetingEvent handler and the transcription handlers dereference it, so setRoomId must
     * have run before any of them.
     */
    private TranscriptInfo info;
    /**
     * The main room id. When the screen is restored from a breakout room, this still holds the
     * main room id, not the breakout id.
     */
    private String roomId;

    /**
     * A main-looper handler, used only by the ConfUpdateEvent handler to delay the host and cohost
     * re-requests by one second.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Serializes the whole enter-check response into the attendee join request in viewWebinar.
     */
    private final Gson gson = new Gson();
    private final Context context;
    private final Drone drone;
    private final ConferenceManager conferenceManager;
    private final Authenticator authenticator;
    private final ApiDelegate apiDelegate;
    private final AppExecutors appExecutors;
    private final ApiHandler apiHandler;
    private final AccountService accountService;
    private final Preference preference;
    private final DevPreference devPreference;

    /**
     * Built by the injector. It starts breakoutStatus with setValue, which LiveData accepts only
     * on the main thread. It seeds breakoutClientId from ConferenceManager, before any join reply
     * replaces it.
     */
    @Inject
    public ConferenceViewModel(Context context, AccountService accountService,
                               Drone drone, ConferenceManager conferenceManager,
                               ApiHandler apiHandler, Authenticator authenticator,
                               ApiDelegate apiDelegate, AppExecutors appExecutors,
                               Preference preference, DevPreference devPreference) {
        this.context = context;
        this.drone = drone;
        this.conferenceManager = conferenceManager;
        this.authenticator = authenticator;
        this.apiDelegate = apiDelegate;
        this.appExecutors = appExecutors;
        this.apiHandler = apiHandler;
        this.accountService = accountService;
        this.preference = preference;
        this.devPreference = devPreference;
        breakoutStatus.setValue(ConferenceViewModel.BreakoutStatusInMainRoom);
        breakoutClientId = conferenceManager.getClientId();
    }

    /**
     * Must be the first call after construction. If ConferenceManager holds saved state for the
     * given id, that id may be a breakout room: roomId becomes the saved main room id when one is
     * present, breakout and webinar state are restored, and the saved state is cleared, so a
     * second call takes the plain path. Example: an id B whose saved state names main room M gives
     * roomId M, with currentBreakoutRoom looked up by B. Returns the resolved roomId.
     */
    public String setRoomId(String roomId, boolean viewWebinar) {
        this.viewWebinar = viewWebinar;
        conferenceManager.viewWebinar = viewWebinar;
        if (conferenceManager.getStateMeetingInfo(roomId) != null) {
            StateMeetingInfo stateMeetingInfo = conferenceManager.getStateMeetingInfo(roomId);
            // roomId is assigned before the restore calls. tryRestoreWebinar and
            // conferenceManager.setBreakoutRoom read the field, while the breakout room itself is
            // looked up by the id that was passed in.
            this.roomId = TextUtils.isEmpty(stateMeetingInfo.getMainRoomId()) ? roomId : stateMeetingInfo.getMainRoomId();
            tryRestoreBreakoutRoom(roomId, stateMeetingInfo);
            tryRestoreWebinar();
            // The saved state is removed under the id that was passed in, which can differ from
            // the resolved roomId.
            conferenceManager.setStateMeetingInfo(roomId, null);
        } else {
            this.roomId = roomId;
        }

        // A cached room is applied at once. Otherwise getRoom fetches it and applies it later on
        // the main thread, so meetingRoom can still be null when tryRestoreLocal runs. In that
        // case the owner flag is left to getRoom's callback.
        MeetingRoom room = conferenceManager.getMeetingRoom(this.roomId);
        if (room != null) {
            meetingRoom.setValue(room);
            conferenceManager.onEnterRoom(this.roomId, room);
        } else {
            getRoom(this.roomId);
        }

        // Local and transcription state are restored after the room, so the owner check can see a
        // cached meetingRoom.
        tryRestoreLocal();
        tryRestoreTranscription();
        // postValue is used here, so observers receive the share-view state after this call
        // returns, not during it.
        isSharingView.postValue(conferenceManager.getShareView());
        return this.roomId;
    }

    /**
     * Marks the restored local participant as owner when the room's creator id equals the
     * signed-in account id. A null room or a null creator id leaves the flag as stored. Without a
     * stored local participant, nothing is posted.
     */
    private void tryRestoreLocal() {
        Participant participant = conferenceManager.getLocal(roomId);
        if (participant != null) {
            if (meetingRoom.getValue() != null && meetingRoom.getValue().getCreatorId() != null) {
                if (meetingRoom.getValue().getCreatorId().equals(authenticator.getAccountId())) {
                    participant.setOwner(true);
                }
            }

            localParticipant.setValue(participant);
        }
    }

    /**
     * Reached only from tryRestoreWebinar after saved state was found for roomId. It converts the
     * saved user data into webinarLocal and posts it as localParticipant only in webinar view
     * mode. Without user data, both stay as they were.
     */
    private void tryRestoreWebinarLocal() {
        StateWebinarInfo stateWebinarInfo = conferenceManager.getStateWebinarInfo(roomId);
        QueryState.WebinarUserData webinarUserData = stateWebinarInfo.getWebinarRoomInfo().getUserData();
        if (webinarUserData == null) {
            return;
        }

        webinarLocal = ConferenceManager.fromWebinarUserData(webinarUserData);
        if (viewWebinar) {
            localParticipant.postValue(webinarLocal);
        }
    }

    /**
     * Rebuilds what a breakout start would have produced: currentBreakoutRoom from the given id,
     * startBreakoutRoom as a synthetic action "start" carrying the saved room list and options,
     * and ConferenceManager's breakout record under the main roomId. Nothing happens when the
     * saved info or its room list is null.
     */
    private void tryRestoreBreakoutRoom(String breakoutRoomId, StateMeetingInfo stateMeetingInfo) {
        JoinMeetingRequest.BreakoutRoomInfo breakoutRoomInfo = stateMeetingInfo.getBreakoutRoomInfo();
        if (breakoutRoomInfo != null) {
            if (breakoutRoomInfo.getBreakoutRooms() != null) {
                BreakoutRoomSingleModel breakoutRoomSingleModel = breakoutRoomInfo.getBreakoutRoomById(breakoutRoomId);
                currentBreakoutRoom.setValue(breakoutRoomSingleModel);
                BreakoutRoom breakoutRoom = new BreakoutRoom();
                breakoutRoom.setAction("start");

                breakoutRoom.setBreakoutRooms(breakoutRoomInfo.getBreakoutRooms());
                breakoutRoom.setAllowChooseRoom(breakoutRoomInfo.getAllowChooseRoom());
                breakoutRoom.setAutomaticallyAssigned(breakoutRoomInfo.getAutomaticallyAssigned());
                breakoutRoom.setAllowReturnAnyTime(breakoutRoomInfo.getAllowReturnAnyTime());
                breakoutRoom.setBreakoutRoomHallId(breakoutRoomInfo.getBreakoutRoomHallId());

                startBreakoutRoom.setValue(breakoutRoom);
                conferenceManager.setBreakoutRoom(roomId, breakoutRoomSingleModel);

                // The end countdown is restarted only when an end time is set and more than one
                // second remains. Example: an end time 65,500 ms after now gives 65500/1000 = 65
                // seconds, truncated, in a synthetic "end" event. With 800 ms left, nothing is
                // posted.
                long now = System.currentTimeMillis();
                if (breakoutRoomInfo.getEndTime() != 0 && now < breakoutRoomInfo.getEndTime() - 1000) {
                    int timeLeftSecond = (int)((breakoutRoomInfo.getEndTime() - now)/1000);
                    BreakoutRoom endRoom = new BreakoutRoom();
                    endRoom.setAction("end");
                    endRoom.setCountDown(String.valueOf(timeLeftSecond));
                    endBreakoutRoom.postValue(endRoom);
                }
            }
        }
    }

    /**
     * Reads saved webinar state for the main roomId. breakoutClientId takes the client id from the
     * saved user data. A role of "attendees" switches both this view model and ConferenceManager
     * into webinar view mode before the local webinar user is restored. The broadcasting flags are
     * then posted from the saved room info.
     */
    private void tryRestoreWebinar() {
        StateWebinarInfo stateWebinarInfo = conferenceManager.getStateWebinarInfo(roomId);
        if (stateWebinarInfo != null) {
            QueryState.WebinarRoomInfo webinarRoomInfo = stateWebinarInfo.getWebinarRoomInfo();
            QueryState.WebinarUserData webinarUserData = webinarRoomInfo.getUserData();
            stateWebinarInfo.isWebinarPracticeMode();
            String role = webinarUserData.getRole();
            breakoutClientId = webinarUserData.getClientId();
            // The role check tolerates null. Any other role leaves viewWebinar as it was passed to
            // setRoomId.
            if (role != null && role.equals("attendees")) {
                viewWebinar = true;
                conferenceManager.viewWebinar = true;
            }

            if (viewWebinar) {
                tryRestoreWebinarLocal();
            }

            isBroadcasting.postValue(webinarRoomInfo.isBroadcasting());
            isBroadcastingPaused.postValue(webinarRoomInfo.isBroadcastingPaused());
        }
    }

    /**
     * Loads info for roomId and posts its on/off flag. The same info object is reused later by
     * onResume and the transcription handlers.
     */
    private void tryRestoreTranscription() {
        info = conferenceManager.getTranscriptInfo(roomId);
        transcriptOn.postValue(info.isTranscriptOn());
    }

    /**
     * Requests webinar attendees for the main room's stored join request, passing
     * "joinedTimestamp", 50 and "attendees". On success the work moves to the main thread: each
     * entry is converted, with its client id as participant id, and the list goes to
     * ConferenceManager. A null or empty reply returns without touching the stored list. Failures
     * are only logged.
     */
    public void getWebinarInMeeting() {
        JoinMeetingRequest joinMeetingRequest = conferenceManager.getJoinRequest(roomId);
        apiHandler.handle(
                accountService.getWebinarInMeeting(
                        joinMeetingRequest.getMeetingRoomId(),
                        joinMeetingRequest.getWaitingRoomId(),
                        "joinedTimestamp",
                        50,
                        "attendees",
                        null),
                response -> appExecutors.mainThread().execute(() -> {
                    List<GetWebinarInMeetingResponse.WebinarParticipant> sessionParticipantList = response.getSessionParticipantList();
                    if (sessionParticipantList == null) {
                        return;
                    }

                    if (sessionParticipantList.isEmpty()) {
                        return;
                    }

                    List<Participant> participantList = new ArrayList<>();
                    for (GetWebinarInMeetingResponse.WebinarParticipant webinarParticipant: sessionParticipantList) {
                        Participant participant = ConferenceManager.fromWebinarParticipant(webinarParticipant);
                        // The id is overwritten with the client id, the key the webinar join and
                        // update handlers use for getWebinarParticipant lookups.
                        participant.setId(webinarParticipant.getClientId());
                        participantList.add(participant);
                    }

                    conferenceManager.setWebinarParticipants(roomId, participantList);
                }),
                response ->
                    CLog.w("ConferenceViewModel getWebinarInMeeting error: " + response.getMessage())
        );
    }

    /**
     * Fetches the room, then on the main thread publishes it and registers it with
     * ConferenceManager. If the creator is the signed-in account and a local participant exists,
     * that object's owner flag is set in place without a new LiveData value, so observers see it
     * on the next localParticipant update.
     */
    private void getRoom(String roomId) {
        apiHandler.handle(
                accountService.getRoom(roomId),
                meetingRoom -> appExecutors.mainThread().execute(() -> {
                    this.meetingRoom.setValue(meetingRoom);
                    conferenceManager.onEnterRoom(roomId, meetingRoom);
                    if (meetingRoom.getCreatorId().equals(authenticator.getAccountId())
                            && localParticipant.getValue() != null) {
                        localParticipant.getValue().setOwner(true);
                    }
                }),
                response -> CLog.w("ConferenceViewModel getRoom error: " + response.getMessage())
        );
    }

    /**
     * Re-posts the transcript flag from info, so a screen coming back to the foreground shows the
     * current value. Needs setRoomId to have loaded info.
     */
    public void onResume() {
        transcriptOn.postValue(info.isTranscriptOn());
    }

    /**
     * Sends broadcasting true and paused false together. The local flags change only when the
     * BroadcastingEvent and BroadcastingPausedEvent handlers receive the result.
     */
    public void broadcast() {
        EditBroadcastingRequest request = new EditBroadcastingRequest();
        request.setBroadcasting(true);
        request.setBroadcastingPaused(false);
        drone.publish(request);
    }

    /**
     * The reverse of broadcast: broadcasting false and paused true, sent in one request.
     */
    public void pauseBroadcast() {
        EditBroadcastingRequest request = new EditBroadcastingRequest();
        request.setBroadcasting(false);
        request.setBroadcastingPaused(true);
        drone.publish(request);
    }

    /**
     * Uses webinarLocal in webinar view mode and localParticipant otherwise. The chosen
     * participant needs to be non-null, because its id goes into the request.
     */
    public void raiseHand() {
        Participant local = viewWebinar ? webinarLocal : localParticipant.getValue();
        RaiseHandRequest request = new RaiseHandRequest();
        request.setId(local.getId());
        request.setRaise(true);
        drone.publish(request);
    }

    /**
     * Picks the participant the same way as raiseHand. Also called by muteAudio after an unmute
     * and by the MakePanelistEvent handler.
     */
    public void lowerHand() {
        Participant local = viewWebinar ? webinarLocal : localParticipant.getValue();
        RaiseHandRequest request = new RaiseHandRequest();
        request.setId(local.getId());
        request.setRaise(false);
        drone.publish(request);
    }

    /**
     * The given account becomes the request id with admit set to true. The waiting list itself is
     * refreshed by the WaitingUpdateEvent handler.
     */
    public void admitWaiting(String account) {
        WaitingAdmitRequest request = new WaitingAdmitRequest();
        request.setId(account);
        request.setAdmit(true);
        drone.publish(request);
    }

    /**
     * Sends layout value 0. viewLayout changes only when a ChangeViewLayoutEvent reports the
     * layout back.
     */
    public void changeToAutoView() {
        ChangeViewLayoutRequest request = new ChangeViewLayoutRequest();
        request.setViewLayout(0);
        drone.publish(request);
    }

    /**
     * Sends layout value 1, under the same round trip as changeToAutoView.
     */
    public void changeToGridView() {
        ChangeViewLayoutRequest request = new ChangeViewLayoutRequest();
        request.setViewLayout(1);
        drone.publish(request);
    }

    /**
     * Does nothing until the local participant is known. A user who is not owner, host or cohost
     * gets a toast instead of a request when the room allows only the host to share. Otherwise the
     * request is published, and screenSharing changes only when StartScreenSharingEvent reports
     * success.
     */
    public void startScreenSharing() {
    if (localParticipant.getValue() == null){
        return;
    }
    if (!localParticipant.getValue().isOwnerOrHostOrCohost() && meetingRoom.getValue().getOnlyHostShareScreen()) {
      EventBus.getDefault().post(new ToastEvent(R.string.account_screen_share_alert, null));
      return;
    }

    StartScreenSharingRequest request = new StartScreenSharingRequest();
        drone.publish(request);
    }

    public void endScreenSharing() {
        EndScreenSharingRequest request = new EndScreenSharingRequest();
        drone.publish(request);
    }

    /**
     * Unmuting is checked before publishing. First the host's mute policy: when audio unmute is
     * disallowed, it blocks everyone except owner, host and cohost. Then, in webinar view mode,
     * webinarLocal's own policy. Muting is never blocked. After an unmute is sent, a raised local
     * hand is lowered and a toast explains why.
     */
    public void muteAudio(boolean muted) {
        if (!muted) {
            Participant currentHost = conferenceManager.getHost(roomId);
            if (currentHost != null && currentHost.getMutePolicy() != null && !currentHost.getMutePolicy().getAllowAudioUnmuted() && !localParticipant.getValue().isOwnerOrHostOrCohost()) {
                EventBus.getDefault().post(new ToastEvent(R.string.unmute_not_allowed, null));
                return;
            }

            if (viewWebinar) {
                MutePolicy mutePolicy = webinarLocal.getMutePolicy();
                if (mutePolicy != null && !mutePolicy.getAllowAudioUnmuted()) {
                    EventBus.getDefault().post(new ToastEvent(R.string.unmute_not_allowed, null));
                    return;
                }
            }
        }

        MuteRequest request = new MuteRequest();
        request.setMediaType(MediaType.AUDIO);
        request.setMuted(muted);
        drone.publish(request);

        // This runs after the unmute is published. The raise check reads localParticipant, while
        // lowerHand picks webinarLocal in webinar view mode.
        Participant local = localParticipant.getValue();
        if (!muted && local != null && local.getRaise()) {
            lowerHand();
            EventBus.getDefault().post(new ToastEvent(R.string.lowerHandAferUnmuted, null));
        }
    }

    /**
     * Video mute and unmute are published without any policy check, unlike audio.
     */
    public void muteVideo(boolean muted) {
        MuteRequest request = new MuteRequest();
        request.setMediaType(MediaType.VIDEO);
        request.setMuted(muted);
        drone.publish(request);
    }

    public void endMeeting() {
        EndMeetingRequest request = new EndMeetingRequest();
        drone.publish(request);
    }

    /**
     * A full leave of the main room: forBreakoutRoom false, sendNotJoin true. When breakoutStatus
     * is neither Joining nor Backing, the LeaveMeetingEvent handler ends in leave().
     */
    public void leaveMeeting() {
        LeaveMeetingRequest request = new LeaveMeetingRequest();
        request.setId(roomId);
        request.setForBreakoutRoom(false);
        request.setSendNotJoin(true);
        drone.publish(request);
    }

    /**
     * Answers the prompt raised by JoinWithConfPasswordEvent. Cancel sends "reject" without a
     * password; otherwise "resolve" is sent with the given password.
     */
    public void joinWithPassword(boolean cancel, String password) {
        JoinWithConfPasswordRequest webinarEnterCheckRequest = new JoinWithConfPasswordRequest();
        if (cancel) {
            webinarEnterCheckRequest.setAction("reject");
        } else {
            webinarEnterCheckRequest.setAction("resolve");
            webinarEnterCheckRequest.setPassword(password);
        }
        drone.publish(webinarEnterCheckRequest);
    }

    /**
     * First step of entering a breakout room. A host or cohost role is saved in preferences, host
     * winning when both are set. isHost reads it inside the breakout room, and the ConfUpdateEvent
     * handler re-requests the role after the return. A breakout leave of the main room then goes
     * out, with status Joining and the target id stored. The LeaveMeetingEvent handler publishes
     * the join.
     */
    public void joinBreakoutRoom(String breakoutRoomId) {
        Participant participant = localParticipant.getValue();
        if (participant != null) {
            BreakoutRoomCache cache = new BreakoutRoomCache();
            if (participant.isHost()) {
                cache.setHost(true);
                preference.setBreakoutRoomCache(cache);
            } else if (participant.isCoHost()) {
                cache.setCoHost(true);
                preference.setBreakoutRoomCache(cache);
            }
        }

        LeaveMeetingRequest request = new LeaveMeetingRequest();
        request.setId(roomId);
        request.setForBreakoutRoom(true);
        request.setSendNotJoin(false);
        breakoutStatus.postValue(ConferenceViewModel.BreakoutStatusJoiningBreakoutRoom);
        currentBreakoutRoomId = breakoutRoomId;
        // Clears the stats of the room being left, so stale numbers are not shown during the
        // switch.
        networkStats.postValue(null);
        drone.publish(request);
    }

    /**
     * Leaves the old breakout room with sendNotJoin true, then follows the same Joining path as
     * joinBreakoutRoom, targeting newBreakoutRoomId.
     */
    public void moveToBreakoutRoom(String oldBreakoutRoomId, String newBreakoutRoomId) {
        LeaveMeetingRequest request = new LeaveMeetingRequest();
        request.setId(oldBreakoutRoomId);
        request.setForBreakoutRoom(true);
        request.setSendNotJoin(true);
        breakoutStatus.postValue(ConferenceViewModel.BreakoutStatusJoiningBreakoutRoom);
        currentBreakoutRoomId = newBreakoutRoomId;
        networkStats.postValue(null);
        drone.publish(request);
    }

    /**
     * Leaves the current breakout room with status Backing. The id is put into the request before
     * the field is set to null. The LeaveMeetingEvent handler then publishes the join back to the
     * main room.
     */
    public void backToMainRoom(boolean sendNotJoin) {
        LeaveMeetingRequest request = new LeaveMeetingRequest();
        request.setId(currentBreakoutRoomId);
        request.setForBreakoutRoom(true);
        request.setSendNotJoin(sendNotJoin);
        breakoutStatus.postValue(ConferenceViewModel.BreakoutStatusBackingToMainRoom);
        currentBreakoutRoomId = null;
        networkStats.postValue(null);
        drone.publish(request);
    }

    /**
     * Sent from the BreakoutRoomEvent handler when action type 2 arrives while this client is not
     * in a breakout room.
     */
    public void leaveHall() {
        BreakoutRoomRequest request = new BreakoutRoomRequest();
        request.setAction("leaveHall");
        drone.publish(request);
    }

    /**
     * A no-op outside a breakout room. The answer arrives as a BreakoutRoomEvent with action type
     * 5, which sets askForHelpResponse.
     */
    public void askForHelp() {
        if (currentBreakoutRoom.getValue() == null) {
            return;
        }

        BreakoutRoomRequest request = new BreakoutRoomRequest();
        request.setRoomId(currentBreakoutRoom.getValue().getRoomId());
        request.setAction("askForHelp");
        drone.publish(request);
    }

    /**
     * The current host id comes from the first stored participant flagged as host. If none is
     * flagged, the request goes out without it. The participant list for roomId must be non-null.
     * Also called one second after a ConfUpdateEvent to restore a cached host role.
     */
    public void assignHost(String newHost) {
        AssignHostRequest request = new AssignHostRequest();
        request.setNewHost(newHost);
        List<Participant> participants = conferenceManager.getParticipantList(roomId);
        for (Participant participant: participants) {
            if (participant.getHost()) {
                request.setHost(participant.getId());
                break;
            }
        }

        drone.publish(request);
    }

    public void makeCohost(String cohost) {
        MakeCoHostRequest request = new MakeCoHostRequest();
        request.setCohost(cohost);
        drone.publish(request);
    }

    /**
     * Looks up by id in the main roomId's meeting list, not in the webinar list.
     */
    public Participant getParticipantById(String participantId) {
        return conferenceManager.getParticipant(roomId, participantId);
    }

    /**
     * Runs on the network executor, started by the DownloadFileEvent handler, and blocks on
     * call.execute(). The file status moves to DOWNLOADING, then DOWNLOADED or DOWNLOAD_FAILED,
     * and each change is posted as a FileStatusUpdateEvent. A non-successful reply or any
     * IOException marks the file as failed. On success the saved file is opened in the current
     * activity.
     */
    private void downloadFile(GetChatMessage message) {
        ProgressListener listener = new ProgressListener() {
            // Progress is posted only when the whole-number percent grows, so at most about one
            // event per percent. Example: 512 of 2048 bytes gives 512*100/2048 = 25. A zero
            // content length is skipped before the division.
            int lastPercent = 0;
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                if (contentLength == 0) {
                    return;
                }

                int percent = (int)(bytesRead * 100 / contentLength);
                if (percent > lastPercent) {
                    lastPercent = percent;
                    message.getFile().setProgress(lastPercent);
                    EventBus.getDefault().post(new FileStatusUpdateEvent(message));
                }
            }
        };

        // A new file service is built for each download, with an interceptor that reports to this
        // listener.
        Call<ResponseBody> call = apiDelegate.provideFileService(new ProgressInterceptor(listener))
                .downloadFile(message.getFile().getGetURL());
        message.getFile().setStatus(GetChatMessage.FILE_STATUS_DOWNLOADING);
        EventBus.getDefault().post(new FileStatusUpdateEvent(message));
        try {
            Response<ResponseBody> response = call.execute();
            if (!response.isSuccessful()) {
                message.getFile().setStatus(GetChatMessage.FILE_STATUS_DOWNLOAD_FAILED);
                EventBus.getDefault().post(new FileStatusUpdateEvent(message));
                return;
            }

            String chatFilePath = FileUtils.getChatFilePath(context, message.getFile());
            // Both streams are closed by the try-with-resources. The body is copied in 2048-byte
            // chunks until read returns -1.
            try (InputStream inputStream = response.body().byteStream();
                 OutputStream outputStream = new FileOutputStream(chatFilePath)) {
                byte[] data = new byte[2048];
                int count;
                while((count = inputStream.read(data)) != -1) {
                    outputStream.write(data, 0, count);
                }
            }
            message.getFile().setStatus(GetChatMessage.FILE_STATUS_DOWNLOADED);
            EventBus.getDefault().post(new FileStatusUpdateEvent(message));
            FileUtils.viewFile(TeamLinkApplication.getInstance().getCurrentActivity(), FileUtils.getChatFilePath(context, message.getFile()));
        } catch (IOException e) {
            CLog.e("Download chat file %s error: %s", message.getFile().getId(), e.getMessage());
            message.getFile().setStatus(GetChatMessage.FILE_STATUS_DOWNLOAD_FAILED);
            EventBus.getDefault().post(new FileStatusUpdateEvent(message));
        }
    }

    /**
     * Handles the result of any join request this class publishes. On failure, code 20004 shows
     * the hostRejected toast, any other code the generic failure toast, and finished is set. On
     * success the client id is updated; breakout-hall and webinar joins stop there, and the others
     * set roomStatus. A full meeting join also records the start time and completes a pending
     * breakout move.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JoinMeetingEvent event) {
        CLog.d("ConferenceViewModel JoinMeetingEvent");
        if (!event.getJoinMeeting().isSuccessful()) {
            if (event.getJoinMeeting().getCode() == 20004) {
                EventBus.getDefault().post(new ToastEvent(R.string.hostRejected, null));
            } else {
                EventBus.getDefault().post(new ToastEvent(R.string.failed_join_meeting, null));
            }
            finished.setValue(true);
        } else {
            if (event.getJoinMeeting().getClientId() != null) {
                breakoutClientId = event.getJoinMeeting().getClientId();
            }

            if (event.getJoinMeeting().joinBreakoutHall()) {
                return;
            }

            if (event.getJoinMeeting().joinWebinar()) {
                return;
            }

            if (event.getJoinMeeting().joinWaitingRoom()) {
                // Only an unset or 0 status becomes 1, so a waiting-room join never moves the
                // status back from 2.
                if (roomStatus.getValue() == null || roomStatus.getValue() == 0) {
                    roomStatus.setValue(1);
                }
            } else if (event.getJoinMeeting().joinAttendee()) {
                roomStatus.setValue(2);
            } else {
                // The server timestamp is used when positive; otherwise the current time stands in
                // as the meeting start recorded in info.
                Date startTime;
                if (event.getJoinMeeting().getJoinConferenceTimestamp() > 0) {
                    startTime = new Date(event.getJoinMeeting().getJoinConferenceTimestamp());
                } else {
                    startTime = new Date();
                }

                info.setMeetingStartTime(startTime);

                // When Joining, the room just joined is the target breakout room, found by
                // currentBreakoutRoomId in startBreakoutRoom, which must still be set. When
                // Backing, the breakout record is cleared. breakoutStatus uses postValue, so
                // getValue still returns the old status until this handler has returned.
                if (breakoutStatus.getValue() == ConferenceViewModel.BreakoutStatusJoiningBreakoutRoom) {
                    breakoutStatus.postValue(ConferenceViewModel.BreakoutStatusInBreakoutRoom);
                    currentBreakoutRoom.setValue(startBreakoutRoom.getValue().getBreakoutRoomById(currentBreakoutRoomId));
                    conferenceManager.setBreakoutRoom(roomId, startBreakoutRoom.getValue().getBreakoutRoomById(currentBreakoutRoomId));
                } else if (breakoutStatus.getValue() == ConferenceViewModel.BreakoutStatusBackingToMainRoom) {
                    breakoutStatus.postValue(ConferenceViewModel.BreakoutStatusInMainRoom);
                    currentBreakoutRoom.setValue(null);
                    conferenceManager.setBreakoutRoom(roomId, null);
                }

                roomStatus.setValue(2);
            }
        }
    }

    /**
     * Second step of a room switch. A webinar leave is ignored. Otherwise the room's messages and
     * participants are cleared, and breakoutStatus picks the path: Joining publishes a join for
     * the target breakout room, Backing publishes a join back to the main room, and any other
     * status ends the session through leave().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeaveMeetingEvent event) {
        CLog.d("ConferenceViewModel LeaveMeetingEvent");
        if (event.getLeaveMeeting().isSuccessful()) {
            if (event.getLeaveMeeting().leaveWebinar()) {
                return;
            }
            conferenceManager.clearConferenceMessage(roomId);
            conferenceManager.clearParticipantList(roomId);
            if (breakoutStatus.getValue() == ConferenceViewModel.BreakoutStatusJoiningBreakoutRoom) {
                BreakoutRoomSingleModel breakoutRoomSingleModel = null;
                // An explicit target id set by joinBreakoutRoom or moveToBreakoutRoom is used
                // first. Without one, the room assigned to breakoutClientId is used. The lookup
                // result must be non-null.
                if (currentBreakoutRoomId != null) {
                    breakoutRoomSingleModel = startBreakoutRoom.getValue().getBreakoutRoomById(currentBreakoutRoomId);
                } else {
                    breakoutRoomSingleModel = startBreakoutRoom.getValue().getBreakoutRoomByClientId(breakoutClientId);
                }

                // Starts from ConferenceManager's stored join request for the main roomId and
                // rewrites its target, name and media fields.
                JoinMeetingRequest request = conferenceManager.getJoinRequest(roomId);

                // A name set in the meeting, saved when a local rename arrives, takes priority
                // over the account name.
                if (!TextUtils.isEmpty(conferenceManager.getNameInMeeting())) {
                    request.setUsername(conferenceManager.getNameInMeeting());
                } else {
                    request.setUsername(authenticator.getAccountName());
                }

                request.setId(breakoutRoomSingleModel.getRoomId());
                request.setMeetingRoomId(breakoutRoomSingleModel.getRoomId());
                request.setMeetingName(breakoutRoomSingleModel.getRoomName());
                // The breakout join may start before a host is present, and is sent unlocked. The
                // current audio and video mute states are carried into the new room.
                request.setAllowJoinBeforeHost(true);
                request.setMeetingLock(false);
                request.setStartAudioMuted(localParticipant.getValue().getAudioMuted());
                request.setStartVideoMuted(localParticipant.getValue().getVideoMuted());

                // The room list and options from startBreakoutRoom are attached, together with the
                // main room id and name, so the join names both rooms.
                JoinMeetingRequest.BreakoutRoomInfo info = new JoinMeetingRequest.BreakoutRoomInfo();
                info.setAllowReturnAnyTime(startBreakoutRoom.getValue().getAllowReturnAnyTime());
                info.setAutomaticallyAssigned(startBreakoutRoom.getValue().getAutomaticallyAssigned());
                info.setAllowChooseRoom(startBreakoutRoom.getValue().getAllowChooseRoom());
                info.setBreakoutRoomHallId(startBreakoutRoom.getValue().getBreakoutRoomHallId());
                info.setBreakoutRooms(startBreakoutRoom.getValue().getBreakoutRooms());
                request.setBreakoutRoomInfo(info);

                request.setMainRoomId(roomId);
                request.setMainRoomName(meetingRoom.getValue().getName());

                drone.publish(request);

                // Meeting participants are cleared after the join is published, on this path only.
                conferenceManager.clearConferenceParticipant(roomId);
            } else if (breakoutStatus.getValue() == ConferenceViewModel.BreakoutStatusBackingToMainRoom) {
                // The join back to the main room reuses the stored request but sets no lock value
                // or breakout info, unlike the Joining path.
                JoinMeetingRequest request = conferenceManager.getJoinRequest(roomId);

                if (!TextUtils.isEmpty(conferenceManager.getNameInMeeting())) {
                    request.setUsername(conferenceManager.getNameInMeeting());
                } else {
                    request.setUsername(authenticator.getAccountName());
                }

                request.setId(roomId);
                request.setMeetingRoomId(roomId);
                request.setMeetingName(meetingRoom.getValue().getName());
                request.setAllowJoinBeforeHost(true);
                request.setStartAudioMuted(localParticipant.getValue().getAudioMuted());
                request.setStartVideoMuted(localParticipant.getValue().getVideoMuted());
                request.setMainRoomId(roomId);
                request.setMainRoomName(meetingRoom.getValue().getName());

                drone.publish(request);
            } else {
                leave();
            }
        }
    }

    /**
     * Final exit. The save-transcript decision is evaluated before onLeaveConference(roomId) runs.
     * It is true only for the transcript host with at least one message, and only if the
     * transcript was never opened, or was opened and new lines arrived since. Example: host, 3
     * messages, opened, no new lines gives false. finished is set before SaveTranscriptEvent is
     * posted.
     */
    public void leave() {
        boolean hasNewTranscript = conferenceManager.getTranscriptHost() && !conferenceManager.getTranscriptInfo(roomId).getTranscriptMessage().isEmpty()
                && (!conferenceManager.getHasTranscriptClicked() || conferenceManager.getHasTranscriptClicked() && conferenceManager.getHasNewTranscript());
        conferenceManager.onLeaveConference(roomId);
        finished.setValue(true);
        if (hasNewTranscript) {
            EventBus.getDefault().post(new SaveTranscriptEvent());
        }
    }

    /**
     * The local role is checked first, so localParticipant must be set. Inside a breakout room,
     * the role cached by joinBreakoutRoom counts. Outside one, the answer is false.
     */
    public boolean isHost() {
        if (localParticipant.getValue().isOwnerOrHostOrCohost()) {
            return true;
        }

        if (currentBreakoutRoom.getValue() != null) {
            BreakoutRoomCache cache = preference.getBreakoutRoomCache();
            return (cache != null && (cache.isHost() || cache.isCoHost()));
        }
        return false;
    }

    /**
     * Removes the role saved by joinBreakoutRoom. The ConfUpdateEvent handler also clears it after
     * re-requesting the role.
     */
    public void clearBreakoutRoomCache() {
        preference.setBreakoutRoomCache(null);
    }

    public void inviteSip(String meetingId) {
        if (TextUtils.isEmpty(devPreference.getSip())) {

        }
    }

    /**
     * Callback that receives the enter-check response from tryAttendeeEnterCheck.
     */
    public interface AttendeeEnterCheckHandler {
        void onEnterCheck(EnterCheckNewResponse bind);
    }

    /**
     * Repeats the enter check using the meeting id and password stored in ConferenceManager's
     * webinar request for roomId. Only a success callback is passed, so an error reaches just
     * apiHandler.
     */
    public void tryAttendeeEnterCheck(AttendeeEnterCheckHandler handler) {
        AttendeeJoinRequest webinarEnterCheckResult = conferenceManager.getWebinarRequest(roomId);
        String meetingRoomId = webinarEnterCheckResult.getMeetingRoomId();
        String password = webinarEnterCheckResult.getPassword();
        apiHandler.handle(
                accountService.roomEnterCheck(new RoomEnterCheckRequest(password), meetingRoomId),
                handler::onEnterCheck
        );
    }

    /**
     * Also used by the MakeAttendee and MakePanelist handlers after a role change. The response
     * goes to joinRoom with a null user region.
     */
    public void roomEnterCheck(String roomId, @Nullable String password) {
        apiHandler.handle(
                accountService.roomEnterCheck(new RoomEnterCheckRequest(password), roomId),
                data -> joinRoom(roomId, password, data, null)
        );
    }

    /**
     * Builds and publishes an attendee join from the enter-check data. started is true only when
     * an attendee room id is present. The whole response is kept as JSON in the request, which is
     * stored in ConferenceManager under meetingId before publishing.
     */
    public void viewWebinar(String meetingId, String password, EnterCheckNewResponse response) {
        EnterCheckNewResponse.AttendeeData attendeeData = response.getData();
        AttendeeJoinRequest request = new AttendeeJoinRequest();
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
     * Non-null attendee data means the user joins as a webinar attendee: a minimal room holding
     * only id and password is registered, and the attendee join is published. Otherwise the
     * returned room is registered, and a normal join, starting with audio and video muted, is
     * stored under the room's id and published. Both paths post the response to webinarRoleChange.
     */
    private void joinRoom(String roomId, @Nullable String password, EnterCheckNewResponse data, String userRegion) {
        if (data.getData() != null) {
            // attendee here
            MeetingRoom room = new MeetingRoom();
            room.setId(roomId);
            room.setPassword(password);

            conferenceManager.onEnterRoom(roomId, room);
            viewWebinar(roomId, password, data);
            webinarRoleChange.postValue(data);
        } else {
            MeetingRoom room = data.getRoom();
            room.setPassword(password);
            conferenceManager.onEnterRoom(roomId, room);
            JoinMeetingRequest request = RequestUtils.generateJoinMeetingRequest(data, password, userRegion, authenticator, devPreference, preference);
            request.setStartAudioMuted(true);
            request.setStartVideoMuted(true);
            if (!TextUtils.isEmpty(conferenceManager.getNameInMeeting())) {
                request.setUsername(conferenceManager.getNameInMeeting());
            } else {
                request.setUsername(authenticator.getAccountName());
            }
            conferenceManager.setJoinRequest(room.getId(), request);
            drone.publish(request);

            webinarRoleChange.postValue(data);
        }
    }

    /**
     * Participants whose name starts with "TeamLinkBot-" are dropped before they reach any list. A
     * new entry starts with host and owner false; the ConfUpdateEvent handler sets host and cohost
     * later. A local joiner gets the owner check and becomes localParticipant. Every other joiner
     * is added to both ConferenceManager and info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ParticipantJoinEvent event) {
        CLog.i("ConferenceViewModel ParticipantJoinEvent");
        ParticipantJoined participantJoined = event.getParticipantJoined();
        if (participantJoined.getName() != null && participantJoined.getName().startsWith("TeamLinkBot-")) {
            return;
        }

        Participant participant = new Participant();
        participant.setId(participantJoined.getParticipantId());
        participant.setName(participantJoined.getName());
        participant.setAudioMuted(participantJoined.getAudioMuted());
        participant.setVideoMuted(participantJoined.getVideoMuted());
        participant.setLocal(participantJoined.getLocal());
        participant.setHost(false);
        participant.setOwner(false);
        if (participantJoined.getLocal()) {
            if (meetingRoom.getValue() != null && meetingRoom.getValue().getCreatorId() != null) {
                if (meetingRoom.getValue().getCreatorId().equals(authenticator.getAccountId())) {
                    participant.setOwner(true);
                }
            }

            localParticipant.setValue(participant);
        }

        conferenceManager.onParticipantJoin(roomId, participant);
        info.onParticipantJoin(participant);
    }

    /**
     * Applies one field change, chosen by type, to the stored participant object in place; unknown
     * types change nothing. An event without an id, or for a participant not stored for roomId, is
     * ignored. A local rename is also saved as nameInMeeting, which later join requests use.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ParticipantUpdateEvent event) {
        CLog.i("ConferenceViewModel ParticipantUpdateEvent");
        ParticipantUpdated participantUpdated = event.getParticipantUpdated();
        if (participantUpdated.getParticipantId() == null) {
            return;
        }

        Participant participant = conferenceManager.getParticipant(roomId, participantUpdated.getParticipantId());
        if (participant == null) {
            return;
        }

        switch (participantUpdated.getType()) {
            case "name":
                participant.setName(participantUpdated.getName());
                if (participant.getLocal()) {
                    conferenceManager.setNameInMeeting(participantUpdated.getName());
                }
                break;
            case "media":
                if (participantUpdated.getMediaType() == MediaType.AUDIO) {
                    participant.setAudioMuted(participantUpdated.getMuted());
                } else if (participantUpdated.getMediaType() == MediaType.VIDEO) {
                    participant.setVideoMuted(participantUpdated.getMuted());
                }
                break;
            case "raise":
                participant.setRaise(participantUpdated.getRaise());
                break;

            case "avatar":
                participant.setAvatarURL(participantUpdated.getAvatarURL());
                break;

            case "recording":
                participant.setRecording(participantUpdated.getRecording());
                break;

            case "sharingScreen":
                participant.setSharingScreen(participantUpdated.getSharingScreen());
                break;

            case "spotlight":
                participant.setSpotlight(participantUpdated.getSpotlight());
                break;

            case "isOwner":
                participant.setOwner(participantUpdated.getOwner());
                break;

            // The recording policy is also copied to the room's local participant, which must
            // exist.
            case "recordingPolicy":
                participant.setAllowedRecordingIds(participantUpdated.getAllowedRecordingIds());
                conferenceManager.getLocal(roomId).setAllowedRecordingIds(participantUpdated.getAllowedRecordingIds());
                break;

            case "mutePolicy":
                participant.setMutePolicy(participantUpdated.getMutePolicy());
                break;

            case "mainStreamClientId":
                participant.setMainStreamClientId(participantUpdated.getMainStreamClientId());
                break;

            case "sideStream":
                participant.setSideStream(participantUpdated.getSideStream());
                break;
        }

        // In webinar view mode, a local update copies the mute states onto webinarLocal and posts
        // it. Otherwise an update whose id matches localParticipant posts the changed object.
        // localParticipant must be set on that second path.
        if (participant.getLocal() && viewWebinar) {
            if (webinarLocal != null) {
                webinarLocal.setAudioMuted(participant.getAudioMuted());
                webinarLocal.setVideoMuted(participant.getVideoMuted());
                localParticipant.postValue(webinarLocal);
            }
        } else if (participantUpdated.getParticipantId().equals(localParticipant.getValue().getId())) {
            localParticipant.postValue(participant);
        }
    }


    /**
     * Removal is by participant id from the main roomId's list. An event without an id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ParticipantLeaveEvent event) {
        CLog.i("ConferenceViewModel ParticipantLeaveEvent");
        ParticipantLeft participantLeft = event.getParticipantLeft();
        if (participantLeft.getParticipantId() == null) {
            return;
        }
        conferenceManager.onParticipantLeave(roomId, participantLeft.getParticipantId());
    }

    /**
     * Builds a webinar participant keyed by client id; attendee is the opposite of panelist. Mute
     * states come from the current localParticipant, if any, not from the event. The nickname must
     * be non-null. The joiner is treated as this device when its client id matches
     * breakoutClientId after the last nine characters of both are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebinarParticipantJoinEvent event) {
        CLog.i("ConferenceViewModel WebinarParticipantJoinEvent");
        WebinarParticipantJoined.UserInfo participant = event.getParticipantJoined().getUserInfo();

        if (participant.getNickName().startsWith("TeamLinkBot-")) {
            return;
        }

        Participant webinarParticipant = new Participant();
        webinarParticipant.setId(participant.getClientId());
        webinarParticipant.setName(participant.getNickName());
        webinarParticipant.setAvatarURL(participant.getAvatarUrl());
        webinarParticipant.setRaise(participant.isRaiseHand());
        webinarParticipant.setAttendee(!participant.isPanelists());

        Participant local = localParticipant.getValue();
        if (local != null) {
            webinarParticipant.setAudioMuted(local.getAudioMuted());
            webinarParticipant.setVideoMuted(local.getVideoMuted());
        }

        // Both ids need at least nine characters. Example: two ids of length 20 are compared on
        // their first 11 characters, so ids that differ only in their last nine match.
        String participantClientIdPrefix = participant.getClientId().substring(0, participant.getClientId().length() - 9);
        String localClientIdPrefix = breakoutClientId.substring(0, breakoutClientId.length() - 9);
        if (participantClientIdPrefix.equals(localClientIdPrefix)) {
            webinarLocal = webinarParticipant;
            if (viewWebinar) {
                localParticipant.setValue(webinarParticipant);
            }
        }

        conferenceManager.onWebinarParticipantJoin(roomId, webinarParticipant);
    }

    /**
     * Updates the stored webinar participant in place. Audio muted is set to the opposite of
     * isSpeakingInAttendee, and video mute is left unchanged. The local check compares the full
     * client id with webinarLocal's id, unlike the prefix match used on join.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebinarParticipantUpdateEvent event) {
        CLog.i("ConferenceViewModel WebinarParticipantUpdateEvent");
        WebinarParticipantJoined.UserInfo participant = event.getParticipantUpdated().getUserInfo();
        if (TextUtils.isEmpty(participant.getClientId())) {
            return;
        }

        Participant webinarParticipant = conferenceManager.getWebinarParticipant(roomId, participant.getClientId());
        if (webinarParticipant == null) {
            return;
        }

        webinarParticipant.setId(participant.getClientId());
        webinarParticipant.setName(participant.getNickName());
        webinarParticipant.setAvatarURL(participant.getAvatarUrl());
        webinarParticipant.setRaise(participant.isRaiseHand());
        webinarParticipant.setAttendee(!participant.isPanelists());
        webinarParticipant.setAudioMuted(!participant.isSpeakingInAttendee());

        if (webinarLocal != null && participant.getClientId().equals(webinarLocal.getId())) {
            webinarLocal = webinarParticipant;
            if (viewWebinar) {
                localParticipant.postValue(webinarParticipant);
            }
        }
    }

    /**
     * Removal is by client id from the webinar list. An event without a client id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebinarParticipantLeaveEvent event) {
        CLog.i("ConferenceViewModel WebinarParticipantLeaveEvent");
        WebinarParticipantLeft participantLeft = event.getParticipantLeft();
        if (participantLeft.getClientId() == null) {
            return;
        }
        conferenceManager.onWebinarParticipantLeave(roomId, participantLeft.getClientId());
    }

    /**
     * The broadcasting flag changes only here, or on restore, never directly from broadcast or
     * pauseBroadcast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BroadcastingEvent event) {
        CLog.i("ConferenceViewModel BroadcastingEvent");
        isBroadcasting.postValue(event.getBroadcasting().isStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BroadcastingPausedEvent event) {
        CLog.i("ConferenceViewModel BroadcastingPausedEvent");
        isBroadcastingPaused.postValue(event.getBroadcastingPaused().isStatus());
    }

    /**
     * Switches to webinar view mode and clears the meeting participant list before re-running the
     * enter check with the attendee password. joinRoom then takes the attendee path when the
     * response carries attendee data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MakeAttendeeEvent event) {
        CLog.i("ConferenceViewModel MakeAttendeeEvent");
        viewWebinar = true;
        conferenceManager.viewWebinar = true;
        conferenceManager.clearConferenceParticipant(roomId);
        roomEnterCheck(roomId, event.getMakeAttendee().getAttendeeEnterCheckPassword());
    }

    /**
     * lowerHand runs while viewWebinar is still true, so the request carries webinarLocal's id.
     * Only afterwards does the view mode switch back and the enter check re-run with the panelist
     * password.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MakePanelistEvent event) {
        lowerHand();
        CLog.i("ConferenceViewModel MakePanelistEvent");
        viewWebinar = false;
        conferenceManager.viewWebinar = false;
        conferenceManager.clearConferenceParticipant(roomId);
        roomEnterCheck(roomId, event.getMakePanelist().getWebinarPromotePanelistPassword());
    }

    /**
     * Recomputes the host and cohost flags of each stored participant. A participant is host when
     * its id equals the event's host, and cohost when it appears in the cohost list; a null or
     * empty list clears all cohost flags. The last local participant found in the loop becomes
     * localParticipant.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConfUpdateEvent event) {
        CLog.i("ConferenceViewModel ConfUpdateEvent");
        ConfUpdated confUpdated = event.getConfUpdated();
        conferenceManager.setLastSpeaker(confUpdated.getLastSpeaker());

        List<Participant> participantList = conferenceManager.getParticipantList(roomId);
        Participant local = null;
        if (participantList != null) {
            for (Participant participant: participantList) {
                if (participant.getLocal()) {
                    local = participant;
                }

                if (participant.getId().equals(confUpdated.getHost())) {
                    participant.setHost(true);
                } else {
                    participant.setHost(false);
                }

                if (confUpdated.getCohost() != null && !confUpdated.getCohost().isEmpty()) {
                    if (confUpdated.getCohost().contains(participant.getId())) {
                        participant.setCohost(true);
                    } else {
                        participant.setCohost(false);
                    }
                } else {
                    participant.setCohost(false);
                }
            }
        }

        if (local != null) {
            localParticipant.setValue(local);
        }

        // In the main room, with a cached breakout role and a known host, the role is re-requested
        // one second later through assignHost or makeCohost. The lambda reads localParticipant
        // when it fires, not now. The cache is cleared at once, so later updates do not repeat the
        // request.
        if (currentBreakoutRoom.getValue() == null) {
            BreakoutRoomCache cache = preference.getBreakoutRoomCache();
            if (cache != null && !TextUtils.isEmpty(confUpdated.getHost())) {
                if (cache.isHost()) {
                    handler.postDelayed(() -> assignHost(localParticipant.getValue().getId()), 1000);
                } else if (cache.isCoHost()) {
                    handler.postDelayed(() -> makeCohost(localParticipant.getValue().getId()), 1000);
                }

                preference.setBreakoutRoomCache(null);
            }
        }
    }

    /**
     * Only raises the flag. The UI answers through joinWithPassword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JoinWithConfPasswordEvent event) {
        CLog.i("ConferenceViewModel JoinWithConfPasswordEvent");
        joinWithConfPassword.setValue(true);
    }

    /**
     * Success sets screenSharing. Codes 40001 and 40002 each show their own toast, and any other
     * failure code shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartScreenSharingEvent event) {
        CLog.i("ConferenceViewModel StartScreenSharingEvent");
        if (event.getStartScreenSharing().isSuccessful()) {
            screenSharing.setValue(true);
        } else if (event.getStartScreenSharing().getCode() == 40001) {
            EventBus.getDefault().post(new ToastEvent(R.string.meeting_screenSharingSomeOneShared, null));
        } else if (event.getStartScreenSharing().getCode() == 40002) {
            EventBus.getDefault().post(new ToastEvent(R.string.meeting_screenSharingFailed, null));
        }
    }

    /**
     * Success clears screenSharing. Any failure shows a single toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EndScreenSharingEvent event) {
        CLog.i("ConferenceViewModel EndScreenSharingEvent");
        if (event.getEndScreenSharing().isSuccessful()) {
            screenSharing.setValue(false);
        } else {
            EventBus.getDefault().post(new ToastEvent(R.string.meeting_endscreenSharingFailed, null));
        }
    }

    /**
     * Applies the layout value sent back by the server, whether or not this client requested it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeViewLayoutEvent event) {
        CLog.i("ConferenceViewModel ChangeViewLayoutEvent");
        viewLayout.setValue(event.getChangeViewLayout().getViewLayout());
    }

    /**
     * This handler and the three that follow forward one room setting each to ConferenceManager
     * for roomId, without touching any LiveData here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WatermarkEvent event) {
        conferenceManager.updateRoomWatermark(roomId, event.getWatermark().getStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnlyHostShareEvent event) {
        conferenceManager.updateRoomHostShare(roomId, event.getOnlyHostShare().getStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeetingLockEvent event) {
        conferenceManager.updateMeetingLock(roomId, event.getMeetingLock().getStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AllowMemberRecordingEvent event) {
        conferenceManager.updateAllowMemberRecording(roomId, event.getAllowMemberRecording().getStatus());
    }

    /**
     * Chat messages go to ConferenceManager for the main roomId, including those received while in
     * a breakout room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetChatMessageEvent event) {
        conferenceManager.onNewMessage(roomId, event.getGetChatMessage());
    }

    /**
     * Moves the blocking download off the main thread, since downloadFile calls call.execute().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadFileEvent event) {
        appExecutors.networkIO().execute(() -> downloadFile(event.getMessage()));
    }

    /**
     * The waiting list is stored in ConferenceManager and posted as the same list object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WaitingUpdateEvent event) {
        conferenceManager.setWaitingParticipantList(roomId, event.getWaitingUpdate().getParticipants());
        waitingParticipants.postValue(event.getWaitingUpdate().getParticipants());
    }

    /**
     * Stats are passed through as received. The breakout move methods post null to clear them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkStatsEvent event) {
        networkStats.postValue(event.getNetworkStats());
    }

    /**
     * Dispatches on the breakout action type. Types 1 to 6 are handled; any other type changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BreakoutRoomEvent event) {
        BreakoutRoom breakoutRoom = event.getBreakoutRoom();
        // A new room set: if it contains a room for this client, BackToConferenceEvent is posted.
        // The set is stored with setValue, so later lookups in the same main-thread pass see it.
        if (breakoutRoom.getActionType() == 1) {
            if (breakoutRoom.getBreakoutRoomByClientId(breakoutClientId) != null) {
                EventBus.getDefault().post(new BackToConferenceEvent());
            }

            startBreakoutRoom.setValue(breakoutRoom);
        } else if (breakoutRoom.getActionType() == 2) {
            dismissBreakoutRoomDialog.postValue(true);
            if (currentBreakoutRoom.getValue() != null) {
                EventBus.getDefault().post(new BackToConferenceEvent());
                endBreakoutRoom.postValue(breakoutRoom);
            } else {
                leaveHall();
                startBreakoutRoom.postValue(null);
                currentBreakoutRoomId = null;
            }
        } else if (breakoutRoom.getActionType() == 3) {
            EventBus.getDefault().post(new BackToConferenceEvent());
            if (currentBreakoutRoom.getValue() != null) {
                moveToBreakoutRoom(currentBreakoutRoomId, breakoutRoom.getRoomId());
            } else {
                moveBreakoutRoom.postValue(breakoutRoom);
            }
        } else if (breakoutRoom.getActionType() == 4) {
            EventBus.getDefault().post(new BackToConferenceEvent());
            backToMainRoom(false);
        } else if (breakoutRoom.getActionType() == 5) {
            String askForHelpType = breakoutRoom.getAskForHelpType();
            if (askForHelpType.equals("agree")) {
                askForHelpResponse.postValue(0);
            } else if (askForHelpType.equals("reject")) {
                askForHelpResponse.postValue(1);
            } else {
                askForHelpResponse.postValue(2);
            }
        } else if (breakoutRoom.getActionType() == 6) {
            dismissBreakoutRoomDialog.postValue(true);
            currentBreakoutRoom.setValue(null);
            conferenceManager.setBreakoutRoom(roomId, null);
            startBreakoutRoom.postValue(null);
            currentBreakoutRoomId = null;
            leave();
        }
    }

    /**
     * Only code 20007 acts here: the session ends, then RejoinMeetingEvent carries the current
     * room. Other codes are ignored by this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EndMeetingEvent event) {
        if (event.getEndMeeting().getCode() == 20007) {
            leave();
            EventBus.getDefault().post(new RejoinMeetingEvent(meetingRoom.getValue()));
        }
    }

    /**
     * Messages and participants are cleared before leave(), which is the same clearing the
     * LeaveMeetingEvent handler does before it picks a path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HostRemoveEvent event) {
        conferenceManager.clearConferenceMessage(roomId);
        conferenceManager.clearParticipantList(roomId);
        leave();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HostEndAllEvent event) {
        leave();
    }

    /**
     * The client id is replaced only when the event carries a payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetClientIdEvent event) {
        if (event.getGetClientId() != null) {
            breakoutClientId = event.getGetClientId().getClientId();
        }
    }

    /**
     * The toast names the participant who changed transcription, or an empty name when that
     * participant is not stored. The flag is posted for observers and also written into info,
     * which onResume reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TranscriptionStatusActionEvent event) {
        transcriptOn.postValue(event.getTranscriptionStatusAction().getStatus());
        Participant participant = conferenceManager.getParticipant(roomId, event.getTranscriptionStatusAction().getParticipantId());
        String participantName = "";
        if (participant != null) {
            participantName = participant.getName();
        }
        if (event.getTranscriptionStatusAction().getStatus()) {
            EventBus.getDefault().post(new ToastEvent(R.string.live_transcript_somebody_turnOn, participantName));
        } else {
            EventBus.getDefault().post(new ToastEvent(R.string.live_transcript_somebody_turnOff, participantName));
        }
        info.setTranscriptOn(event.getTranscriptionStatusAction().getStatus());
    }

    /**
     * Keeps transcriptOn and info in step, without a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TranscriptionStatusEvent event) {
        transcriptOn.postValue(event.getTranscriptionStatus().getStatus());
        info.setTranscriptOn(event.getTranscriptionStatus().getStatus());
    }

    /**
     * Only info records the show state; no LiveData changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TranscriptionShowEvent event) {
        info.setTranscriptShow(event.getTranscriptionShow().getStatus());
    }

    /**
     * The language is stored in info only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TranscriptionLanguageEvent event) {
        String language = event.getTranscriptionLanguage().getLanguage();
        info.setTranscriptLanguage(language);
    }

    /**
     * Codes 50001 to 50005 each map to one toast. Any other code shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowMessageEvent event) {
        Long code = event.getShowMessage().getCode();
        if (code == 50001) {
            EventBus.getDefault().post(new ToastEvent(R.string.tipHostMuteVideo, null));
        } else if (code == 50002) {
            EventBus.getDefault().post(new ToastEvent(R.string.tipHostMuteAudio, null));
        } else if (code == 50003) {
            EventBus.getDefault().post(new ToastEvent(R.string.tipHostMutedAll, null));
        } else if (code == 50004) {
            EventBus.getDefault().post(new ToastEvent(R.string.tipHostHandLowered, null));
        } else if (code == 50005) {
            EventBus.getDefault().post(new ToastEvent(R.string.hostStoppedYourSharing, null));
        }
    }

    /**
     * Interim results are dropped. A message that is not a participant update needs a non-empty
     * first transcript line. A missing speaker name is filled from info by id, and a message that
     * is still nameless is dropped. Kept messages are appended to info and set hasNewTranscript,
     * which feeds the save decision in leave().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TranscriptionMessageEvent event) {
        TranscriptionMessage transcriptionMessage = event.getTranscriptionMessage();
        if (transcriptionMessage.getMessage().isInterim()) {
            return;
        }

        if (!transcriptionMessage.getMessage().isParticipantUpdate()
                && (transcriptionMessage.getMessage().getTranscript().isEmpty() || TextUtils.isEmpty(transcriptionMessage.getMessage().getTranscript().get(0).getText()))) {
            return;
        }

        if (TextUtils.isEmpty(transcriptionMessage.getMessage().getParticipant().getName())) {
            String participantName = info.getParticipantNameById(transcriptionMessage.getMessage().getParticipant().getId());
            if (participantName != null) {
                transcriptionMessage.getMessage().getParticipant().setName(participantName);
            }
        }

        if (TextUtils.isEmpty(transcriptionMessage.getMessage().getParticipant().getName())) {
            return;
        }

        info.getTranscriptMessage().add(event.getTranscriptionMessage());
        conferenceManager.setHasNewTranscript(true);
    }

    /**
     * Applies the new allow-speaking list to whichever local participant is in use, and posts it.
     * In webinar view mode, the local id moving from absent to present posts UserTouchEvent and
     * sets hostAllowSpeak true, and moving from present to absent sets it false. An unchanged
     * membership leaves hostAllowSpeak alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetAllowAudioListEvent event) {
        Participant local = viewWebinar ? webinarLocal : localParticipant.getValue();
        if (local == null) {
            return;
        }

        List<String> oldAllowSpeakingList = local.getAllowSpeakingList();
        List<String> allowSpeakingList = event.getGetAllowAudioList().getAllowAudioList();

        local.setAllowSpeakingList(allowSpeakingList);
        localParticipant.postValue(local);

        if (viewWebinar) {
            if (!containsClientId(oldAllowSpeakingList, local.getId()) && containsClientId(allowSpeakingList, local.getId())) {
                EventBus.getDefault().post(new UserTouchEvent());
                hostAllowSpeak.postValue(true);
            } else if (containsClientId(oldAllowSpeakingList, local.getId()) && !containsClientId(allowSpeakingList, local.getId())) {
                hostAllowSpeak.postValue(false);
            }
        }
    }

    /**
     * The policy stored here is the one muteAudio checks on webinarLocal in webinar view mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetMutePolicyEvent event) {
        Participant local = viewWebinar ? webinarLocal : localParticipant.getValue();
        if (local != null) {
            local.setMutePolicy(event.getGetMutePolicy().getMutePolicy());
            localParticipant.postValue(local);
        }
    }

    /**
     * The toast appears only when sharing turns on while it was off or still unknown. The state is
     * then saved in ConferenceManager, which setRoomId reads on restore, and posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareViewEvent event) {
        if (event.getShareView().getState()) {
            if (isSharingView.getValue() == null || !isSharingView.getValue()) {
                EventBus.getDefault().post(new ToastEvent(R.string.hostTurnOnViewSharing, null));
            }
        }

        conferenceManager.setShareView(event.getShareView().getState());
        isSharingView.postValue(event.getShareView().getState());
    }

    // Client ids are compared without their last 9 characters
    private boolean containsClientId(List<String> allowSpeakingList, String id) {
        // Each id, including each list entry, needs at least nine characters for the substring.
        // Example: an id of length 20 is compared on its first 11 characters. An empty list
        // returns false.
        String prefix = id.substring(0, id.length() - 9);
        for (String allowSpeaking: allowSpeakingList) {
            String sPrefix = allowSpeaking.substring(0, allowSpeaking.length() - 9);
            if (sPrefix.equals(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hands out the shared ConferenceManager, the same instance this view model reads from and
     * writes to.
     */
    public ConferenceManager getConferenceManager() {
        return conferenceManager;
    }
}
