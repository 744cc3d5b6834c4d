/*
 * Has no fields; only the WAKE event type given to EMQXRequest sets it apart.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class WakeRequest extends EMQXRequest {
    public WakeRequest() {
        super(EventType.WAKE);
    }
}
