/*
 * Response for GET_ALLOW_AUDIO_LIST carrying a list of strings; the getter returns the list
 * itself, which stays null unless set.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

import java.util.List;

public class GetAllowAudioList extends EMQXResponse {

    private List<String> allowAudioList;

    public GetAllowAudioList() {
        super(EventType.GET_ALLOW_AUDIO_LIST);
    }

    public List<String> getAllowAudioList() {
        return allowAudioList;
    }
}
