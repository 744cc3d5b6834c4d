/*
 * Response for the BROADCASTING_PAUSED event; isStatus returns its only field, a status flag that
 * defaults to false.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class BroadcastingPaused extends EMQXResponse {

    private boolean status;

    public BroadcastingPaused() {
        super(EventType.BROADCASTING_PAUSED);
    }

    public boolean isStatus() {
        return status;
    }
}
