/*
 * Carries a ParticipantLeft response; the final field is set once in the constructor and returned
 * directly by the getter.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.ParticipantLeft;

public class ParticipantLeaveEvent {
    private final ParticipantLeft participantLeft;

    public ParticipantLeaveEvent(ParticipantLeft participantLeft) {
        this.participantLeft = participantLeft;
    }

    public ParticipantLeft getParticipantLeft() {
        return participantLeft;
    }
}
