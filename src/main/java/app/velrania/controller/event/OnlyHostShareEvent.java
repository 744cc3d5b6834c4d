/*
 * Carries an OnlyHostShare response; the field is final, and the constructor accepts any
 * reference, including null.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.OnlyHostShare;

public class OnlyHostShareEvent {
    private final OnlyHostShare onlyHostShare;

    public OnlyHostShareEvent(OnlyHostShare onlyHostShare) {
        this.onlyHostShare = onlyHostShare;
    }

    public OnlyHostShare getOnlyHostShare() {
        return onlyHostShare;
    }
}
