/*
 * Carries one WebinarParticipantUpdated response in a final field, exposed through
 * getParticipantUpdated, which returns the constructor's argument unchanged, null included.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.WebinarParticipantUpdated;

public class WebinarParticipantUpdateEvent {
    private final WebinarParticipantUpdated participantUpdated;

    public WebinarParticipantUpdateEvent(WebinarParticipantUpdated participantUpdated) {
        this.participantUpdated = participantUpdated;
    }

    public WebinarParticipantUpdated getParticipantUpdated() {
        return participantUpdated;
    }
}
