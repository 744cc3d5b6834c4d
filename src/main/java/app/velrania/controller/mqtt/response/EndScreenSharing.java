/*
 * Response tagged with the END_SCREEN_SHARING event type, adding nothing to EMQXResponse.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class EndScreenSharing extends EMQXResponse {

    public EndScreenSharing() {
        super(EventType.END_SCREEN_SHARING);
    }
}
