/*
 * Response tagged with the JOIN_WITH_CONF_PASSWORD event type, adding nothing to EMQXResponse.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class JoinWithConfPassword extends EMQXResponse {

    public JoinWithConfPassword() {
        super(EventType.JOIN_WITH_CONF_PASSWORD);
    }
}
