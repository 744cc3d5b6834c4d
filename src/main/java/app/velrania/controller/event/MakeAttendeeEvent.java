/*
 * Wraps a MakeAttendee response; MakePanelistEvent has the same shape for the MakePanelist type.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.MakeAttendee;

public class MakeAttendeeEvent {
    private final MakeAttendee makeAttendee;

    public MakeAttendeeEvent(MakeAttendee makeAttendee) {
        this.makeAttendee = makeAttendee;
    }

    public MakeAttendee getMakeAttendee() {
        return makeAttendee;
    }
}
