/*
 * Response for the WATERMARK event with one boolean status. The status reads false until setStatus
 * is called or the field is filled from outside.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class Watermark extends EMQXResponse {

    private boolean status;

    public Watermark() {
        super(EventType.WATERMARK);
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
