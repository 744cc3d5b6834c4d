/*
 * Wraps a QueryAccountServer response; the field lacks final, yet there is no setter, so it keeps
 * the constructor's value for the object's lifetime.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.QueryAccountServer;

public class QueryAccountServerEvent {
    private QueryAccountServer queryAccountServer;

    public QueryAccountServerEvent(QueryAccountServer queryAccountServer) {
        this.queryAccountServer = queryAccountServer;
    }

    public QueryAccountServer getQueryAccountServer() {
        return queryAccountServer;
    }
}
