/*
 * Wraps one ShowMessage response; the constructor stores it without checks and the getter returns
 * that same reference.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.ShowMessage;

public class ShowMessageEvent {
    private ShowMessage showMessage;

    public ShowMessageEvent(ShowMessage showMessage) {
        this.showMessage = showMessage;
    }

    public ShowMessage getShowMessage() {
        return showMessage;
    }
}
