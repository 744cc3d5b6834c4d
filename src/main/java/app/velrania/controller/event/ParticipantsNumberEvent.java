/*
 * Carries a ParticipantsNumber response; the constructor stores the reference as given, with no
 * null check, and getParticipantsNumber returns it.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.ParticipantsNumber;

public class ParticipantsNumberEvent {
    private final ParticipantsNumber participantsNumber;

    public ParticipantsNumberEvent(ParticipantsNumber participantsNumber) {
        this.participantsNumber = participantsNumber;
    }

    public ParticipantsNumber getParticipantsNumber() {
        return participantsNumber;
    }
}
