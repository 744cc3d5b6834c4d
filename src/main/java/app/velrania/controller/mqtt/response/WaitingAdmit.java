/*
 * Response with no fields of its own: the WAITING_ADMIT type passed to the base class is its whole
 * content.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class WaitingAdmit extends EMQXResponse {

    public WaitingAdmit() {
        super(EventType.WAITING_ADMIT);
    }
}
