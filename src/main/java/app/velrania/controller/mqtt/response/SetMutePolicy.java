/*
 * A set-mute-policy response with no payload beyond its fixed event type.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class SetMutePolicy extends EMQXResponse {
    public SetMutePolicy() {
        super(EventType.SET_MUTE_POLICY);
    }
}
