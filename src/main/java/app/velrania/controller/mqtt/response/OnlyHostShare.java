/*
 * Carries the only-host-share event as one boolean status, false when the message omits it; the
 * setter lets code change it after parsing.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class OnlyHostShare extends EMQXResponse {
    private boolean status;

    public OnlyHostShare() {
        super(EventType.ONLY_HOST_SHARE);
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
