/*
 * Payload-free request whose constructor only passes ENUMERATE_DEVICES to the superclass
 * constructor.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class EnumerateDevicesRequest extends EMQXRequest {
    public EnumerateDevicesRequest() {
        super(EventType.ENUMERATE_DEVICES);
    }
}
