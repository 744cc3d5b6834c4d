/*
 * Carries one id string in a request whose constructor passes MAKE_ATTENDEE to the superclass; the
 * id is null until setId runs and is not validated.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class MakeAttendeeRequest extends EMQXRequest {
    private String id;

    public MakeAttendeeRequest() {
        super(EventType.MAKE_ATTENDEE);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
