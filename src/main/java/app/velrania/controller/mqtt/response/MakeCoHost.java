/*
 * Response tagged with the MAKE_CO_HOST event type, adding nothing to EMQXResponse.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class MakeCoHost extends EMQXResponse {

    public MakeCoHost() {
        super(EventType.MAKE_CO_HOST);
    }
}
