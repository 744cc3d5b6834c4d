/*
 * Pairs webinar room details, typed as QueryState.WebinarRoomInfo, with a practice-mode flag that
 * starts false; both have a plain getter and setter.
 */
package app.velrania.controller.mqtt.model;

import app.velrania.controller.mqtt.response.QueryState;

public class StateWebinarInfo {

    /**
     * Reuses the nested type from QueryState rather than declaring its own.
     */
    private QueryState.WebinarRoomInfo webinarRoomInfo;
    private boolean webinarPracticeMode;

    public QueryState.WebinarRoomInfo getWebinarRoomInfo() {
        return webinarRoomInfo;
    }

    public void setWebinarRoomInfo(QueryState.WebinarRoomInfo webinarRoomInfo) {
        this.webinarRoomInfo = webinarRoomInfo;
    }

    public boolean isWebinarPracticeMode() {
        return webinarPracticeMode;
    }

    public void setWebinarPracticeMode(boolean webinarPracticeMode) {
        this.webinarPracticeMode = webinarPracticeMode;
    }
}
