/*
 * Base of decoded responses, holding the event type and a numeric code; isSuccessful is true only
 * when code equals 0.
 */
package app.velrania.controller.mqtt;

public class EMQXResponse {
    private EventType eventType;
    protected long code;

    public EMQXResponse(EventType eventType) {
        this.eventType = eventType;
    }

    public EventType getEventType() {
        return eventType;
    }

    public long getCode() {
        return code;
    }

    public boolean isSuccessful() {
        return code == 0;
    }
}
