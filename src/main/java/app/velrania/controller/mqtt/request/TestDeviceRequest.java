/*
 * Request message of type TEST_DEVICE with an integer device type and status; both are plain ints
 * that stay 0 until their setters run.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class TestDeviceRequest extends EMQXRequest {
    private int deviceType;
    private int status;

    public TestDeviceRequest() {
        super(EventType.TEST_DEVICE);
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
