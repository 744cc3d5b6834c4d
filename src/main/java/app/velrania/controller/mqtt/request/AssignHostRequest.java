/*
 * Request message of type ASSIGN_HOST. It carries the current host and the new host, which callers
 * fill through the setters after construction.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class AssignHostRequest extends EMQXRequest {
    private String host;
    private String newHost;

    public AssignHostRequest() {
        super(EventType.ASSIGN_HOST);
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setNewHost(String newHost) {
        this.newHost = newHost;
    }
}
