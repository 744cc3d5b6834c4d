/*
 * Wraps a GetChatMessage in a final field; DownloadFileEvent and FileStatusUpdateEvent carry the
 * same type but in non-final fields.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.GetChatMessage;

public class GetChatMessageEvent {
    private final GetChatMessage getChatMessage;

    public GetChatMessageEvent(GetChatMessage getChatMessage) {
        this.getChatMessage = getChatMessage;
    }

    public GetChatMessage getGetChatMessage() {
        return getChatMessage;
    }
}
