/*
 * Has no fields; only the SLEEP event type given to EMQXRequest sets it apart.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class SleepRequest extends EMQXRequest {
    public SleepRequest() {
        super(EventType.SLEEP);
    }
}
