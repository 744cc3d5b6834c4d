/*
 * Carries two broadcasting flags in a request whose constructor passes EDIT_BROADCASTING to the
 * superclass. Only setters are declared, so Java callers can write both flags but cannot read them
 * back; unset flags stay false.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class EditBroadcastingRequest extends EMQXRequest {
    private boolean broadcasting;
    private boolean broadcastingPaused;

    public EditBroadcastingRequest() {
        super(EventType.EDIT_BROADCASTING);
    }

    public void setBroadcasting(boolean broadcasting) {
        this.broadcasting = broadcasting;
    }

    public void setBroadcastingPaused(boolean broadcastingPaused) {
        this.broadcastingPaused = broadcastingPaused;
    }
}
