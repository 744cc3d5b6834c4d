/*
 * Holds a GetClientId response; the field is not final but has no setter, so it keeps the
 * constructor's value.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.GetClientId;

public class GetClientIdEvent {
    private GetClientId getClientId;
    public GetClientIdEvent(GetClientId getClientId) {
        this.getClientId = getClientId;
    }

    public GetClientId getGetClientId() {
        return getClientId;
    }
}
