/*
 * Carries a QueryState response in a final field returned unchanged by getQueryState.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.QueryState;

public class QueryStateEvent {
    private final QueryState queryState;

    public QueryStateEvent(QueryState queryState) {
        this.queryState = queryState;
    }

    public QueryState getQueryState() {
        return queryState;
    }
}
