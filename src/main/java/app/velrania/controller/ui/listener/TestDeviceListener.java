/*
 * A callback that carries a media device and an on/off flag for testing it.
 */
package app.velrania.controller.ui.listener;

import app.velrania.controller.mqtt.model.MediaDevice;

public interface TestDeviceListener {
    void onTest(MediaDevice device, boolean on);
}
