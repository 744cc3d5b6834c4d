/*
 * Carries one TranscriptionStatus response; only the constructor assigns the field, so the getter
 * returns the reference passed in unchanged.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.TranscriptionStatus;

public class TranscriptionStatusEvent {
    private TranscriptionStatus transcriptionStatus;

    public TranscriptionStatusEvent(TranscriptionStatus transcriptionStatus) {
        this.transcriptionStatus = transcriptionStatus;
    }

    public TranscriptionStatus getTranscriptionStatus() {
        return transcriptionStatus;
    }
}
