/*
 * Response for GET_CHAT_MSG describing one chat message: sender and receiver ids and names, a
 * message type, a long timestamp and the text. Flags mark local, private, broadcast and panelist
 * delivery. An optional nested File describes an attachment, and its status and progress are the
 * only mutable parts besides senderName. The FILE_STATUS constants name int values for
 * File.status, though nothing here enforces them.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

import com.google.gson.annotations.SerializedName;

public class GetChatMessage extends EMQXResponse {

    /**
     * FILE_STATUS_NONE is 0, which is also what an unset status field reads as.
     */
    public static final int FILE_STATUS_NONE = 0;
    public static final int FILE_STATUS_DOWNLOADING = 1;
    public static final int FILE_STATUS_DOWNLOADED = 2;
    public static final int FILE_STATUS_DOWNLOAD_FAILED = 3;
    private String sender;
    private String senderName;
    private String receiver;
    private String receiverName;
    private boolean isLocal;
    private boolean isPrivate;
    private String messageType;
    private long timestamp;
    private String message;
    /**
     * JSON key isBroadcastMessageForBreakoutroom is read into the shorter isBroadcastMessage
     * field.
     */
    @SerializedName("isBroadcastMessageForBreakoutroom")
    private boolean isBroadcastMessage;
    @SerializedName("isToPanelists")
    private boolean isToPanelists;
    private File file;

    public GetChatMessage() {
        super(EventType.GET_CHAT_MSG);
    }

    /**
     * senderName is the only top-level field with a setter, so it can be replaced after the
     * message is received.
     */
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSender() {
        return sender;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public String getMessageType() {
        return messageType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMessage() {
        return message;
    }

    public File getFile() {
        return file;
    }

    public boolean isBroadcastMessage() {
        return isBroadcastMessage;
    }

    public boolean isToPanelists() {
        return isToPanelists;
    }

    /**
     * Attachment metadata. Size and URL are kept as strings, while status and progress can be
     * updated in place through the setters below.
     */
    public static class File {
        private String id;
        private String name;
        private String size;
        private String getURL;
        private int status;
        private int progress;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSize() {
            return size;
        }

        public String getGetURL() {
            return getURL;
        }

        public int getStatus() {
            return status;
        }

        public int getProgress() {
            return progress;
        }

        /**
         * No range check is made, so any int is stored, including values outside the FILE_STATUS
         * constants.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }
}
