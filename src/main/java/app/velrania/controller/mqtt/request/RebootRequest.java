/*
 * Request with no payload fields; the constructor only passes REBOOT to the superclass.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class RebootRequest extends EMQXRequest {
    public RebootRequest() {
        super(EventType.REBOOT);
    }
}
