/*
 * Backs host settings for one meeting room, mirroring the room's watermark, host-only sharing,
 * lock and member-recording flags, the mute policy and whether the local user has host rights into
 * LiveData. setRoomId() must be called first: it loads the room from ConferenceManager and
 * computes status, and the setters rely on room, roomId and mutePolicy. Mute settings go straight
 * to the drone. Room flags go to the account service first and reach the repository,
 * ConferenceManager and drone only on success. Bus events keep the flags current and set finished
 * when the meeting is left or ended.
 */
package app.velrania.controller.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.velrania.controller.api.AccountService;
import app.velrania.controller.api.request.UpdateRoomRequest;
import app.velrania.controller.core.EventBusViewModel;
import app.velrania.controller.data.MeetingRoom;
import app.velrania.controller.data.MeetingRoomRepository;
import app.velrania.controller.event.AllowMemberRecordingEvent;
import app.velrania.controller.event.BackToConferenceEvent;
import app.velrania.controller.event.ConfUpdateEvent;
import app.velrania.controller.event.EndMeetingEvent;
import app.velrania.controller.event.HostEndAllEvent;
import app.velrania.controller.event.HostRemoveEvent;
import app.velrania.controller.event.LeaveMeetingEvent;
import app.velrania.controller.event.MakeAttendeeEvent;
import app.velrania.controller.event.MeetingLockEvent;
import app.velrania.controller.event.OnlyHostShareEvent;
import app.velrania.controller.event.ParticipantUpdateEvent;
import app.velrania.controller.event.WatermarkEvent;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.mqtt.model.BreakoutRoomCache;
import app.velrania.controller.mqtt.model.MutePolicy;
import app.velrania.controller.mqtt.model.Participant;
import app.velrania.controller.mqtt.request.AllowParticipantUnmuteRequest;
import app.velrania.controller.mqtt.request.MeetingLockRequest;
import app.velrania.controller.mqtt.request.OnlyHostShareRequest;
import app.velrania.controller.mqtt.request.SetMutePolicyRequest;
import app.velrania.controller.mqtt.request.WatermarkRequest;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.ConferenceManager;
import app.velrania.controller.util.Preference;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HostSettingsViewModel extends EventBusViewModel {

    private final Drone drone;
    private final ConferenceManager conferenceManager;
    private final Preference preference;
    private final ApiHandler apiHandler;
    private final MeetingRoomRepository repository;
    private final AccountService accountService;
    public MutableLiveData<Boolean> isHost = new MutableLiveData<>();
    public MutableLiveData<MutePolicy> mutePolicy = new MutableLiveData<>();
    public MutableLiveData<Boolean> watermark = new MutableLiveData<>();
    public MutableLiveData<Boolean> onlyHostShare = new MutableLiveData<>();
    public MutableLiveData<Boolean> meetingLock = new MutableLiveData<>();
    public MutableLiveData<Boolean> allowMemberRecording = new MutableLiveData<>();
    public MutableLiveData<Boolean> finished = new MutableLiveData<>();

    /**
     * Snapshot taken in setRoomId(). Each room-flag setter copies its other fields into the update
     * request.
     */
    private MeetingRoom room;
    private String roomId;

    @Inject
    public HostSettingsViewModel(Drone drone, ConferenceManager conferenceManager, Preference preference,
                                 ApiHandler apiHandler, MeetingRoomRepository repository, AccountService accountService) {
        this.drone = drone;
        this.conferenceManager = conferenceManager;
        this.preference = preference;
        this.apiHandler = apiHandler;
        this.repository = repository;
        this.accountService = accountService;
    }

    /**
     * Seeds the four flags from the stored room before updateStatus(), so observers have values
     * before any event arrives.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
        room = conferenceManager.getMeetingRoom(roomId);
        watermark.setValue(room.getWatermark());
        onlyHostShare.setValue(room.getOnlyHostShareScreen());
        meetingLock.setValue(room.getMeetingLock());
        allowMemberRecording.setValue(room.getAllowMemberRecording());
        updateStatus();
    }

    /**
     * Changes only startAudioMuted and resends the other two fields from the current policy, since
     * the request carries the whole policy. mutePolicy must already be set by updateStatus().
     * Example: mutedAll false and allowAudioUnmuted true with enable true sends false, true, true.
     */
    public void setMuteOnEntry(boolean enable) {
        SetMutePolicyRequest request = new SetMutePolicyRequest();
        request.setAllowAudioUnmuted(mutePolicy.getValue().getAllowAudioUnmuted());
        request.setMutedAll(mutePolicy.getValue().getMutedAll());
        request.setStartAudioMuted(enable);
        drone.publish(request);
    }

    /**
     * Sends the full policy with the new allowAudioUnmuted, then a separate
     * AllowParticipantUnmuteRequest with the same flag, in that order.
     */
    public void setAllowUnmute(boolean enable) {
        SetMutePolicyRequest request = new SetMutePolicyRequest();
        request.setMutedAll(mutePolicy.getValue().getMutedAll());
        request.setStartAudioMuted(mutePolicy.getValue().getStartAudioMuted());
        request.setAllowAudioUnmuted(enable);
        drone.publish(request);

        AllowParticipantUnmuteRequest allowParticipantUnmuteRequest = new AllowParticipantUnmuteRequest();
        allowParticipantUnmuteRequest.setAllow(enable);
        drone.publish(allowParticipantUnmuteRequest);
    }

    /**
     * Every flag but watermark is copied from the snapshot, so the request leaves them as they
     * are. The watermark LiveData is not set here; only setRoomId() or a WatermarkEvent changes
     * it.
     */
    public void setWatermark(boolean enable) {
        UpdateRoomRequest request = new UpdateRoomRequest(room.getName(), room.getPassword(),
                room.getMeetingLock(), room.getAllowJoinBeforeHost(),
                enable, room.getOnlyHostShareScreen(), room.getAllowMemberRecording());
        // Runs only on server success. Here room is the returned room, not the field; it is stored
        // in the repository before ConferenceManager and the drone are told.
        apiHandler.handle(accountService.updateRoom(roomId, request), room -> {
            repository.updateMeetingRoom(room);
            conferenceManager.updateRoomWatermark(roomId, enable);
            WatermarkRequest watermarkRequest = new WatermarkRequest();
            watermarkRequest.setStatus(enable);
            drone.publish(watermarkRequest);
        });
    }

    /**
     * Same pattern as setWatermark, but only onlyHostShareScreen takes the new value.
     */
    public void setHostShare(boolean enable) {
        UpdateRoomRequest request = new UpdateRoomRequest(room.getName(), room.getPassword(),
                room.getMeetingLock(), room.getAllowJoinBeforeHost(),
                room.getWatermark(), enable, room.getAllowMemberRecording());
        apiHandler.handle(accountService.updateRoom(roomId, request), room -> {
            repository.updateMeetingRoom(room);
            conferenceManager.updateRoomHostShare(roomId, enable);
            OnlyHostShareRequest onlyHostShareRequest = new OnlyHostShareRequest();
            onlyHostShareRequest.setStatus(enable);
            drone.publish(onlyHostShareRequest);
        });
    }

    /**
     * Same pattern, with the new lock value as the third constructor argument.
     */
    public void setMeetingLock(boolean enable) {
        UpdateRoomRequest request = new UpdateRoomRequest(room.getName(), room.getPassword(),
                enable, room.getAllowJoinBeforeHost(),
                room.getWatermark(), room.getOnlyHostShareScreen(), room.getAllowMemberRecording());
        apiHandler.handle(accountService.updateRoom(roomId, request), room -> {
            repository.updateMeetingRoom(room);
            conferenceManager.updateMeetingLock(roomId, enable);
            MeetingLockRequest lockRequest = new MeetingLockRequest();
            lockRequest.setStatus(enable);
            drone.publish(lockRequest);
        });
    }

    /**
     * Prefers the host's mute policy and falls back to the local participant's. If the chosen one
     * is null, a default is built.
     */
    private void updateStatus() {
        Participant host = conferenceManager.getHost(roomId);
        Participant local = conferenceManager.getLocal(roomId);

        MutePolicy policy = null;
        if (host != null) {
            policy = host.getMutePolicy();
        } else {
            policy = local.getMutePolicy();
        }

        // Default policy: nobody muted, no muting on entry, unmuting allowed.
        if (policy == null) {
            policy = new MutePolicy();
            policy.setMutedAll(false);
            policy.setStartAudioMuted(false);
            policy.setAllowAudioUnmuted(true);
        }
        mutePolicy.setValue(policy);

        // Host rights come from the local participant first. Only inside a breakout room is the
        // cached breakout role checked, and a missing cache counts as not host.
        if (local.isOwnerOrHostOrCohost()) {
            isHost.postValue(true);
        } else if (conferenceManager.isInBreakoutRoom(roomId)) {
            BreakoutRoomCache cache = preference.getBreakoutRoomCache();
            if (cache != null && (cache.isHost() || cache.isCoHost())) {
                isHost.setValue(true);
            } else {
                isHost.setValue(false);
            }
        } else {
            isHost.setValue(false);
        }
    }

    public boolean isInBreakoutRoom() {
        return conferenceManager.isInBreakoutRoom(roomId);
    }

    /**
     * Participant and conference updates may change the host or the policy, so status is
     * recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ParticipantUpdateEvent event) {
        updateStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConfUpdateEvent event) {
        updateStatus();
    }

    /**
     * The flag takes whatever status the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WatermarkEvent event) {
        watermark.postValue(event.getWatermark().getStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnlyHostShareEvent event) {
        onlyHostShare.postValue(event.getOnlyHostShare().getStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeetingLockEvent event) {
        meetingLock.postValue(event.getMeetingLock().getStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AllowMemberRecordingEvent event) {
        allowMemberRecording.postValue(event.getAllowMemberRecording().getStatus());
    }

    /**
     * Each of the six events from here on ends the screen by setting finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeaveMeetingEvent event) {
        finished.postValue(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HostRemoveEvent event) {
        finished.postValue(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EndMeetingEvent event) {
        finished.postValue(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HostEndAllEvent event) {
        finished.postValue(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MakeAttendeeEvent event) {
        finished.postValue(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackToConferenceEvent event) {
        finished.postValue(true);
    }
}
