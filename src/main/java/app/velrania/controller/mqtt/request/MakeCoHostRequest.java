/*
 * Holds a single cohost string in a request whose constructor passes MAKE_CO_HOST to the
 * superclass; the value stays null until setCohost is called, with no checks applied.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class MakeCoHostRequest extends EMQXRequest {
    private String cohost;

    public MakeCoHostRequest() {
        super(EventType.MAKE_CO_HOST);
    }

    public String getCohost() {
        return cohost;
    }

    public void setCohost(String cohost) {
        this.cohost = cohost;
    }
}
