/*
 * Request message of type SPOTLIGHT carrying an action, a single participant id, a list of ids and
 * an only-show-videos flag, each filled through its own setter after construction.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

import java.util.List;

public class SpotlightRequest extends EMQXRequest {
    private String action;
    private String id;
    private List<String> ids;
    private boolean onlyShowVideos;

    public SpotlightRequest() {
        super(EventType.SPOTLIGHT);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The given list reference itself is stored, so later changes to that list by the caller are
     * seen through this request.
     */
    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setOnlyShowVideos(boolean onlyShowVideos) {
        this.onlyShowVideos = onlyShowVideos;
    }
}
