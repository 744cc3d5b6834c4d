/*
 * Carries one TranscriptionShow response; only the constructor assigns the field, so the getter
 * returns that same reference.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.TranscriptionShow;

public class TranscriptionShowEvent {
    private TranscriptionShow transcriptionShow;

    public TranscriptionShowEvent(TranscriptionShow transcriptionShow) {
        this.transcriptionShow = transcriptionShow;
    }

    public TranscriptionShow getTranscriptionShow() {
        return transcriptionShow;
    }
}
