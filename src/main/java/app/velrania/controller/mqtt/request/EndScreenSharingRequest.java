/*
 * Request without payload fields; the constructor only passes END_SCREEN_SHARING to the superclass
 * constructor.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class EndScreenSharingRequest extends EMQXRequest {
    public EndScreenSharingRequest() {
        super(EventType.END_SCREEN_SHARING);
    }
}
