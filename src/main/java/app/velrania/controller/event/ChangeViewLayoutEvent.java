/*
 * Carries a ChangeViewLayout response; the final field fixes the payload at construction, and
 * getChangeViewLayout returns that same reference.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.ChangeViewLayout;

public class ChangeViewLayoutEvent {
    private final ChangeViewLayout changeViewLayout;

    public ChangeViewLayoutEvent(ChangeViewLayout changeViewLayout) {
        this.changeViewLayout = changeViewLayout;
    }

    public ChangeViewLayout getChangeViewLayout() {
        return changeViewLayout;
    }
}
