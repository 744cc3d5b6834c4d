/*
 * Wraps a BroadcastingPaused response for delivery as one object; the constructor stores the
 * reference directly without copying or validating it.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.BroadcastingPaused;

public class BroadcastingPausedEvent {
    private final BroadcastingPaused broadcastingPaused;

    public BroadcastingPausedEvent(BroadcastingPaused broadcastingPaused) {
        this.broadcastingPaused = broadcastingPaused;
    }

    public BroadcastingPaused getBroadcastingPaused() {
        return broadcastingPaused;
    }
}
