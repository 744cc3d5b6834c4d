/*
 * Wraps one TestDevice response in a final field; the getter returns the constructor's argument
 * unchanged.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.TestDevice;

public class TestDeviceEvent {
    private final TestDevice testDevice;

    public TestDeviceEvent(TestDevice testDevice) {
        this.testDevice = testDevice;
    }

    public TestDevice getTestDevice() {
        return testDevice;
    }
}
