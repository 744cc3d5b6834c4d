/*
 * Response for the BROADCASTING event; isStatus returns its only field, a status flag that
 * defaults to false.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class Broadcasting extends EMQXResponse {

    private boolean status;

    public Broadcasting() {
        super(EventType.BROADCASTING);
    }

    public boolean isStatus() {
        return status;
    }
}
