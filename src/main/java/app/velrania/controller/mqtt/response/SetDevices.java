/*
 * A set-devices response with no payload beyond its fixed event type.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class SetDevices extends EMQXResponse {
    public SetDevices() {
        super(EventType.SET_DEVICES);
    }
}
