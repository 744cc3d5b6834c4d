/*
 * Reports two participant counts, attendeeNumber and paneListNumber, as plain ints that read 0
 * when the message omits them.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class ParticipantsNumber extends EMQXResponse {
    private int attendeeNumber;
    private int paneListNumber;

    public ParticipantsNumber() {
        super(EventType.PARTICIPANTS_NUMBER);
    }

    public int getAttendeeNumber() {
        return attendeeNumber;
    }

    public int getPaneListNumber() {
        return paneListNumber;
    }
}
