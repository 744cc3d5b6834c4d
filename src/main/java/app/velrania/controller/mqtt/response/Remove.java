/*
 * Carries the id from a remove event, read from key "id" and null when absent.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class Remove extends EMQXResponse {
    private String id;

    public Remove() {
        super(EventType.REMOVE);
    }

    public String getId() {
        return id;
    }
}
