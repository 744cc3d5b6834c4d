/*
 * Wraps a ParticipantUpdated response as one object; the stored reference is final and not copied,
 * so changes to the payload remain visible through the getter.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.ParticipantUpdated;

public class ParticipantUpdateEvent {
    private final ParticipantUpdated participantUpdated;

    public ParticipantUpdateEvent(ParticipantUpdated participantUpdated) {
        this.participantUpdated = participantUpdated;
    }

    public ParticipantUpdated getParticipantUpdated() {
        return participantUpdated;
    }
}
