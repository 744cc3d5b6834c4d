/*
 * Carries one boolean status for the transcription-status event, false when absent.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class TranscriptionStatus extends EMQXResponse {
    private boolean status;

    public TranscriptionStatus() {
        super(EventType.TRANSCRIPTION_STATUS);
    }

    public boolean getStatus() {
        return status;
    }
}
