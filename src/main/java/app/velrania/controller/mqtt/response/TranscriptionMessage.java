/*
 * Wraps one transcription message in a MessageContext. The context holds the message id, a list of
 * transcript entries each with confidence and text, the language, event and type strings, an
 * interim flag, stability, a timestamp string and the participant. Snake-case wire keys such as
 * message_id, is_interim and avatar_url map to camel-case fields, while the other fields use their
 * own names. The setters on the outer message and on the participant name let code change a parsed
 * message.
 */
package app.velrania.controller.mqtt.response;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TranscriptionMessage extends EMQXResponse {
    public static class MessageTranscript {
        /**
         * Read as an int, so the wire value must be a whole number; Gson rejects a fraction such
         * as 0.9 when parsing into an int.
         */
        private int confidence;
        private String text;

        public int getConfidence() {
            return confidence;
        }

        public String getText() {
            return text;
        }
    }

    public static class MessageParticipant {
        private String id;
        private String name;
        /**
         * The wire key is snake-case avatar_url.
         */
        @SerializedName("avatar_url")
        private String avatarUrl;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getName() {
            return name;
        }

        /**
         * The only setter on the participant, so code can replace the name after parsing while the
         * id and avatar stay as received.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }
    }

    public static class MessageContext {
        /**
         * The wire key is snake-case message_id.
         */
        @SerializedName("message_id")
        private String messageId;
        private List<MessageTranscript> transcript;
        private String language;
        private String event;
        /**
         * The wire key is is_interim; the getter is named isInterim.
         */
        @SerializedName("is_interim")
        private boolean isInterim;
        private String type;
        /**
         * An int, so the same whole-number rule as confidence applies.
         */
        private int stability;
        /**
         * Kept as the raw string; nothing here parses it into a time.
         */
        private String timestamp;
        private MessageParticipant participant;
        private boolean participantStatus;
        /**
         * With no mapping, the key is "isParticipantUpdate", and the getter has that same name.
         */
        private boolean isParticipantUpdate;

        public boolean isInterim() {
            return isInterim;
        }

        public String getMessageId() {
            return messageId;
        }

        public List<MessageTranscript> getTranscript() {
            return transcript;
        }

        public String getLanguage() {
            return language;
        }

        public String getEvent() {
            return event;
        }

        public String getType() {
            return type;
        }

        public int getStability() {
            return stability;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public MessageParticipant getParticipant() {
            return participant;
        }

        public boolean isParticipantStatus() {
            return participantStatus;
        }

        public boolean isParticipantUpdate() {
            return isParticipantUpdate;
        }
    }

    /**
     * Null when the message has no message key; getMessage returns it unchanged.
     */
    private MessageContext message;

    public TranscriptionMessage() {
        super(EventType.TRANSCRIPTION_MESSAGE);
    }

    public MessageContext getMessage() {
        return message;
    }

    public void setMessage(MessageContext message) {
        this.message = message;
    }
}
