/*
 * Carries one EndScreenSharing response; nothing validates it, so a null passed to the constructor
 * comes back from getEndScreenSharing.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.EndScreenSharing;

public class EndScreenSharingEvent {
    private final EndScreenSharing endScreenSharing;

    public EndScreenSharingEvent(EndScreenSharing endScreenSharing) {
        this.endScreenSharing = endScreenSharing;
    }

    public EndScreenSharing getEndScreenSharing() {
        return endScreenSharing;
    }
}
