/*
 * Response for CHANGE_VIEW_LAYOUT carrying an int viewLayout, which reads 0 unless the payload
 * sets it.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

public class ChangeViewLayout extends EMQXResponse {

    private int viewLayout;

    public int getViewLayout() {
        return viewLayout;
    }

    public ChangeViewLayout() {
        super(EventType.CHANGE_VIEW_LAYOUT);
    }
}
