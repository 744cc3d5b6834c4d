/*
 * Payload-free request; its constructor only passes QUERY_ACCOUNT_SERVER to the superclass
 * constructor.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class QueryAccountServerRequest extends EMQXRequest {
    public QueryAccountServerRequest() {
        super(EventType.QUERY_ACCOUNT_SERVER);
    }
}
