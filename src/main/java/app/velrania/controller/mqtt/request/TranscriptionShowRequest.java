/*
 * Holds one boolean status for a request typed TRANSCRIPTION_SHOW; as a primitive it is false
 * until setStatus is called.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class TranscriptionShowRequest extends EMQXRequest {
    private boolean status;

    public TranscriptionShowRequest() {
        super(EventType.TRANSCRIPTION_SHOW);
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
