/*
 * Holds a GetChatMessage, the same payload type as DownloadFileEvent; only the class tells the two
 * apart.
 */
package app.velrania.controller.event;

import app.velrania.controller.mqtt.response.GetChatMessage;

public class FileStatusUpdateEvent {
    private GetChatMessage message;

    public FileStatusUpdateEvent(GetChatMessage message) {
        this.message = message;
    }

    public GetChatMessage getMessage() {
        return message;
    }
}
