/*
 * Response for ENUMERATE_DEVICES holding the selected device info for each media slot (audio input
 * and output, two video inputs, screen sharing) plus the AvailableDevices lists. Each getCurrent
 * method resolves one slot to a MediaDevice in the same two steps. A non-empty user-selected label
 * wins and yields a new MediaDevice built from that label and the current id. Otherwise the
 * current id is looked up in the matching available list. The methods read the slot fields and
 * availableDevices directly, so these must be populated before any of them is called.
 */
package app.velrania.controller.mqtt.response;

import android.text.TextUtils;

import app.velrania.controller.mqtt.EMQXResponse;
import app.velrania.controller.mqtt.EventType;
import app.velrania.controller.mqtt.model.AvailableDevices;
import app.velrania.controller.mqtt.model.DeviceInfo;
import app.velrania.controller.mqtt.model.MediaDevice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnumerateDevices extends EMQXResponse {

    /**
     * Gson maps the lowercase JSON keys (audioinput, videoinput2, swapvideo and so on) onto these
     * camel-case fields.
     */
    @SerializedName("audioinput")
    private DeviceInfo audioInput;
    @SerializedName("audiooutput")
    private DeviceInfo audioOutput;
    @SerializedName("videomode")
    private int videoMode;
    @SerializedName("videoinput")
    private DeviceInfo videoInput;
    @SerializedName("videoinput2")
    private DeviceInfo videoInput2;
    @SerializedName("screensharing")
    private DeviceInfo screenSharing;
    @SerializedName("swapvideo")
    private boolean swapVideo;
    private AvailableDevices availableDevices;

    public EnumerateDevices() {
        super(EventType.ENUMERATE_DEVICES);
    }

    public DeviceInfo getAudioInput() {
        return audioInput;
    }

    public DeviceInfo getAudioOutput() {
        return audioOutput;
    }

    public DeviceInfo getVideoInput() {
        return videoInput;
    }

    public AvailableDevices getAvailableDevices() {
        return availableDevices;
    }

    public DeviceInfo getVideoInput2() {
        return videoInput2;
    }

    public DeviceInfo getScreenSharing() {
        return screenSharing;
    }

    public int getVideoMode() {
        return videoMode;
    }

    public boolean getSwapVideo() {
        return swapVideo;
    }

    /**
     * Example: label "USB Mic" with a null id returns a new device with id "" and that label; with
     * an empty label and id "a1", it returns the available audio-input entry whose id is "a1", or
     * null if none matches.
     */
    public MediaDevice getCurrentAudioInput() {
        if (!TextUtils.isEmpty(audioInput.getUserSelectedDeviceLabel())) {
            MediaDevice mediaDevice = new MediaDevice();
            // A null current id becomes the empty string, so a device built from a label never
            // carries a null id.
            if (audioInput.getCurrentDeviceId() != null) {
                mediaDevice.setDeviceId(audioInput.getCurrentDeviceId());
            } else {
                mediaDevice.setDeviceId("");
            }
            mediaDevice.setLabel(audioInput.getUserSelectedDeviceLabel());
            return mediaDevice;
        }
        // The fallback returns the first available device whose id equals the current id, and it
        // returns the stored list entry itself rather than a copy.
        List<MediaDevice> audioInputList = availableDevices.getAudioInput();
        for (MediaDevice mediaDevice : audioInputList) {
            if (mediaDevice.getDeviceId().equals(audioInput.getCurrentDeviceId())) {
                return mediaDevice;
            }
        }
        return null;
    }

    /**
     * Resolves the audioOutput slot the same way as getCurrentAudioInput, against the available
     * audio-output list.
     */
    public MediaDevice getCurrentAudioOutput() {
        if (!TextUtils.isEmpty(audioOutput.getUserSelectedDeviceLabel())) {
            MediaDevice mediaDevice = new MediaDevice();
            if (audioOutput.getCurrentDeviceId() != null) {
                mediaDevice.setDeviceId(audioOutput.getCurrentDeviceId());
            } else {
                mediaDevice.setDeviceId("");
            }
            mediaDevice.setLabel(audioOutput.getUserSelectedDeviceLabel());
            return mediaDevice;
        }
        List<MediaDevice> audioInputList = availableDevices.getAudioOutput();
        for (MediaDevice mediaDevice : audioInputList) {
            if (mediaDevice.getDeviceId().equals(audioOutput.getCurrentDeviceId())) {
                return mediaDevice;
            }
        }
        return null;
    }

    /**
     * Resolves the second video input the same way, searching the videoInput2 list of
     * AvailableDevices.
     */
    public MediaDevice getCurrentVideoInput2() {
        if (!TextUtils.isEmpty(videoInput2.getUserSelectedDeviceLabel())) {
            MediaDevice mediaDevice = new MediaDevice();
            if (videoInput2.getCurrentDeviceId() != null) {
                mediaDevice.setDeviceId(videoInput2.getCurrentDeviceId());
            } else {
                mediaDevice.setDeviceId("");
            }
            mediaDevice.setLabel(videoInput2.getUserSelectedDeviceLabel());
            return mediaDevice;
        }
        List<MediaDevice> audioInputList = availableDevices.getVideoInput2();
        for (MediaDevice mediaDevice : audioInputList) {
            if (mediaDevice.getDeviceId().equals(videoInput2.getCurrentDeviceId())) {
                return mediaDevice;
            }
        }
        return null;
    }

    /**
     * Resolves screen sharing the same way, but its fallback searches the available videoInput
     * list rather than a dedicated list.
     */
    public MediaDevice getCurrentScreenSharing() {
        if (!TextUtils.isEmpty(screenSharing.getUserSelectedDeviceLabel())) {
            MediaDevice mediaDevice = new MediaDevice();
            if (screenSharing.getCurrentDeviceId() != null) {
                mediaDevice.setDeviceId(screenSharing.getCurrentDeviceId());
            } else {
                mediaDevice.setDeviceId("");
            }
            mediaDevice.setLabel(screenSharing.getUserSelectedDeviceLabel());
            return mediaDevice;
        }
        List<MediaDevice> audioInputList = availableDevices.getVideoInput();
        for (MediaDevice mediaDevice : audioInputList) {
            if (mediaDevice.getDeviceId().equals(screenSharing.getCurrentDeviceId())) {
                return mediaDevice;
            }
        }
        return null;
    }

    /**
     * Resolves the primary video input the same way, against the available videoInput list.
     */
    public MediaDevice getCurrentVideoInput() {
        if (!TextUtils.isEmpty(videoInput.getUserSelectedDeviceLabel())) {
            MediaDevice mediaDevice = new MediaDevice();
            if (videoInput.getCurrentDeviceId() != null) {
                mediaDevice.setDeviceId(videoInput.getCurrentDeviceId());
            } else {
                mediaDevice.setDeviceId("");
            }
            mediaDevice.setLabel(videoInput.getUserSelectedDeviceLabel());
            return mediaDevice;
        }
        List<MediaDevice> audioInputList = availableDevices.getVideoInput();
        for (MediaDevice mediaDevice : audioInputList) {
            if (mediaDevice.getDeviceId().equals(videoInput.getCurrentDeviceId())) {
                return mediaDevice;
            }
        }
        return null;
    }

}
