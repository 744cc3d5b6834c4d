/*
 * Response for the UPDATE event, carrying a single version string that stays null until setVersion
 * is called or the field is filled from outside.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class Update extends EMQXResponse {

    private String version;

    public Update() {
        super(EventType.UPDATE);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
