/*
 * Pairs a string id with a boolean admit flag for a request typed WAITING_ADMIT.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class WaitingAdmitRequest extends EMQXRequest {
    /**
     * Primitive, so it is false until setAdmit is called, while id stays null until setId is
     * called.
     */
    private boolean admit;
    private String id;

    public WaitingAdmitRequest() {
        super(EventType.WAITING_ADMIT);
    }

    public boolean getAdmit() {
        return admit;
    }

    public void setAdmit(boolean admit) {
        this.admit = admit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
