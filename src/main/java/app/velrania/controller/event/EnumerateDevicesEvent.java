/*
 * Wraps an EnumerateDevices response; its final field pins the payload at construction, and
 * getEnumerateDevices hands back the same reference.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.EnumerateDevices;

public class EnumerateDevicesEvent {
    private final EnumerateDevices enumerateDevices;

    public EnumerateDevicesEvent(EnumerateDevices enumerateDevices) {
        this.enumerateDevices = enumerateDevices;
    }

    public EnumerateDevices getEnumerateDevices() {
        return enumerateDevices;
    }
}
