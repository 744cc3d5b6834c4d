/*
 * Request message of type MUTE that names which media type to change and whether it should end up
 * muted; muted stays false until setMuted is called.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;
import app.velrania.controller.mqtt.MediaType;

public class MuteRequest extends EMQXRequest {
    private MediaType mediaType;
    private boolean muted;

    public MuteRequest() {
        super(EventType.MUTE);
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
