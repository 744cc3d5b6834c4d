/*
 * Request message of type RAISE_HAND naming a participant id and whether the hand goes up or down;
 * raise stays false unless set.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class RaiseHandRequest extends EMQXRequest {
    private String id;
    private boolean raise;

    public RaiseHandRequest() {
        super(EventType.RAISE_HAND);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRaise(boolean raise) {
        this.raise = raise;
    }
}
