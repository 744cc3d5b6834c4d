/*
 * Payload-free request; its constructor only passes QUERY_STATE to the superclass.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class QueryStateRequest extends EMQXRequest {
    public QueryStateRequest() {
        super(EventType.QUERY_STATE);
    }
}
