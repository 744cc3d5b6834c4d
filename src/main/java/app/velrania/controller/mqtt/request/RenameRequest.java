/*
 * Holds one name string for a request whose event type is fixed to EventType.RENAME; the name
 * stays null until setName is called.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class RenameRequest extends EMQXRequest {
    private String name;

    public RenameRequest() {
        super(EventType.RENAME);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
