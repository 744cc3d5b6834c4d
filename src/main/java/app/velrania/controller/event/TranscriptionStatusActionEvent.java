/*
 * Carries one TranscriptionStatusAction response; nothing but the constructor assigns the field,
 * so the getter returns exactly the reference passed in, null included.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.TranscriptionStatusAction;

public class TranscriptionStatusActionEvent {
    private TranscriptionStatusAction transcriptionStatusAction;

    public TranscriptionStatusActionEvent(TranscriptionStatusAction transcriptionStatusAction) {
        this.transcriptionStatusAction = transcriptionStatusAction;
    }

    public TranscriptionStatusAction getTranscriptionStatusAction() {
        return transcriptionStatusAction;
    }
}
