/*
 * Response for the WEBINAR_PARTICIPANT_UPDATED event. It reuses WebinarParticipantJoined.UserInfo,
 * so an updated participant has the same fields and JSON key mapping as a joined one.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class WebinarParticipantUpdated extends EMQXResponse {

    private WebinarParticipantJoined.UserInfo userInfo;

    public WebinarParticipantUpdated() {
        super(EventType.WEBINAR_PARTICIPANT_UPDATED);
    }

    public WebinarParticipantJoined.UserInfo getUserInfo() {
        return userInfo;
    }
}
