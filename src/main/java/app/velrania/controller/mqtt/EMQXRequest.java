/*
 * Base of outgoing requests; Gson writes eventType next to each subclass's fields.
 */
package app.velrania.controller.mqtt;

public class EMQXRequest {
    private final EventType eventType;

    public EMQXRequest(EventType eventType) {
        this.eventType = eventType;
    }
}
