/*
 * Holds one language string for a request typed TRANSCRIPTION_LANGUAGE; no format is checked, so
 * any string, including null, is stored as given.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class TranscriptionLanguageRequest extends EMQXRequest {
    private String language;

    public TranscriptionLanguageRequest() {
        super(EventType.TRANSCRIPTION_LANGUAGE);
    }

    public String getLanguage() { return language; }

    public void setLanguage(String language) {
        this.language = language;
    }
}
