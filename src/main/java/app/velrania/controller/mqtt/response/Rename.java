/*
 * Carries the name string from a rename event, or null when the message has none.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class Rename extends EMQXResponse {
    private String name;

    public Rename() {
        super(EventType.RENAME);
    }

    public String getName() {
        return name;
    }
}
