/*
 * Has no payload fields; the START_SCREEN_SHARING event type passed to the superclass constructor
 * is all it carries.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class StartScreenSharingRequest extends EMQXRequest {
    public StartScreenSharingRequest() {
        super(EventType.START_SCREEN_SHARING);
    }
}
