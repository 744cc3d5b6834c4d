/*
 * Shows one meeting room's participants, webinar attendees and waiting list to the UI, and turns
 * user actions into requests published through the drone. setRoomId must run first: it fixes the
 * room used by the room-scoped conferenceManager lookups, loads the three lists and caches the
 * room. EventBus subscribers then re-read the lists from conferenceManager on join, update, leave
 * and waiting events and push them into LiveData, and several leave or end events set finished.
 * muteAll and unmuteAll record lastMuteAction so that the next SetMutePolicyEvent result goes to
 * the matching success LiveData.
 */
package app.velrania.controller.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.velrania.controller.R;
import app.velrania.controller.core.EventBusViewModel;
import app.velrania.controller.data.MeetingRoom;
import app.velrania.controller.event.BackToConferenceEvent;
import app.velrania.controller.event.ConfUpdateEvent;
import app.velrania.controller.event.EndMeetingEvent;
import app.velrania.controller.event.HostEndAllEvent;
import app.velrania.controller.event.HostRemoveEvent;
import app.velrania.controller.event.LeaveMeetingEvent;
import app.velrania.controller.event.MakeAttendeeEvent;
import app.velrania.controller.event.ParticipantJoinEvent;
import app.velrania.controller.event.ParticipantLeaveEvent;
import app.velrania.controller.event.ParticipantUpdateEvent;
import app.velrania.controller.event.RenameEvent;
import app.velrania.controller.event.SetMutePolicyEvent;
import app.velrania.controller.event.ShareViewEvent;
import app.velrania.controller.event.ToastEvent;
import app.velrania.controller.event.WaitingUpdateEvent;
import app.velrania.controller.event.WebinarParticipantJoinEvent;
import app.velrania.controller.event.WebinarParticipantLeaveEvent;
import app.velrania.controller.event.WebinarParticipantUpdateEvent;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.mqtt.MediaType;
import app.velrania.controller.mqtt.MuteTransition;
import app.velrania.controller.mqtt.model.BreakoutRoomCache;
import app.velrania.controller.mqtt.model.MutePolicy;
import app.velrania.controller.mqtt.model.Participant;
import app.velrania.controller.mqtt.request.AssignHostRequest;
import app.velrania.controller.mqtt.request.MakeAttendeeRequest;
import app.velrania.controller.mqtt.request.MakeCoHostRequest;
import app.velrania.controller.mqtt.request.MakePanelistRequest;
import app.velrania.controller.mqtt.request.MuteAllRequest;
import app.velrania.controller.mqtt.request.MuteParticipantRequest;
import app.velrania.controller.mqtt.request.MuteRequest;
import app.velrania.controller.mqtt.request.RaiseHandRequest;
import app.velrania.controller.mqtt.request.ReclaimHostRequest;
import app.velrania.controller.mqtt.request.RemoveRequest;
import app.velrania.controller.mqtt.request.RenameRequest;
import app.velrania.controller.mqtt.request.SetAllowAudioListRequest;
import app.velrania.controller.mqtt.request.SetMutePolicyRequest;
import app.velrania.controller.mqtt.request.SetRecordingPolicyRequest;
import app.velrania.controller.mqtt.request.SpotlightRequest;
import app.velrania.controller.mqtt.request.StopRecordingRequest;
import app.velrania.controller.mqtt.request.StopSharingRequest;
import app.velrania.controller.mqtt.request.UnmuteAllRequest;
import app.velrania.controller.mqtt.request.WaitingAdmitRequest;
import app.velrania.controller.mqtt.request.WithdrawCoHostRequest;
import app.velrania.controller.mqtt.response.Rename;
import app.velrania.controller.util.ConferenceManager;
import app.velrania.controller.util.Preference;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParticipantViewModel extends EventBusViewModel {

    private final Drone drone;
    private final ConferenceManager conferenceManager;
    private final Preference preference;

    /**
     * Holds the room's participants with side streams removed, posted by updateParticipantList.
     * assignHost, getParticipantCount and getSpotlightCount read it through getValue(), so a list
     * must have been posted before they are called.
     */
    public MutableLiveData<List<Participant>> participantList = new MutableLiveData<>();
    public MutableLiveData<List<Participant>> webinarParticipantList = new MutableLiveData<>();
    public MutableLiveData<Boolean> finished = new MutableLiveData<>();
    /**
     * Starts false and is posted only when updateParticipantList computes a different role for the
     * local participant.
     */
    public MutableLiveData<Boolean> isHost = new MutableLiveData<>(false);
    public MutableLiveData<MutePolicy> mutePolicy = new MutableLiveData<>();

    /**
     * Each receives true when the server returns code 0 for the matching mute-all or unmute-all
     * policy change, and false otherwise.
     */
    public MutableLiveData<Boolean> muteAllSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> unmuteAllSuccess = new MutableLiveData<>();

    public MutableLiveData<List<Participant>> waitingParticipants = new MutableLiveData<>();

    private String roomId;
    private MeetingRoom room;
    /**
     * -1 means no mute-all action is pending, 0 means mute-all and 1 means unmute-all. It is reset
     * to -1 after every SetMutePolicyEvent.
     */
    private int lastMuteAction = -1;

    @Inject
    public ParticipantViewModel(Drone drone,
                                ConferenceManager conferenceManager,
                                Preference preference) {
        this.drone = drone;
        this.conferenceManager = conferenceManager;
        this.preference = preference;
    }

    public boolean isInBreakoutRoom() {
        return conferenceManager.isInBreakoutRoom(roomId);
    }

    public boolean getAllowMemberRecording() {
        // Needs setRoomId to have run, because room is assigned only there.
        return room.getAllowMemberRecording();
    }

    public boolean isWebinar() {
        return conferenceManager.isWebinar;
    }

    /**
     * roomId is stored before the list refreshes because both refreshes query conferenceManager by
     * it.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
        updateParticipantList();
        updateWebinarParticipantList();
        room = conferenceManager.getMeetingRoom(roomId);

        // Breakout rooms get no waiting list, so waitingParticipants keeps its earlier value.
        // setValue requires this call to be on the main thread.
        if (!conferenceManager.isInBreakoutRoom(this.roomId))
            waitingParticipants.setValue(conferenceManager.getWaitingParticipantList(roomId));
    }

    public boolean getShareView() {
        return conferenceManager.getShareView();
    }

    /**
     * Only muting is sent for another participant. The two methods differ only in the media type.
     */
    public void muteParticipantAudio(String participantId) {
        MuteParticipantRequest request = new MuteParticipantRequest();
        request.setParticipantId(participantId);
        request.setMediaType(MediaType.AUDIO);
        request.setMuted(true);

        drone.publish(request);
    }

    public void muteParticipantVideo(String participantId) {
        MuteParticipantRequest request = new MuteParticipantRequest();
        request.setParticipantId(participantId);
        request.setMediaType(MediaType.VIDEO);
        request.setMuted(true);

        drone.publish(request);
    }

    public void unmuteAudio() {
        Participant host = conferenceManager.getHost(roomId);

        // The local user may unmute when there is no host, the host has no mute policy, the policy
        // allows audio unmute, or the local user is owner, host or cohost. Short-circuiting keeps
        // the null checks ahead of each dereference, and getLocal() is reached only if the earlier
        // tests fail.
        if (host == null || host.getMutePolicy() == null || host.getMutePolicy().getAllowAudioUnmuted() || getLocal().isOwnerOrHostOrCohost()) {
            MuteRequest request = new MuteRequest();
            request.setMediaType(app.velrania.controller.mqtt.MediaType.AUDIO);
            request.setMuted(false);

            drone.publish(request);
        } else {
            EventBus.getDefault().post(new ToastEvent(R.string.unmute_not_allowed, null));
        }
    }

    public void unmuteVideo() {
        MuteRequest request = new MuteRequest();
        request.setMediaType(app.velrania.controller.mqtt.MediaType.VIDEO);
        request.setMuted(false);

        drone.publish(request);
    }

    public void raiseHand() {
        // The local participant must exist; its id marks whose hand goes up.
        Participant local = conferenceManager.getLocal(roomId);

        RaiseHandRequest request = new RaiseHandRequest();
        request.setId(local.getId());
        request.setRaise(true);

        drone.publish(request);
    }

    public void lowerHand(Participant participant) {
        RaiseHandRequest request = new RaiseHandRequest();
        request.setId(participant.getId());
        request.setRaise(false);

        drone.publish(request);
    }

    /**
     * Sends the same request as lowerHand but leaves the id unset.
     */
    public void lowerAllHands() {
        RaiseHandRequest request = new RaiseHandRequest();
        request.setRaise(false);

        drone.publish(request);
    }

    public void assignHost(String participantId) {
        AssignHostRequest assignHostRequest = new AssignHostRequest();
        assignHostRequest.setNewHost(participantId);

        // The current host's id comes from the first participant whose getHost() is true. If none
        // is found, the host field stays unset and the request is still published.
        for (Participant participant : participantList.getValue()) {
            if (participant.getHost()) {
                assignHostRequest.setHost(participant.getId());
                break;
            }
        }

        drone.publish(assignHostRequest);
    }

    /**
     * The given participant is put in the host field, and the local participant is named as the
     * new host.
     */
    public void reclaimHost(String participantId) {
        ReclaimHostRequest request = new ReclaimHostRequest();
        request.setHost(participantId);
        request.setNewHost(getLocal().getId());

        drone.publish(request);
    }

    public void makeCohost(String participantId) {
        MakeCoHostRequest makeCoHostRequest = new MakeCoHostRequest();
        makeCoHostRequest.setCohost(participantId);

        drone.publish(makeCoHostRequest);
    }

    public void withdrawCohost(String participantId) {
        WithdrawCoHostRequest withdrawCoHostRequest = new WithdrawCoHostRequest();
        withdrawCoHostRequest.setCohost(participantId);

        drone.publish(withdrawCoHostRequest);
    }

    public void allowRecording(String participantId) {
        Participant host = getHost();
        Participant local = getLocal();

        // With no host in the room, the local participant's list is used as the base for the new
        // allow-list.
        if (host == null) {
            host = local;
        }

        SetRecordingPolicyRequest request = new SetRecordingPolicyRequest();
        List<String> allowedRecordingIds = host.getAllowedRecordingIds();
        // The request carries the base list with participantId appended. For example, base [a]
        // with id b publishes [a, b].
        allowedRecordingIds.add(participantId);
        request.setAllowedRecordingIds(allowedRecordingIds);

        drone.publish(request);
    }

    public void disallowRecording(String participantId) {
        Participant host = getHost();
        Participant local = getLocal();

        if (host == null) {
            host = local;
        }

        SetRecordingPolicyRequest request = new SetRecordingPolicyRequest();
        List<String> allowedRecordingIds = host.getAllowedRecordingIds();
        // remove drops only the first match; if the id is absent, the unchanged list is still
        // published.
        allowedRecordingIds.remove(participantId);
        request.setAllowedRecordingIds(allowedRecordingIds);

        drone.publish(request);
    }

    public Participant getHost() {
        return conferenceManager.getHost(roomId);
    }

    public Participant getLocal() {
        return conferenceManager.getLocal(roomId);
    }

    public int getParticipantCount() {
        // Counts only non-side-stream participants, because side streams are filtered out of
        // participantList.
        return participantList.getValue().size();
    }

    public int getSpotlightCount() {
        int count = 0;

        for (Participant participant : participantList.getValue()) {
            if (participant.getSpotlight()) {
                count++;
            }
        }

        return count;
    }

    public void spotlight(Participant participant, boolean spotlightOnly) {
        SpotlightRequest spotlightRequest = new SpotlightRequest();
        // Adds a single id to the spotlight. The spotlightOnly choice is also saved in preference
        // so that getSpotlightOnly returns the last choice made on this device.
        spotlightRequest.setAction("Add");
        spotlightRequest.setId(participant.getId());
        spotlightRequest.setOnlyShowVideos(spotlightOnly);

        drone.publish(spotlightRequest);

        preference.setSpotlightOnly(spotlightOnly);
    }

    public void removeSpotlight(Participant participant) {
        SpotlightRequest spotlightRequest = new SpotlightRequest();
        spotlightRequest.setAction("Remove");
        spotlightRequest.setId(participant.getId());

        drone.publish(spotlightRequest);

        // Removing any one spotlight resets the stored spotlight-only flag to false.
        preference.setSpotlightOnly(false);
    }

    public void replaceSpotlight(Participant participant, boolean spotlightOnly) {
        SpotlightRequest spotlightRequest = new SpotlightRequest();
        List<String> list = new ArrayList<>();
        list.add(participant.getId());
        // "Set" with a one-element list names this participant as the whole spotlight set.
        spotlightRequest.setAction("Set");
        spotlightRequest.setIds(list);
        spotlightRequest.setOnlyShowVideos(spotlightOnly);

        drone.publish(spotlightRequest);

        preference.setSpotlightOnly(spotlightOnly);
    }

    public boolean getSpotlightOnly() {
        return preference.getSpotlightOnly();
    }

    public void rename(String name) {
        RenameRequest request = new RenameRequest();
        request.setName(name);

        drone.publish(request);
    }

    public void removeParticipant(Participant participant) {
        RemoveRequest request = new RemoveRequest();
        request.setId(participant.getId());

        drone.publish(request);
    }

    public void removeSpotlights() {
        SpotlightRequest request = new SpotlightRequest();
        // Uses the same "Set" action as replaceSpotlight but with no ids attached.
        request.setAction("Set");

        drone.publish(request);
    }

    public void muteAll(boolean allowUnmute) {
        // Set before publishing so that the SetMutePolicyEvent reply is routed to muteAllSuccess.
        lastMuteAction = 0;

        // Two requests are sent: the new mute policy, then a MuteAllRequest that describes each
        // flag's change from the local participant's current policy.
        SetMutePolicyRequest request = new SetMutePolicyRequest();
        request.setMutedAll(true);
        request.setStartAudioMuted(true);
        request.setAllowAudioUnmuted(allowUnmute);
        drone.publish(request);

        MuteAllRequest unmuteAllRequest = new MuteAllRequest();
        Participant local = conferenceManager.getLocal(roomId);

        // A missing policy counts as false. For example, with no policy, muteAll(false) sends
        // start-muted ON and allow-unmute HOLD_OFF.
        boolean startAudioMutedOld = (local.getMutePolicy() != null && local.getMutePolicy().getStartAudioMuted());
        unmuteAllRequest.setStartAudioMutedTransition(startAudioMutedOld ? MuteTransition.HOLD_ON : MuteTransition.ON);

        boolean audioUnmutedOld = (local.getMutePolicy() != null && local.getMutePolicy().getAllowAudioUnmuted());
        MuteTransition allowAudioUnmutedTransition;
        // ON and OFF mark a flag that changes; HOLD_ON and HOLD_OFF mark one that keeps its value.
        // For example, if unmute was allowed before, muteAll(false) sends OFF and muteAll(true)
        // sends HOLD_ON.
        if (allowUnmute) {
            allowAudioUnmutedTransition = audioUnmutedOld ? MuteTransition.HOLD_ON : MuteTransition.ON;
        } else {
            allowAudioUnmutedTransition = audioUnmutedOld ? MuteTransition.OFF : MuteTransition.HOLD_OFF;
        }

        unmuteAllRequest.setAllowAudioUnmutedTransition(allowAudioUnmutedTransition);
        drone.publish(unmuteAllRequest);
    }

    public void unmuteAll() {
        // Routes the next SetMutePolicyEvent result to unmuteAllSuccess.
        lastMuteAction = 1;

        SetMutePolicyRequest request = new SetMutePolicyRequest();
        request.setMutedAll(false);
        request.setStartAudioMuted(false);
        request.setAllowAudioUnmuted(true);
        drone.publish(request);


        UnmuteAllRequest unmuteAllRequest = new UnmuteAllRequest();
        // The local participant must exist here, since it is dereferenced without a check.
        MutePolicy mutePolicy = conferenceManager.getLocal(roomId).getMutePolicy();

        // With no policy, the defaults count as already unmuted and unmute-allowed, which gives
        // HOLD_OFF and HOLD_ON. After muteAll(false) (start true, allow false), this sends OFF and
        // ON.
        boolean audioMuted = false;
        boolean audioUnmuted = true;

        if (mutePolicy != null) {
            audioMuted = mutePolicy.getStartAudioMuted();
            audioUnmuted = mutePolicy.getAllowAudioUnmuted();
        }

        unmuteAllRequest.setStartAudioMutedTransition(audioMuted ? MuteTransition.OFF : MuteTransition.HOLD_OFF);
        unmuteAllRequest.setAllowAudioUnmutedTransition(audioUnmuted ? MuteTransition.HOLD_ON : MuteTransition.ON);
        drone.publish(unmuteAllRequest);
    }

    /**
     * Rebuilds participantList and the local host role from conferenceManager. A null or empty
     * list leaves every LiveData unchanged.
     */
    private void updateParticipantList() {
        List<Participant> list = conferenceManager.getParticipantList(roomId);
        if (list == null || list.isEmpty())
            return;

        boolean isHostNew = false;
        List<Participant> filteredList = new ArrayList<>();
        for (Participant participant : list) {
            // Side streams are still checked for the local flag before they are filtered out
            // below.
            if (participant.getLocal()) {
                if (!participant.isOwnerOrHostOrCohost()) {
                    // A local user without an owner, host or cohost role counts as host in a
                    // breakout room only if the cached breakout role is host or cohost. Outside
                    // breakout rooms such a user is never host.
                    if (conferenceManager.isInBreakoutRoom(roomId)) {
                        BreakoutRoomCache breakoutRoomCache = preference.getBreakoutRoomCache();
                        isHostNew = breakoutRoomCache != null && (breakoutRoomCache.isHost() || breakoutRoomCache.isCoHost());
                    } else {
                        isHostNew = false;
                    }
                } else {
                    // setValue here needs the main thread; callers are setRoomId and the MAIN-mode
                    // subscribers.
                    mutePolicy.setValue(participant.getMutePolicy());
                    isHostNew = true;
                }
            }
            if (!participant.getSideStream()) {
                filteredList.add(participant);
            }
        }

        // Comparing against null covers the first call. Otherwise observers are not re-notified
        // when the role is unchanged.
        if (isHost.getValue() == null || isHost.getValue() != isHostNew) {
            isHost.postValue(isHostNew);
        }

        participantList.postValue(filteredList);
    }

    /**
     * Unlike updateParticipantList, this posts the list unfiltered and posts an empty list too;
     * only null is skipped.
     */
    private void updateWebinarParticipantList() {
        List<Participant> list = conferenceManager.getWebinarParticipantList(roomId);
        if (list == null)
            return;

        webinarParticipantList.postValue(list);
    }

    public void reject(Participant participant) {
        WaitingAdmitRequest request = new WaitingAdmitRequest();
        request.setAdmit(false);
        request.setId(participant.getId());

        drone.publish(request);
    }

    public void admit(Participant participant) {
        WaitingAdmitRequest request = new WaitingAdmitRequest();
        request.setAdmit(true);
        request.setId(participant.getId());

        drone.publish(request);
    }

    public void admitAll() {
        // Sends admit with no id set, unlike admit, which names one participant.
        WaitingAdmitRequest request = new WaitingAdmitRequest();
        request.setAdmit(true);

        drone.publish(request);
    }

    public void makeAttendee(String pid) {
        MakeAttendeeRequest makeAttendeeRequest = new MakeAttendeeRequest();
        makeAttendeeRequest.setId(pid);
        drone.publish(makeAttendeeRequest);
    }

    public void makePanelist(String pid) {
        MakePanelistRequest makePanelistRequest = new MakePanelistRequest();
        makePanelistRequest.setClientId(pid);
        drone.publish(makePanelistRequest);

        // After the panelist request is published, the id is also dropped from the
        // allowed-speaking list.
        disableAttendeeSpeak(pid);
    }

    public void stopSharing(String pid) {
        StopSharingRequest stopSharingRequest = new StopSharingRequest();
        stopSharingRequest.setId(pid);
        drone.publish(stopSharingRequest);
    }

    public void stopRecording(String pid) {
        StopRecordingRequest stopRecordingRequest = new StopRecordingRequest();
        stopRecordingRequest.setId(pid);
        drone.publish(stopRecordingRequest);
    }

    public void allowAttendeeSpeak(String pid) {
        Participant local = conferenceManager.getLocal(roomId);
        // Does nothing if there is no local participant.
        if (local == null)
            return;

        List<String> allowSpeakingList = local.getAllowSpeakingList();
        // The id is appended only if absent, so repeated calls do not duplicate it. The whole list
        // is published either way.
        if (!allowSpeakingList.contains(pid)) {
            allowSpeakingList.add(pid);
        }

        SetAllowAudioListRequest request = new SetAllowAudioListRequest();
        request.setAllowAudioList(allowSpeakingList);
        drone.publish(request);
    }

    public void disableAttendeeSpeak(String pid) {
        Participant local = conferenceManager.getLocal(roomId);
        if (local == null)
            return;

        List<String> allowSpeakingList = local.getAllowSpeakingList();
        // Removing an absent id leaves the list unchanged, and the list is still published.
        allowSpeakingList.remove(pid);

        SetAllowAudioListRequest request = new SetAllowAudioListRequest();
        request.setAllowAudioList(allowSpeakingList);
        drone.publish(request);
    }

    public String getLastSpeaker() {
        return conferenceManager.getLastSpeaker();
    }

    /**
     * All subscribers run on the main thread, which the setValue calls reached from
     * updateParticipantList need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ParticipantJoinEvent event) {
        updateParticipantList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ParticipantUpdateEvent event) {
        updateParticipantList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ParticipantLeaveEvent event) {
        updateParticipantList();
    }

    /**
     * A conference update also triggers a refresh, so the host role and mute policy are recomputed
     * from fresh participant data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConfUpdateEvent event) {
        updateParticipantList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebinarParticipantJoinEvent event) {
        updateWebinarParticipantList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebinarParticipantUpdateEvent event) {
        updateWebinarParticipantList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebinarParticipantLeaveEvent event) {
        updateWebinarParticipantList();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetMutePolicyEvent event) {
        // Code 0 counts as success; any other code is a failure.
        boolean hostMuteAllSuccess = event.getSetMutePolicy().getCode() == 0;

        // A reply with no pending action (-1) updates neither LiveData but still resets the
        // marker.
        if (lastMuteAction == 0) {
            muteAllSuccess.setValue(hostMuteAllSuccess);
        } else if (lastMuteAction == 1) {
            unmuteAllSuccess.setValue(hostMuteAllSuccess);
        }

        lastMuteAction = -1;
    }

    /**
     * Leaving, removal by the host, meeting end, end-all, demotion to attendee and returning to
     * the conference each post finished = true.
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
    public void onEvent(ShareViewEvent event) {
        conferenceManager.getShareView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WaitingUpdateEvent event) {
        // Matches setRoomId: the waiting list is refreshed only outside breakout rooms.
        if (!conferenceManager.isInBreakoutRoom(roomId)) {
            waitingParticipants.postValue(conferenceManager.getWaitingParticipantList(roomId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackToConferenceEvent event) {
        finished.postValue(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RenameEvent event) {
        Rename rename = event.getRename();
        Participant local = getLocal();

        // A null or empty new name, or no local participant, leaves everything unchanged.
        if (TextUtils.isEmpty(rename.getName()) || local == null)
            return;

        // The new name is written to the local participant, stored back in conferenceManager, and
        // then the list is rebuilt so the new name is shown.
        local.setName(rename.getName());
        conferenceManager.onParticipantUpdate(roomId, local);
        updateParticipantList();
    }
}
