/*
 * Response tagged with the ASSIGN_HOST event type, adding nothing to EMQXResponse.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class AssignHost extends EMQXResponse {

    public AssignHost() {
        super(EventType.ASSIGN_HOST);
    }
}
