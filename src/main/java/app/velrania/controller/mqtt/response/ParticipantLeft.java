/*
 * Names the participant who left by id, under the fixed participant-left event type.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

import com.google.gson.annotations.SerializedName;

public class ParticipantLeft extends EMQXResponse {
    /**
     * Read from the JSON key "id".
     */
    @SerializedName("id")
    private String participantId;

    public ParticipantLeft() {
        super(EventType.PARTICIPANT_LEFT);
    }

    public String getParticipantId() {
        return participantId;
    }
}
