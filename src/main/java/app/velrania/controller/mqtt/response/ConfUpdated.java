/*
 * Response for CONF_UPDATED describing the conference: host, last speaker, co-host ids and a
 * Participant list. The getters return the stored lists themselves, not copies, so callers share
 * them and can change them.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

import java.util.List;

public class ConfUpdated extends EMQXResponse {

    private String host;
    private String lastSpeaker;
    private List<Participant> participants;
    private List<String> cohost;

    public ConfUpdated() {
        super(EventType.CONF_UPDATED);
    }

    public String getHost() {
        return host;
    }

    public String getLastSpeaker() {
        return lastSpeaker;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    public List<String> getCohost() {
        return cohost;
    }

    /**
     * Participant fields are private and have no accessors, so code outside ConfUpdated cannot
     * read them without reflection.
     */
    public static class Participant {
        private String id;
        private boolean speaker;
        private boolean active;
    }
}
