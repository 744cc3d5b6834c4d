/*
 * Carries a GetAllowAudioList response in a final field; the constructor stores whatever reference
 * it receives, null included, and the getter returns it.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.GetAllowAudioList;

public class GetAllowAudioListEvent {
    private final GetAllowAudioList getAllowAudioList;

    public GetAllowAudioListEvent(GetAllowAudioList getAllowAudioList) {
        this.getAllowAudioList = getAllowAudioList;
    }

    public GetAllowAudioList getGetAllowAudioList() {
        return getAllowAudioList;
    }
}
