/*
 * Carries one TranscriptionMessage response; only the constructor assigns the field, so the getter
 * returns the reference passed in, null included.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.TranscriptionMessage;

public class TranscriptionMessageEvent {
    private TranscriptionMessage transcriptionMessage;

    public TranscriptionMessageEvent(TranscriptionMessage transcriptionMessage) {
        this.transcriptionMessage = transcriptionMessage;
    }

    public TranscriptionMessage getTranscriptionMessage() {
        return transcriptionMessage;
    }
}
