/*
 * Holds one webinar record as a plain bean, and Gson maps each field to the JSON key named in its
 * @SerializedName annotation. Two nested types carry the structured parts: MediaConfig groups the
 * streaming settings and RegistrationForm holds one signup question. WebinarConverter turns a
 * MediaConfig and a list of RegistrationForm into JSON strings and back, so Room can keep each in
 * a single column. Setters assign their values without checks, so callers keep rules such as the
 * start coming before the end.
 */
package app.velrania.controller.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Webinar {
    /**
     * Each key repeats its field name, so a Java field can be renamed without changing the JSON
     * format as long as the annotation value stays the same.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("creatorUID")
    private String creatorUID;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    /**
     * Both times are raw long values with no unit fixed here, and a key missing from the JSON
     * leaves the field at 0 because Gson does not touch unmatched primitive fields.
     */
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("endTime")
    private long endTime;
    /**
     * Both passwords are plain strings copied straight from and to JSON, and they are null when
     * the JSON lacks the key.
     */
    @SerializedName("attendeePassword")
    private String attendeePassword;
    @SerializedName("panelistPassword")
    private String panelistPassword;
    /**
     * Like the other two flags, this stays false when the JSON omits it, so an absent key reads
     * the same as an explicit false.
     */
    @SerializedName("signupRequired")
    private boolean signupRequired;
    @SerializedName("enablePracticeMode")
    private boolean enablePracticeMode;
    @SerializedName("recordWebinar")
    private boolean recordWebinar;
    /**
     * Stored as one JSON string through WebinarConverter, and null when the JSON has no
     * mediaConfig key.
     */
    @SerializedName("mediaConfig")
    private MediaConfig mediaConfig;
    /**
     * Null rather than empty when the key is absent, so code that loops over it needs a null
     * check; getRegistrationForm returns this same list, so edits through it change this Webinar.
     */
    @SerializedName("registrationForm")
    private List<RegistrationForm> registrationForm;

    public String getId() {
        return id;
    }

    public String getCreatorUID() {
        return creatorUID;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getAttendeePassword() {
        return attendeePassword;
    }

    public String getPanelistPassword() {
        return panelistPassword;
    }

    public boolean isSignupRequired() {
        return signupRequired;
    }

    public boolean isEnablePracticeMode() {
        return enablePracticeMode;
    }

    public boolean isRecordWebinar() {
        return recordWebinar;
    }

    public MediaConfig getMediaConfig() {
        return mediaConfig;
    }

    public List<RegistrationForm> getRegistrationForm() {
        return registrationForm;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreatorUID(String creatorUID) {
        this.creatorUID = creatorUID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setAttendeePassword(String attendeePassword) {
        this.attendeePassword = attendeePassword;
    }

    public void setPanelistPassword(String panelistPassword) {
        this.panelistPassword = panelistPassword;
    }

    public void setSignupRequired(boolean signupRequired) {
        this.signupRequired = signupRequired;
    }

    public void setEnablePracticeMode(boolean enablePracticeMode) {
        this.enablePracticeMode = enablePracticeMode;
    }

    public void setRecordWebinar(boolean recordWebinar) {
        this.recordWebinar = recordWebinar;
    }

    public void setMediaConfig(MediaConfig mediaConfig) {
        this.mediaConfig = mediaConfig;
    }

    public void setRegistrationForm(List<RegistrationForm> registrationForm) {
        this.registrationForm = registrationForm;
    }

    /**
     * Returns only the id, so text built from this object shows just the id, and when the id is
     * unset this returns null.
     */
    @Override
    public String toString() {
        return id;
    }

    /**
     * Serializable on its own so it can be passed whole, and Gson's default skips null fields on
     * write, so an unset streamKey leaves no key in the stored JSON.
     */
    public static class MediaConfig implements Serializable {
        @SerializedName("streamService")
        private String streamService;
        @SerializedName("resourceIdentifier")
        private String resourceIdentifier;
        @SerializedName("streamURL")
        private String streamURL;
        @SerializedName("streamKey")
        private String streamKey;
        @SerializedName("viewingURL")
        private String viewingURL;

        public String getStreamService() {
            return streamService;
        }

        public String getResourceIdentifier() {
            return resourceIdentifier;
        }

        public String getStreamURL() {
            return streamURL;
        }

        public String getStreamKey() {
            return streamKey;
        }

        public String getViewingURL() {
            return viewingURL;
        }

        public void setStreamService(String streamService) {
            this.streamService = streamService;
        }

        public void setResourceIdentifier(String resourceIdentifier) {
            this.resourceIdentifier = resourceIdentifier;
        }

        public void setStreamURL(String streamURL) {
            this.streamURL = streamURL;
        }

        public void setStreamKey(String streamKey) {
            this.streamKey = streamKey;
        }

        public void setViewingURL(String viewingURL) {
            this.viewingURL = viewingURL;
        }
    }

    /**
     * One question of the signup form, with questionData kept as an unparsed string whose format
     * is set by whatever writes it.
     */
    public static class RegistrationForm implements Serializable {
        @SerializedName("questionName")
        private String questionName;
        @SerializedName("questionData")
        private String questionData;

        public String getQuestionName() {
            return questionName;
        }

        public String getQuestionData() {
            return questionData;
        }

        public void setQuestionName(String questionName) {
            this.questionName = questionName;
        }

        public void setQuestionData(String questionData) {
            this.questionData = questionData;
        }
    }
}
