/*
 * Wraps a Rename response; no setter exists, so the constructor's value stays.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.Rename;

public class RenameEvent {
    private Rename rename;

    public RenameEvent(Rename rename) {
        this.rename = rename;
    }

    public Rename getRename() {
        return rename;
    }
}
