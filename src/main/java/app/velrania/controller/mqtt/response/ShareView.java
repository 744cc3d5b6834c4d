/*
 * Carries one boolean state for the share-view event, false when the message omits it.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class ShareView extends EMQXResponse {
    private boolean state;

    public ShareView() {
        super(EventType.SHARE_VIEW);
    }

    public boolean getState() {
        return state;
    }
}
