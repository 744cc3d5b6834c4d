/*
 * Carries one boolean status for the transcription-show event, false when absent.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class TranscriptionShow extends EMQXResponse {
    private boolean status;

    public TranscriptionShow() {
        super(EventType.TRANSCRIPTION_SHOW);
    }

    public boolean getStatus() {
        return status;
    }
}
