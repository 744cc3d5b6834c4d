/*
 * Carries a transcription status flag together with a participant id for the
 * transcription-status-action event.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

import com.google.gson.annotations.SerializedName;

public class TranscriptionStatusAction extends EMQXResponse {
    private boolean status;
    /**
     * Read from the JSON key "id", and null when absent.
     */
    @SerializedName("id")
    private String participantId;

    public TranscriptionStatusAction() {
        super(EventType.TRANSCRIPTION_STATUS_ACTION);
    }

    public boolean getStatus() {
        return status;
    }

    public String getParticipantId() {
        return participantId;
    }
}
