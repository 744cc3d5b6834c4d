/*
 * Carries an EnterCheckNewResponse from the api layer; the final field is set once in the
 * constructor and never replaced.
 */
package app.velrania.controller.event;

import app.velrania.controller.api.response.EnterCheckNewResponse;

public class AutoEnterCheckEvent {
    private final EnterCheckNewResponse enterCheck;

    public AutoEnterCheckEvent(EnterCheckNewResponse enterCheck) {
        this.enterCheck = enterCheck;
    }

    public EnterCheckNewResponse getEnterCheck() {
        return enterCheck;
    }
}
