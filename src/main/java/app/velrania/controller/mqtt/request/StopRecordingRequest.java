/*
 * Holds one string id for a request typed STOP_RECORDING; the id is null until setId is called.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class StopRecordingRequest extends EMQXRequest {
    private String id;

    public StopRecordingRequest() {
        super(EventType.STOP_RECORDING);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
