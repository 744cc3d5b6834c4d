/*
 * Carries one int view layout in a request whose constructor passes CHANGE_VIEW_LAYOUT to the
 * superclass; the code sets no range on the value, and it is 0 until setViewLayout runs.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

public class ChangeViewLayoutRequest extends EMQXRequest {

    private int viewLayout;

    public ChangeViewLayoutRequest() {
        super(EventType.CHANGE_VIEW_LAYOUT);
    }

    public int getViewLayout() {
        return viewLayout;
    }

    public void setViewLayout(int viewLayout) {
        this.viewLayout = viewLayout;
    }
}
