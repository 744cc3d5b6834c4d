/*
 * Response for MAKE_ATTENDEE carrying a password string read from JSON key
 * attendeeEntercheckPassword, whose lowercase c differs from the field name.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

import com.google.gson.annotations.SerializedName;

public class MakeAttendee extends EMQXResponse {

    @SerializedName("attendeeEntercheckPassword")
    private String attendeeEnterCheckPassword;

    public MakeAttendee() {
        super(EventType.MAKE_ATTENDEE);
    }

    public String getAttendeeEnterCheckPassword() {
        return attendeeEnterCheckPassword;
    }
}
