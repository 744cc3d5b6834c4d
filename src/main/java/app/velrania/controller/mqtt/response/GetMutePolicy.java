/*
 * Response for GET_MUTE_POLICY wrapping a MutePolicy object; the getter returns the stored
 * instance itself, not a copy.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;
import app.velrania.controller.mqtt.model.MutePolicy;

public class GetMutePolicy extends EMQXResponse {

    private MutePolicy mutePolicy;

    public GetMutePolicy() {
        super(EventType.GET_MUTE_POLICY);
    }

    public MutePolicy getMutePolicy() {
        return mutePolicy;
    }
}
