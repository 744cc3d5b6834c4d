/*
 * Holds one account server string in a request whose no-argument constructor passes ACCOUNT_SERVER
 * to the EMQXRequest constructor; the value stays null until setAccountServer runs.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class AccountServerRequest extends EMQXRequest {
    private String accountServer;

    public AccountServerRequest() {
        super(EventType.ACCOUNT_SERVER);
    }

    public String getAccountServer() {
        return accountServer;
    }

    public void setAccountServer(String accountServer) {
        this.accountServer = accountServer;
    }
}
