/*
 * Carries one TranscriptionLanguage response; only the constructor assigns the field, so the
 * getter returns the reference passed in, null included.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.TranscriptionLanguage;

public class TranscriptionLanguageEvent {
    private TranscriptionLanguage transcriptionLanguage;

    public TranscriptionLanguageEvent(TranscriptionLanguage transcriptionLanguage) {
        this.transcriptionLanguage = transcriptionLanguage;
    }

    public TranscriptionLanguage getTranscriptionLanguage() {
        return transcriptionLanguage;
    }
}
