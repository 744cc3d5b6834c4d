/*
 * Describes one media device by id, group id, kind and label; only id and label have setters, so
 * kind and group id keep whatever values the object was filled with.
 */
package app.velrania.controller.mqtt.model;

import app.velrania.controller.mqtt.MediaDeviceType;

public class MediaDevice {

    private String deviceId;
    private String groupId;
    private MediaDeviceType kind;
    private String label;

    public String getLabel() {
        return label;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public MediaDeviceType getKind() {
        return kind;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
