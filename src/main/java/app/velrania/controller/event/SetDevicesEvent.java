/*
 * Carries a SetDevices response; the final field is fixed at construction and returned by
 * getSetDevices.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.SetDevices;

public class SetDevicesEvent {
    private final SetDevices setDevices;

    public SetDevicesEvent(SetDevices setDevices) {
        this.setDevices = setDevices;
    }

    public SetDevices getSetDevices() {
        return setDevices;
    }
}
