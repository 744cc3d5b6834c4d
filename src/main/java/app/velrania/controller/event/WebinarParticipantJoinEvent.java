/*
 * Carries one WebinarParticipantJoined response in a final field, exposed through
 * getParticipantJoined, which returns the constructor's argument unchanged.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.WebinarParticipantJoined;

public class WebinarParticipantJoinEvent {
    private final WebinarParticipantJoined participantJoined;

    public WebinarParticipantJoinEvent(WebinarParticipantJoined participantJoined) {
        this.participantJoined = participantJoined;
    }

    public WebinarParticipantJoined getParticipantJoined() {
        return participantJoined;
    }
}
