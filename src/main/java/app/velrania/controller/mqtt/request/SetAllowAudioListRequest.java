/*
 * Holds a list of strings for a request whose event type, SET_ALLOW_AUDIO_LIST, is passed to the
 * EMQXRequest constructor.
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

import java.util.List;

public class SetAllowAudioListRequest extends EMQXRequest {
    private List<String> allowAudioList;

    public SetAllowAudioListRequest() {
        super(EventType.SET_ALLOW_AUDIO_LIST);
    }

    public List<String> getAllowAudioList() {
        return allowAudioList;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show
     * through getAllowAudioList.
     */
    public void setAllowAudioList(List<String> allowAudioList) {
        this.allowAudioList = allowAudioList;
    }
}
