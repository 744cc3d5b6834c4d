/*
 * Wraps one Watermark response in a final field; the getter returns exactly what the constructor
 * received.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.Watermark;

public class WatermarkEvent {
    private final Watermark watermark;

    public WatermarkEvent(Watermark watermark) {
        this.watermark = watermark;
    }

    public Watermark getWatermark() {
        return watermark;
    }
}
