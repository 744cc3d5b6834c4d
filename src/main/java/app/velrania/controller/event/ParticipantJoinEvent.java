/*
 * Wraps a ParticipantJoined response; ParticipantLeaveEvent and ParticipantUpdateEvent follow the
 * same single-final-field pattern for their payloads.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.ParticipantJoined;

public class ParticipantJoinEvent {
    private final ParticipantJoined participantJoined;

    public ParticipantJoinEvent(ParticipantJoined participantJoined) {
        this.participantJoined = participantJoined;
    }

    public ParticipantJoined getParticipantJoined() {
        return participantJoined;
    }
}
