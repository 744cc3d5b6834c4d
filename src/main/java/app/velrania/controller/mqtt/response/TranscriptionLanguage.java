/*
 * Carries the language string of a transcription-language event, or null when the key is missing.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class TranscriptionLanguage extends EMQXResponse {
    private String language;

    public TranscriptionLanguage() {
        super(EventType.TRANSCRIPTION_LANGUAGE);
    }

    public String getLanguage() {
        return language;
    }
}
