/*
 * Has no fields; only the UPDATE event type given to EMQXRequest sets it apart.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class UpdateRequest extends EMQXRequest {
    public UpdateRequest() {
        super(EventType.UPDATE);
    }
}
