/*
 * Read-only view of a device choice: the device in use, plus the id and label the user picked,
 * which are kept separately and can differ.
 */
package app.velrania.controller.mqtt.model;

public class DeviceInfo {

    private String currentDeviceId;
    private String userSelectedDeviceId;
    private String userSelectedDeviceLabel;

    public String getCurrentDeviceId() {
        return currentDeviceId;
    }

    public String getUserSelectedDeviceId() {
        return userSelectedDeviceId;
    }

    public String getUserSelectedDeviceLabel() {
        return userSelectedDeviceLabel;
    }
}
