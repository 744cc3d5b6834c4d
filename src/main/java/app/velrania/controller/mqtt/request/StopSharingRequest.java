/*
 * Holds one string id for a request typed STOP_SHARING; the id is null until setId is called.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class StopSharingRequest extends EMQXRequest {
    private String id;

    public StopSharingRequest() {
        super(EventType.STOP_SHARING);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
