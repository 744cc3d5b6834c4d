/*
 * Has no fields; only the UNPAIR event type given to EMQXRequest sets it apart.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class UnpairRequest extends EMQXRequest {
    public UnpairRequest() {
        super(EventType.UNPAIR);
    }
}
