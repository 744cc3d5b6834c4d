/*
 * Carries one device name string in a request whose constructor passes PAIR to the superclass; the
 * name is null until setDeviceName runs and is stored without checks.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class PairRequest extends EMQXRequest {
    private String deviceName;

    public PairRequest() {
        super(EventType.PAIR);
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
