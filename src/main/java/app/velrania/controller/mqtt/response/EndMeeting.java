/*
 * Response tagged with the END_MEETING event type, adding nothing to EMQXResponse.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class EndMeeting extends EMQXResponse {

    public EndMeeting() {
        super(EventType.END_MEETING);
    }
}
