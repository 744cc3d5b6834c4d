/*
 * Holds device choices for a request typed SET_DEVICES: string ids for audio input, audio output,
 * two video inputs and screen sharing, plus an int video mode and a boolean swap flag. Gson's
 * @SerializedName ties each field to an all-lowercase JSON key, so the JSON names differ from the
 * camel-case Java names. For example, audioInputId is read from and written to "audioinputId".
 */
package app.velrania.controller.mqtt.request;

import app.velrania.controller.mqtt.EMQXRequest;
import app.velrania.controller.mqtt.EventType;

import com.google.gson.annotations.SerializedName;

public class SetDevicesRequest extends EMQXRequest {
    @SerializedName("audioinputId")
    private String audioInputId;
    @SerializedName("audiooutputId")
    private String audioOutputId;
    @SerializedName("videoinputId")
    private String videoInputId;
    /**
     * Uses its own key, videoinputId2, apart from videoinputId, so both video input ids travel in
     * one message.
     */
    @SerializedName("videoinputId2")
    private String videoInputId2;
    /**
     * Primitive int, so it is 0 until setVideoMode runs and can never be null.
     */
    @SerializedName("videomode")
    private int videoMode;
    /**
     * Primitive boolean, so it is false until set, while the string ids stay null until set.
     */
    @SerializedName("swapvideo")
    private boolean swapVideo;
    @SerializedName("screensharingId")
    private String screenSharingId;

    public SetDevicesRequest() {
        super(EventType.SET_DEVICES);
    }

    public String getAudioInputId() {
        return audioInputId;
    }

    public void setAudioInputId(String audioInputId) {
        this.audioInputId = audioInputId;
    }

    public String getAudioOutputId() {
        return audioOutputId;
    }

    public void setAudioOutputId(String audioOutputId) {
        this.audioOutputId = audioOutputId;
    }

    public String getVideoInputId() {
        return videoInputId;
    }

    public void setVideoInputId(String videoInputId) {
        this.videoInputId = videoInputId;
    }

    public String getVideoInputId2() {
        return videoInputId2;
    }

    public void setVideoInputId2(String videoInputId2) {
        this.videoInputId2 = videoInputId2;
    }

    public int getVideoMode() {
        return videoMode;
    }

    public void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }

    public boolean isSwapVideo() {
        return swapVideo;
    }

    public void setSwapVideo(boolean swapVideo) {
        this.swapVideo = swapVideo;
    }

    public String getScreenSharingId() {
        return screenSharingId;
    }

    public void setScreenSharingId(String screenSharingId) {
        this.screenSharingId = screenSharingId;
    }
}
