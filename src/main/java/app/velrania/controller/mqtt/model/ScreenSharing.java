/*
 * Holds three private String fields with no methods, so each stays null.
 */
package app.velrania.controller.mqtt.model;

public class ScreenSharing {
    private String currentDeviceId;
    private String userSelectedDeviceId;
    private String userSelectedDeviceLabel;

}
