/*
 * Request message of type JOIN_WITH_CONF_PASSWORD. It carries an action string and the conference
 * password; the constructor fixes the event type and the setters fill both fields afterwards.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class JoinWithConfPasswordRequest extends EMQXRequest {
    private String action;
    private String password;

    public JoinWithConfPasswordRequest() {
        super(EventType.JOIN_WITH_CONF_PASSWORD);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
