/*
 * Callbacks that set a video mode and a swap flag, and that pick the device for each of two
 * cameras.
 */
package app.velrania.controller.ui.listener;

import app.velrania.controller.mqtt.model.MediaDevice;

public interface SelectCameraListener {
    void onSetVideoMode(int videoLayout);

    void onSetSwapVideo(boolean swap);

    void onSelectCamera1(MediaDevice device);

    void onSelectCamera2(MediaDevice device);
}
