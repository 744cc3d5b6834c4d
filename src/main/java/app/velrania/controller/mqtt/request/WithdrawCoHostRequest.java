/*
 * Holds one cohost string for a request typed WITHDRAW_CO_HOST; it is stored as given and stays
 * null until setCohost is called.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class WithdrawCoHostRequest extends EMQXRequest {
    private String cohost;

    public WithdrawCoHostRequest() {
        super(EventType.WITHDRAW_CO_HOST);
    }

    public String getCohost() {
        return cohost;
    }

    public void setCohost(String cohost) {
        this.cohost = cohost;
    }
}
