/*
 * Mutable holder for one meeting's transcription state: start time, on and show flags, language,
 * participants seen so far keyed by id, and received transcript messages. The copy constructor
 * gives the new instance its own map and list, so joins or messages added to one instance do not
 * appear in the other. The getters return the live collections, so a caller that changes them
 * changes this instance.
 */
package app.velrania.controller.data;

import app.velrania.controller.mqtt.model.Participant;
import app.velrania.controller.mqtt.response.TranscriptionMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TranscriptInfo {
    /**
     * Holds the construction time until setMeetingStartTime replaces it.
     */
    private Date meetingStartTime = new Date();
    private boolean transcriptOn;
    private boolean transcriptShow;
    private String transcriptLanguage;
    /**
     * LinkedHashMap keeps participants in the order they first joined when iterated.
     */
    private final Map<String, String> joinedParticipants = new LinkedHashMap<>();
    private final List<TranscriptionMessage> transcriptMessage = new ArrayList<>();

    public TranscriptInfo() {
    }

    /**
     * The copy is shallow: the Date and the message objects are shared with the source.
     */
    public TranscriptInfo(TranscriptInfo info) {
        this.meetingStartTime = info.meetingStartTime;
        this.transcriptOn = info.transcriptOn;
        this.transcriptShow = info.transcriptShow;
        this.transcriptLanguage = info.transcriptLanguage;
        this.joinedParticipants.putAll(info.joinedParticipants);
        this.transcriptMessage.addAll(info.transcriptMessage);
    }

    public Date getMeetingStartTime() {
        return meetingStartTime;
    }

    public void setMeetingStartTime(Date meetingStartTime) {
        this.meetingStartTime = meetingStartTime;
    }

    public boolean isTranscriptOn() {
        return transcriptOn;
    }

    public void setTranscriptOn(boolean transcriptOn) {
        this.transcriptOn = transcriptOn;
    }

    public boolean isTranscriptShow() {
        return transcriptShow;
    }

    public void setTranscriptShow(boolean transcriptShow) {
        this.transcriptShow = transcriptShow;
    }

    public void setTranscriptLanguage(String transcriptLanguage) {
        this.transcriptLanguage = transcriptLanguage;
    }

    public Map<String, String> getJoinedParticipants() {
        return joinedParticipants;
    }

    public void onParticipantJoin(Participant participant) {
        // A repeat join with the same id overwrites the stored name but keeps the participant's
        // original place in iteration order.
        joinedParticipants.put(participant.getId(), participant.getName());
    }

    /**
     * Returns null for an id that never joined.
     */
    public String getParticipantNameById(String id) {
        return joinedParticipants.get(id);
    }

    public List<TranscriptionMessage> getTranscriptMessage() {
        return transcriptMessage;
    }
}
