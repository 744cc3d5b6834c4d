/*
 * Outgoing request tagged ACCOUNT_INFO that carries account profile fields. Each field is set
 * through its own setter and serialized by Gson next to the inherited eventType.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class AccountInfoRequest extends EMQXRequest {
    private String id;
    private String username;
    private String email;
    private String name;
    private String avatarUrl;
    private String avatarId;
    private String planCode;

    /**
     * Every field starts null until its setter runs, and a default Gson omits null fields, so
     * unset values are absent from the JSON.
     */
    public AccountInfoRequest() {
        super(EventType.ACCOUNT_INFO);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }
}
