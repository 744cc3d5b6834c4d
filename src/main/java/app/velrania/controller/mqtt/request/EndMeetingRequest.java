/*
 * Request with no payload fields; its constructor only passes END_MEETING to the superclass.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class EndMeetingRequest extends EMQXRequest {
    public EndMeetingRequest() {
        super(EventType.END_MEETING);
    }
}
