/*
 * Backs a screen where a host toggles whether members may record. setRoomId must run first: it
 * loads the room from conferenceManager, seeds allowMemberRecording and computes isHost. The other
 * methods rely on the stored roomId and room. A change is saved through the account service, then
 * copied to the repository and conferenceManager and published as a request on the drone. finished
 * becomes true after a successful save, or when one of the six bus events handled at the end
 * arrives.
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
import app.velrania.controller.event.ParticipantUpdateEvent;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.mqtt.model.BreakoutRoomCache;
import app.velrania.controller.mqtt.model.MutePolicy;
import app.velrania.controller.mqtt.model.Participant;
import app.velrania.controller.mqtt.request.AllowMemberRecordingRequest;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.ConferenceManager;
import app.velrania.controller.util.Preference;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordingPermissionViewModel extends EventBusViewModel {
    /**
     * True when the local participant is owner, host or cohost, or when inside a breakout room
     * whose stored cache marks the user as host or cohost.
     */
    public MutableLiveData<Boolean> isHost = new MutableLiveData<>();

    public MutableLiveData<Boolean> allowMemberRecording = new MutableLiveData<>();

    /**
     * This class only ever sets this to true and never resets it.
     */
    public MutableLiveData<Boolean> finished = new MutableLiveData<>();

    private final Drone drone;
    private final ConferenceManager conferenceManager;
    private final Preference preference;
    private final ApiHandler apiHandler;
    private final MeetingRoomRepository repository;
    private final AccountService accountService;

    /**
     * Both stay null until setRoomId; setAllowMemberRecording dereferences room, so it must come
     * after setRoomId.
     */
    private String roomId;
    private MeetingRoom room;

    @Inject
    public RecordingPermissionViewModel(Drone drone, ConferenceManager conferenceManager, Preference preference,
                                        ApiHandler apiHandler, MeetingRoomRepository repository,
                                        AccountService accountService) {
        this.drone = drone;
        this.conferenceManager = conferenceManager;
        this.preference = preference;
        this.apiHandler = apiHandler;
        this.repository = repository;
        this.accountService = accountService;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
        // The returned room is dereferenced at once, so conferenceManager must already know this
        // roomId.
        room = conferenceManager.getMeetingRoom(roomId);
        allowMemberRecording.setValue(room.getAllowMemberRecording());
        updateStatus();
    }

    public void setAllowMemberRecording(boolean allowMemberRecording) {
        // Every other room setting is copied from the cached room so that the update changes only
        // the recording flag.
        UpdateRoomRequest request = new UpdateRoomRequest(
                room.getName(), room.getPassword(), room.getMeetingLock(), room.getAllowJoinBeforeHost(),
                room.getWatermark(), room.getOnlyHostShareScreen(), allowMemberRecording);

        apiHandler.handle(accountService.updateRoom(roomId, request),
                result -> {
                    // Local copies change only after the server accepts: the repository gets the
                    // returned room and conferenceManager gets the flag. The cached room field is
                    // not replaced, so later requests are still built from the room as it was
                    // loaded.
                    repository.updateMeetingRoom(result);
                    conferenceManager.updateAllowMemberRecording(roomId, allowMemberRecording);

                    AllowMemberRecordingRequest recordingRequest = new AllowMemberRecordingRequest();
                    recordingRequest.setStatus(allowMemberRecording);
                    drone.publish(recordingRequest);

                    finished.postValue(true);
                });
    }

    /**
     * A local owner, host or cohost always gets true. Otherwise, inside a breakout room, the
     * stored breakout cache decides, and a missing cache counts as not host; anywhere else the
     * result is false. For example, a breakout cohost who is a plain member of the main meeting
     * gets true only while isInBreakoutRoom reports true.
     */
    private void updateStatus() {
        Participant host = conferenceManager.getHost(roomId);
        Participant local = conferenceManager.getLocal(roomId);

        final MutePolicy mutePolicy;
        if (host != null) {
            mutePolicy = host.getMutePolicy();
        } else {
            mutePolicy = local.getMutePolicy();
        }

        if (mutePolicy == null) {
            MutePolicy defaultPolicy = new MutePolicy();
            defaultPolicy.setMutedAll(false);
            defaultPolicy.setStartAudioMuted(false);
            defaultPolicy.setAllowAudioUnmuted(true);
        }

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ParticipantUpdateEvent event) {
        updateStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConfUpdateEvent event) {
        updateStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AllowMemberRecordingEvent event) {
        // A remote change of the flag updates only the LiveData; no request is sent.
        allowMemberRecording.postValue(event.getAllowMemberRecording().getStatus());
    }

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
