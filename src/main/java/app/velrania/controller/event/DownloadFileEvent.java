/*
 * Carries a GetChatMessage payload, the same type that FileStatusUpdateEvent and
 * GetChatMessageEvent wrap.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.GetChatMessage;

public class DownloadFileEvent {
    private GetChatMessage message;
    public DownloadFileEvent(GetChatMessage message) {
        this.message = message;
    }

    public GetChatMessage getMessage() {
        return message;
    }
}
