/*
 * Response message of type TEST_DEVICE that exposes a single integer status through its getter.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class TestDevice extends EMQXResponse {

    private int status;

    public TestDevice() {
        super(EventType.TEST_DEVICE);
    }

    public int getStatus() {
        return status;
    }
}
