/*
 * Carries one StartScreenSharing response in a final field, so the payload reference cannot change
 * after the event is built.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.StartScreenSharing;

public class StartScreenSharingEvent {
    private final StartScreenSharing startScreenSharing;

    public StartScreenSharingEvent(StartScreenSharing startScreenSharing) {
        this.startScreenSharing = startScreenSharing;
    }

    public StartScreenSharing getStartScreenSharing() {
        return startScreenSharing;
    }
}
