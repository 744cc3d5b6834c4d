/*
 * A single callback that receives a selected media device.
 */
package app.velrania.controller.ui.listener;

import app.velrania.controller.mqtt.model.MediaDevice;

public interface SelectDeviceListener {
    void onSelect(MediaDevice device);
}
