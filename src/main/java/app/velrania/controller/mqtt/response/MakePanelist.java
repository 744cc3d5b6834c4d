/*
 * Response for MAKE_PANELIST carrying one password string, which has no setter and stays null
 * unless set.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class MakePanelist extends EMQXResponse {

    private String webinarPromotePanelistPassword;

    public MakePanelist() {
        super(EventType.MAKE_PANELIST);
    }

    public String getWebinarPromotePanelistPassword() {
        return webinarPromotePanelistPassword;
    }
}
