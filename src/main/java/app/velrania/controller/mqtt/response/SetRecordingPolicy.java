/*
 * A set-recording-policy response with no payload beyond its fixed event type.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class SetRecordingPolicy extends EMQXResponse {
    public SetRecordingPolicy() {
        super(EventType.SET_RECORDING_POLICY);
    }
}
