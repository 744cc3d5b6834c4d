/*
 * Returns the account server string from a query-account-server event, or null if the message has
 * none.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class QueryAccountServer extends EMQXResponse {
    private String accountServer;

    public QueryAccountServer() {
        super(EventType.QUERY_ACCOUNT_SERVER);
    }

    public String getAccountServer() {
        return accountServer;
    }
}
