/*
 * A start-screen-sharing response with no payload beyond its fixed event type.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class StartScreenSharing extends EMQXResponse {
    public StartScreenSharing() {
        super(EventType.START_SCREEN_SHARING);
    }
}
