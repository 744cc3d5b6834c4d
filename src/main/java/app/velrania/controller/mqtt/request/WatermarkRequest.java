/*
 * Holds one boolean status for a request typed WATERMARK; the primitive field is false until
 * setStatus is called.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class WatermarkRequest extends EMQXRequest {
    private boolean status;

    public WatermarkRequest() {
        super(EventType.WATERMARK);
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
