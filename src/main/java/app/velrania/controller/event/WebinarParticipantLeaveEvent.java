/*
 * Carries one WebinarParticipantLeft response in a final field, exposed through
 * getParticipantLeft, which returns the constructor's argument unchanged.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.WebinarParticipantLeft;

public class WebinarParticipantLeaveEvent {
    private final WebinarParticipantLeft participantLeft;

    public WebinarParticipantLeaveEvent(WebinarParticipantLeft participantLeft) {
        this.participantLeft = participantLeft;
    }

    public WebinarParticipantLeft getParticipantLeft() {
        return participantLeft;
    }
}
