/*
 * Drives the transcription screen for one room. setRoomId must run first: it stores roomId, loads
 * the room's TranscriptInfo from ConferenceManager and starts the one-time language fetch. User
 * actions publish transcription requests through the Drone, post the new value to LiveData and
 * write it back into that shared info object. Bus events refresh the LiveData from info, from the
 * participant list or from the cached languageList. Meeting-ending and navigation events set
 * finished to true.
 */
package app.velrania.controller.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.velrania.controller.api.TranscriberService;
import app.velrania.controller.constants.Constants;
import app.velrania.controller.core.EventBusViewModel;
import app.velrania.controller.data.TranscriptInfo;
import app.velrania.controller.data.TranscriptLanguage;
import app.velrania.controller.event.BackToConferenceEvent;
import app.velrania.controller.event.ConfUpdateEvent;
import app.velrania.controller.event.EndMeetingEvent;
import app.velrania.controller.event.HostEndAllEvent;
import app.velrania.controller.event.HostRemoveEvent;
import app.velrania.controller.event.LeaveMeetingEvent;
import app.velrania.controller.event.MakeAttendeeEvent;
import app.velrania.controller.event.ParticipantUpdateEvent;
import app.velrania.controller.event.TranscriptionLanguageEvent;
import app.velrania.controller.event.TranscriptionMessageEvent;
import app.velrania.controller.event.TranscriptionShowEvent;
import app.velrania.controller.event.TranscriptionStatusActionEvent;
import app.velrania.controller.event.TranscriptionStatusEvent;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.mqtt.model.Participant;
import app.velrania.controller.mqtt.request.TranscriptionLanguageRequest;
import app.velrania.controller.mqtt.request.TranscriptionShowRequest;
import app.velrania.controller.mqtt.request.TranscriptionStatusRequest;
import app.velrania.controller.mqtt.response.TranscriptionMessage;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.CLog;
import app.velrania.controller.util.ConferenceManager;
import app.velrania.controller.util.SystemUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TranscriptionViewModel extends EventBusViewModel {
    private final Context context;
    private final Drone drone;
    private final ConferenceManager conferenceManager;
    private final ApiHandler apiHandler;
    private final TranscriberService transcriberService;
    public MutableLiveData<Boolean> finished = new MutableLiveData<>();
    public MutableLiveData<Boolean> transcriptOn = new MutableLiveData<>();
    public MutableLiveData<Boolean> transcriptShow = new MutableLiveData<>();
    public MutableLiveData<Boolean> isHost = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasTranscript = new MutableLiveData<>();
    public MutableLiveData<TranscriptLanguage> language = new MutableLiveData<>();
    /**
     * Empty until fetchLanguageList succeeds, so getLanguageByCode returns null before then.
     */
    private List<TranscriptLanguage> languageList = new ArrayList<>();
    private String roomId;
    /**
     * Null until setRoomId; toggles, show changes and the status and message handlers dereference
     * it, so they need setRoomId to have run.
     */
    private TranscriptInfo info;

    @Inject
    public TranscriptionViewModel(Context context,
                                  Drone drone, ConferenceManager conferenceManager,
                                  ApiHandler apiHandler, TranscriberService transcriberService) {
        this.context = context;
        this.drone = drone;
        this.conferenceManager = conferenceManager;
        this.apiHandler = apiHandler;
        this.transcriberService = transcriberService;
    }

    /**
     * transcriptOn and transcriptShow use setValue, so this must run on the main thread and
     * observers see them at once; isHost and hasTranscript arrive on a later main-thread pass.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;

        if (getLocal().isOwnerOrHostOrCohost()) {
            isHost.postValue(true);
        } else {
            isHost.postValue(false);
        }
        info = conferenceManager.getTranscriptInfo(roomId);
        transcriptOn.setValue(info.isTranscriptOn());
        transcriptShow.setValue(info.isTranscriptShow());

        // Handle Empty Transcription
        List<TranscriptionMessage> message_list = info.getTranscriptMessage();
        
        // hasTranscript is true only when the stored list holds at least one message.
        if (message_list == null || message_list.isEmpty())
            hasTranscript.postValue(false);
        else
            hasTranscript.postValue(true);
        
        // only get the language list on initialize
        fetchLanguageList(getCurrentLanguage());
    }

    /**
     * Only entries flagged as local affect isHost; if the list is null or empty, isHost keeps its
     * last value, and if several entries are local, the last one decides.
     */
    private void updateHostPermission() {
        List<Participant> list = conferenceManager.getParticipantList(roomId);
        if (list != null && !list.isEmpty()) {
            for (Participant p : list) {
                if (p.getLocal()) {
                    if (p.isOwnerOrHostOrCohost()) {
                        isHost.postValue(true);
                    } else {
                        isHost.postValue(false);
                    }
                }
            }
        }
    }

    /**
     * The device language is kept only when it appears in Constants.LanguageCodeList; any other
     * code, e.g. one not in that list, falls back to "en-US".
     */
    public String getCurrentLanguage() {
        String language = SystemUtils.getLanguage(context);
        CLog.w("TranscriptionViewModel language locale code: " + language);
        return (Arrays.asList(Constants.LanguageCodeList).contains(language)) ? language : "en-US";
    }

    public List<TranscriptLanguage> getLanguageList() {
        return languageList;
    }

    /**
     * The same code is sent to TranscriberService and then looked up in the reply. The reply body
     * must be JSON with a "languages" object mapping codes to names; each key becomes one
     * TranscriptLanguage, in key-iteration order. If the requested code is not among the keys,
     * language receives null.
     */
    private void fetchLanguageList(String language) {
        CLog.w("TranscriptionViewModel language code: " + language);

        apiHandler.handle(transcriberService.getLanguage(language), body -> {
            try {
                String s = body.string();
                CLog.w("TranscriptionViewModel getLanguageList: " + s);
                JSONObject json = new JSONObject(s);
                JSONObject languages = json.getJSONObject("languages");
                // Clearing happens only after "languages" has been read, so a body that fails to
                // parse leaves the previous list intact; a failure later in the loop can leave it
                // partly filled.
                languageList.clear();
                Iterator<String> iterator = languages.keys();
                while (iterator.hasNext()) {
                    String languageCode = iterator.next();
                    String languageName = languages.optString(languageCode);
                    TranscriptLanguage ttl = new TranscriptLanguage(languageCode, languageName);
                    languageList.add(ttl);
                }
                this.language.postValue(getLanguageByCode(language));
            } catch (Exception e) {
                CLog.w("TranscriptionViewModel getLanguageList exception: " + e.getMessage());
            }
        }, error -> {
            CLog.w("TranscriptionViewModel getLanguageList error: " + error.getMessage());
        });
    }

    /**
     * Linear scan returning the first exact code match, or null when none matches or the list is
     * still empty.
     */
    private TranscriptLanguage getLanguageByCode(String code) {
        for (TranscriptLanguage ttl : languageList) {
            if (ttl.getCode().equals(code)) {
                return ttl;
            }
        }
        return null;
    }

    /**
     * Turning on marks this side as transcript host in ConferenceManager; turning off does not
     * clear that mark. The status request goes out first, then the current language is sent again
     * if one is selected.
     */
    public void toggleTranscript(boolean status) {
        if (status)
            conferenceManager.setTranscriptHost(true);

        TranscriptionStatusRequest request = new TranscriptionStatusRequest();
        request.setStatus(status);
        drone.publish(request);
        if (language.getValue() != null)
            setLanguage(language.getValue());
        transcriptOn.postValue(status);
        info.setTranscriptOn(status);
    }

    /**
     * Publishes, posts to LiveData and updates info together, so a later TranscriptionShowEvent
     * reads back the same state from info.
     */
    public void showTranscript(boolean status) {
        TranscriptionShowRequest request = new TranscriptionShowRequest();
        request.setStatus(status);
        drone.publish(request);
        transcriptShow.postValue(status);
        info.setTranscriptShow(status);
    }

    /**
     * transcriptLanguage must be non-null because its code is read for both the request and info.
     */
    public void setLanguage(TranscriptLanguage transcriptLanguage) {
        TranscriptionLanguageRequest request = new TranscriptionLanguageRequest();
        request.setLanguage(transcriptLanguage.getCode());
        drone.publish(request);
        this.language.postValue(transcriptLanguage);
        info.setTranscriptLanguage(transcriptLanguage.getCode());
    }

    public void saveTranscripts() {
    }

    /**
     * Depends on roomId, so it returns data for the right room only after setRoomId.
     */
    public Participant getLocal() {
        return conferenceManager.getLocal(roomId);
    }

    /**
     * Participant changes may grant or remove host rights, so isHost is recomputed from the
     * current list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ParticipantUpdateEvent event) {
        updateHostPermission();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConfUpdateEvent event) {
        updateHostPermission();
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
    public void onEvent(BackToConferenceEvent event) {
        finished.postValue(true);
    }

    /**
     * Applies the announced language only when its code is in the cached list; before the fetch
     * completes, or for unknown codes, the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TranscriptionLanguageEvent event) {
        TranscriptLanguage tLang = getLanguageByCode(event.getTranscriptionLanguage().getLanguage());
        if (tLang != null) {
            this.language.postValue(tLang);
        }
    }

    /**
     * The event payload is not read; the shown value is whatever info holds when the event is
     * handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TranscriptionStatusActionEvent event) {
        transcriptOn.setValue(info.isTranscriptOn());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TranscriptionStatusEvent event) {
        transcriptOn.setValue(info.isTranscriptOn());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TranscriptionShowEvent event) {
        transcriptShow.setValue(info.isTranscriptShow());
    }

    /**
     * Same emptiness rule as in setRoomId, reapplied each time a transcription message arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TranscriptionMessageEvent event) {
        List<TranscriptionMessage> message_list = info.getTranscriptMessage();
        
        if (message_list == null || message_list.isEmpty())
            hasTranscript.postValue(false);
        else
            hasTranscript.postValue(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MakeAttendeeEvent event) {
        finished.postValue(true);
    }
}
