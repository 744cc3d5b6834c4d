/*
 * Keeps a chat screen's message, file and transcript lists for one room in LiveData, and re-reads
 * each one from the shared ConferenceManager whenever an event-bus event says it changed.
 * setRoomId has to come first, because every refresh and lookup reads the stored roomId, which is
 * null until then. Six meeting-ending events, and a paused broadcast while a webinar is being
 * viewed, post true to finished so the observer can close the screen. Message and file lists pass
 * through getCorrectList, which rewrites each message's sender name to the newest name seen for
 * that sender.
 */
package app.velrania.controller.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.velrania.controller.core.EventBusViewModel;
import app.velrania.controller.event.BackToConferenceEvent;
import app.velrania.controller.event.BroadcastingPausedEvent;
import app.velrania.controller.event.EndMeetingEvent;
import app.velrania.controller.event.FileStatusUpdateEvent;
import app.velrania.controller.event.GetChatMessageEvent;
import app.velrania.controller.event.HostEndAllEvent;
import app.velrania.controller.event.HostRemoveEvent;
import app.velrania.controller.event.LeaveMeetingEvent;
import app.velrania.controller.event.MakeAttendeeEvent;
import app.velrania.controller.event.TranscriptionMessageEvent;
import app.velrania.controller.mqtt.model.Participant;
import app.velrania.controller.mqtt.response.GetChatMessage;
import app.velrania.controller.mqtt.response.TranscriptionMessage;
import app.velrania.controller.util.ConferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatViewModel extends EventBusViewModel {

    /**
     * messageList and fileList always receive the name-corrected copy from getCorrectList;
     * transcriptList receives the manager's transcript list unchanged.
     */
    public MutableLiveData<List<GetChatMessage>> messageList = new MutableLiveData<>();
    public MutableLiveData<List<GetChatMessage>> fileList = new MutableLiveData<>();
    public MutableLiveData<List<TranscriptionMessage>> transcriptList = new MutableLiveData<>();

    /**
     * No initial value; the only value ever posted is true.
     */
    public MutableLiveData<Boolean> finished = new MutableLiveData<>();
    private final ConferenceManager conferenceManager;
    private String roomId;

    @Inject
    public ChatViewModel(ConferenceManager conferenceManager) {
        this.conferenceManager = conferenceManager;
    }

    /**
     * Stores the room and posts all three current lists at once, so observers get content without
     * waiting for an event.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
        messageList.postValue(getCorrectList(conferenceManager.getMessageList(roomId)));
        fileList.postValue(getCorrectList(conferenceManager.getFileList(roomId)));
        transcriptList.postValue(conferenceManager.getTranscriptInfo(roomId).getTranscriptMessage());
    }

    public boolean isInBreakoutRoom() {
        return conferenceManager.isInBreakoutRoom(roomId);
    }

    public String getRoomId() {
        return roomId;
    }

    public ConferenceManager getConferenceManager() {
        return conferenceManager;
    }

    public Participant getParticipant(String participantId) {
        return conferenceManager.getParticipant(roomId,participantId);
    }

    /**
     * The event's payload is not read; both lists are re-fetched from the manager's current state
     * for the stored room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetChatMessageEvent event) {
        messageList.postValue(getCorrectList(conferenceManager.getMessageList(roomId)));
        fileList.postValue(getCorrectList(conferenceManager.getFileList(roomId)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FileStatusUpdateEvent event) {
        GetChatMessage message = event.getMessage();
        // The manager is updated before the lists are re-read, so the posted lists already carry
        // the new file status.
        conferenceManager.updateMessageFile(roomId, message);

        messageList.postValue(getCorrectList(conferenceManager.getMessageList(roomId)));
        fileList.postValue(getCorrectList(conferenceManager.getFileList(roomId)));
    }

    /**
     * LeaveMeetingEvent, HostRemoveEvent, EndMeetingEvent, BackToConferenceEvent, HostEndAllEvent
     * and MakeAttendeeEvent are all handled the same way, by posting finished.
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
    public void onEvent(BackToConferenceEvent event) {
        finished.postValue(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HostEndAllEvent event) {
        finished.postValue(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TranscriptionMessageEvent event) {
        // Only the transcript list is refreshed here; message and file lists are left as they
        // were.
        transcriptList.postValue(conferenceManager.getTranscriptInfo(roomId).getTranscriptMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MakeAttendeeEvent event) {
        finished.postValue(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BroadcastingPausedEvent event) {
        // Both conditions must hold: a status of false, or a session where viewWebinar is false,
        // leaves the screen open.
        if (conferenceManager.viewWebinar && event.getBroadcastingPaused().isStatus())
            finished.postValue(true);
    }

    /**
     * Returns a new list, empty for null or empty input, that holds the same message objects,
     * whose names are changed in place. Example: [A "Ann", B "Bo", A "Anna"] gives the map
     * A→"Anna", B→"Bo", so the first message is renamed "Anna".
     */
    private List<GetChatMessage> getCorrectList(List<GetChatMessage> messages){
        List<GetChatMessage> result = new ArrayList<>();
        if(messages != null && !messages.isEmpty()){
            Map<String, String> senderMap = new HashMap<>();
            // Iterate in reverse order to get the most recent nickname for each sender
            for (int i = messages.size() - 1; i >= 0; i--) {
                GetChatMessage message = messages.get(i);

                // Add only if this sender is not already in the map
                if (!senderMap.containsKey(message.getSender())) {
                    // Because only the first sighting is stored, walking backwards keeps each
                    // sender's last name, even when that name is null or empty.
                    senderMap.put(message.getSender(), message.getSenderName());
                }
            }

            for (GetChatMessage message : messages) {
                String name = senderMap.get(message.getSender());
                // A null or empty newest name is not applied, so such a sender's messages keep
                // their own names instead of being blanked.
                if(!TextUtils.isEmpty(name)) {
                    message.setSenderName(name);
                }
                result.add(message);
            }
        }
        return result;
    }
}
