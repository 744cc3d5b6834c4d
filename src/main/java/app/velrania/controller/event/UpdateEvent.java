/*
 * Event that carries one Update, fixed at construction.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.Update;

public class UpdateEvent {
    private final Update update;

    public UpdateEvent(Update update) {
        this.update = update;
    }

    public Update getUpdate() {
        return update;
    }
}
