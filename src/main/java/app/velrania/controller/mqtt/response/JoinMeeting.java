/*
 * Response for JOIN_MEETING carrying the assigned client id and a join timestamp. It widens the
 * base success check to accept join-specific result codes.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class JoinMeeting extends EMQXResponse {

    private String clientId;
    private long joinConferenceTimestamp;

    public JoinMeeting() {
        super(EventType.JOIN_MEETING);
    }

    public String getClientId() {
        return clientId;
    }

    public long getJoinConferenceTimestamp() {
        return joinConferenceTimestamp;
    }

    /**
     * Codes 20005, 20006, 20008, 20009 and 20011 count as success before the base check is
     * consulted. Each code also has its own predicate below, so callers can tell them apart; for
     * example, 20008 makes joinBreakoutHall true and the other four predicates false.
     */
    @Override
    public boolean isSuccessful() {
        if (super.code == 20006)
            return true;
        if (super.code == 20005)
            return true;
        if (super.code == 20008)
            return true;
        if (super.code == 20009)
            return true;
        if (super.code == 20011)
            return true;
        return super.isSuccessful();
    }

    public boolean joinWaitingRoom() {
        return super.code == 20006;
    }

    public boolean joinMeetingRoom() {
        return super.code == 20005;
    }

    public boolean joinBreakoutHall() {
        return super.code == 20008;
    }

    public boolean joinWebinar() {
        return super.code == 20009;
    }

    public boolean joinAttendee() {
        return super.code == 20011;
    }

}
