/*
 * Wraps one ShareView response in a final field; the getter returns exactly what the constructor
 * received.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.ShareView;

public class ShareViewEvent {
    private final ShareView shareView;

    public ShareViewEvent(ShareView shareView) {
        this.shareView = shareView;
    }

    public ShareView getShareView() {
        return shareView;
    }
}
