/*
 * Response for the WAITING_UPDATE event, carrying a list of participants. No code here assigns the
 * list, so the getter returns null unless the field is set from outside this class.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;
import app.velrania.controller.mqtt.model.Participant;

import java.util.List;

public class WaitingUpdate extends EMQXResponse {

    private List<Participant> participants;

    public WaitingUpdate() {
        super(EventType.WAITING_UPDATE);
    }

    public List<Participant> getParticipants() {
        return participants;
    }
}
