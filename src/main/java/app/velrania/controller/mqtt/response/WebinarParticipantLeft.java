/*
 * Response for the WEBINAR_PARTICIPANT_LEFT event, carrying only the client ID of the participant
 * who left.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

import com.google.gson.annotations.SerializedName;

public class WebinarParticipantLeft extends EMQXResponse {

    /**
     * Maps the JSON key clientID onto this camel-case field when Gson reads the payload.
     */
    @SerializedName("clientID")
    private String clientId;

    public WebinarParticipantLeft() {
        super(EventType.WEBINAR_PARTICIPANT_LEFT);
    }

    public String getClientId() {
        return clientId;
    }
}
