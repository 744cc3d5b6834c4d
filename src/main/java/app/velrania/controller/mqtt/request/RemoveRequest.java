/*
 * Carries one string id in a request whose event type is fixed to EventType.REMOVE, passed to the
 * EMQXRequest constructor.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class RemoveRequest extends EMQXRequest {
    private String id;

    public RemoveRequest() {
        super(EventType.REMOVE);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
