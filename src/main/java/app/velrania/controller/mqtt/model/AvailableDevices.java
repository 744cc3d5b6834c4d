/*
 * Holds lists of media devices grouped by category and read back through plain getters; Gson fills
 * each list from the JSON key named in its annotation.
 */
package app.velrania.controller.mqtt.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailableDevices {

    /**
     * Gson reads the lowercase JSON key "audioinput" into this list; if the key is absent from the
     * payload, the list stays null.
     */
    @SerializedName("audioinput")
    private List<MediaDevice> audioInput;
    @SerializedName("audiooutput")
    private List<MediaDevice> audioOutput;
    @SerializedName("videoinput")
    private List<MediaDevice> videoInput;
    /**
     * A second video input list, kept apart from videoInput under its own JSON key.
     */
    @SerializedName("videoinput2")
    private List<MediaDevice> videoInput2;
    @SerializedName("screensharing")
    private List<MediaDevice> screenSharing;

    public List<MediaDevice> getAudioInput() {
        return audioInput;
    }

    public List<MediaDevice> getAudioOutput() {
        return audioOutput;
    }

    public List<MediaDevice> getVideoInput() {
        return videoInput;
    }

    public List<MediaDevice> getVideoInput2() {
        return videoInput2;
    }

    public List<MediaDevice> getScreenSharing() {
        return screenSharing;
    }
}
