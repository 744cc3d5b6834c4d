/*
 * Holds one status flag in a request whose constructor passes ONLY_HOST_SHARE to the superclass;
 * the flag is false until setStatus changes it.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class OnlyHostShareRequest extends EMQXRequest {

    private boolean status;

    public OnlyHostShareRequest() {
        super(EventType.ONLY_HOST_SHARE);
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
