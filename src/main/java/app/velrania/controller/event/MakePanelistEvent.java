/*
 * Carries a MakePanelist response, mirroring MakeAttendeeEvent; the field is final and returned
 * unchanged.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.MakePanelist;

public class MakePanelistEvent {
    private final MakePanelist makePanelist;

    public MakePanelistEvent(MakePanelist makePanelist) {
        this.makePanelist = makePanelist;
    }

    public MakePanelist getMakePanelist() {
        return makePanelist;
    }
}
