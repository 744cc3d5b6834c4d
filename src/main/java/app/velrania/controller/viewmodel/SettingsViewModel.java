/*
 * Mirrors the device setup of the remote endpoint reached through the Drone. enumerateDevices
 * publishes a request, and the EnumerateDevicesEvent reply fills the current-device LiveData,
 * videoMode, swapVideo and the four option lists. Each setter publishes a SetDevicesRequest that
 * carries all six settings, taking the unchanged ones from the last reply. A SetDevicesEvent
 * triggers a new enumeration, so the screen shows what the endpoint reports after the change.
 * Meeting-ending and navigation events set finished to true.
 */
package app.velrania.controller.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.velrania.controller.core.EventBusViewModel;
import app.velrania.controller.event.BackToConferenceEvent;
import app.velrania.controller.event.EndMeetingEvent;
import app.velrania.controller.event.EnumerateDevicesEvent;
import app.velrania.controller.event.HostEndAllEvent;
import app.velrania.controller.event.HostRemoveEvent;
import app.velrania.controller.event.LeaveMeetingEvent;
import app.velrania.controller.event.MakeAttendeeEvent;
import app.velrania.controller.event.SetDevicesEvent;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.mqtt.model.MediaDevice;
import app.velrania.controller.mqtt.request.EnumerateDevicesRequest;
import app.velrania.controller.mqtt.request.SetDevicesRequest;
import app.velrania.controller.util.CLog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsViewModel extends EventBusViewModel {

    /**
     * Devices currently in use, as last reported by the endpoint; they stay null until the first
     * enumeration reply, and getIdOrNull then sends null for them.
     */
    public MutableLiveData<MediaDevice> audioInput = new MutableLiveData<>();
    public MutableLiveData<MediaDevice> audioOutput = new MutableLiveData<>();
    public MutableLiveData<MediaDevice> videoInput = new MutableLiveData<>();
    public MutableLiveData<MediaDevice> videoInput2 = new MutableLiveData<>();
    private final Drone drone;
    /**
     * These list objects are never replaced, only cleared and refilled on each enumeration, so a
     * reference taken once keeps showing the latest options.
     */
    public List<MediaDevice> audioInputList = new ArrayList<>();
    public List<MediaDevice> audioOutputList = new ArrayList<>();
    public List<MediaDevice> videoInputList = new ArrayList<>();
    public List<MediaDevice> videoInput2List = new ArrayList<>();

    public MutableLiveData<Boolean> finished = new MutableLiveData<>();
    /**
     * Starts at 1 and is overwritten only by an enumeration reply; the setters send it but never
     * assign it.
     */
    public int videoMode = 1;
    public boolean swapVideo = false;

    @Inject
    public SettingsViewModel(Drone drone) {
        this.drone = drone;
    }

    /**
     * Returns at once; the result arrives later as an EnumerateDevicesEvent handled below.
     */
    public void enumerateDevices() {
        EnumerateDevicesRequest request = new EnumerateDevicesRequest();
        drone.publish(request);
    }

    /**
     * Example: if the last reply had audio output "spk" and no video input, setAudioInput("mic2")
     * sends audio input "mic2", audio output "spk", video input null, and the stored second
     * camera, mode and swap flag.
     */
    public void setAudioInput(String deviceId) {
        setDevices(deviceId, getIdOrNull(audioOutput.getValue()), getIdOrNull(videoInput.getValue()), getIdOrNull(videoInput2.getValue()), videoMode, swapVideo);
    }

    public void setAudioOutput(String deviceId) {
        setDevices(getIdOrNull(audioInput.getValue()), deviceId, getIdOrNull(videoInput.getValue()), getIdOrNull(videoInput2.getValue()), videoMode, swapVideo);
    }

    public void setVideoInput(String deviceId) {
        setDevices(getIdOrNull(audioInput.getValue()), getIdOrNull(audioOutput.getValue()), deviceId, getIdOrNull(videoInput2.getValue()), videoMode, swapVideo);
    }

    public void setVideoInput2(String deviceId) {
        setDevices(getIdOrNull(audioInput.getValue()), getIdOrNull(audioOutput.getValue()), getIdOrNull(videoInput.getValue()), deviceId, videoMode, swapVideo);
    }

    /**
     * The parameter shadows the field, so the new mode is only sent; the field keeps the old mode
     * until the next enumeration reply.
     */
    public void setVideoMode(int videoMode) {
        setDevices(getIdOrNull(audioInput.getValue()), getIdOrNull(audioOutput.getValue()), getIdOrNull(videoInput.getValue()), getIdOrNull(videoInput2.getValue()), videoMode, swapVideo);
    }

    public void setSwapVideo(boolean swapVideo) {
        setDevices(getIdOrNull(audioInput.getValue()), getIdOrNull(audioOutput.getValue()), getIdOrNull(videoInput.getValue()), getIdOrNull(videoInput2.getValue()), videoMode, swapVideo);
    }

    /**
     * Builds one request holding the full configuration, so a single change never leaves the other
     * settings unspecified.
     */
    private void setDevices(String audioInput, String audioOutput, String videoInput, String videoInput2, int videoMode, boolean swapVideo) {
        SetDevicesRequest request = new SetDevicesRequest();
        request.setAudioInputId(audioInput);
        request.setAudioOutputId(audioOutput);
        request.setVideoInputId(videoInput);
        request.setVideoInputId2(videoInput2);
        request.setVideoMode(videoMode);
        request.setSwapVideo(swapVideo);
        drone.publish(request);
    }

    /**
     * Lets setters run before any enumeration reply, when the LiveData values are still null.
     */
    public String getIdOrNull(MediaDevice device) {
        if (device == null) {
            return null;
        }
        return device.getDeviceId();
    }

    /**
     * Each exit event only raises finished; the observing screen decides how to close.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeaveMeetingEvent event) {
        finished.postValue(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HostRemoveEvent event) {
        finished.postValue(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EndMeetingEvent event) {
        finished.postValue(true);
    }

    /**
     * postValue delivers the devices to observers on a later main-thread pass, so by then
     * videoMode, swapVideo and the refilled lists are already up to date.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnumerateDevicesEvent event) {
        audioInput.postValue(event.getEnumerateDevices().getCurrentAudioInput());
        audioOutput.postValue(event.getEnumerateDevices().getCurrentAudioOutput());
        videoInput.postValue(event.getEnumerateDevices().getCurrentVideoInput());
        videoInput2.postValue(event.getEnumerateDevices().getCurrentVideoInput2());
        videoMode = event.getEnumerateDevices().getVideoMode();
        swapVideo = event.getEnumerateDevices().getSwapVideo();
        audioInputList.clear();
        audioInputList.addAll(event.getEnumerateDevices().getAvailableDevices().getAudioInput());
        audioOutputList.clear();
        audioOutputList.addAll(event.getEnumerateDevices().getAvailableDevices().getAudioOutput());
        videoInputList.clear();
        videoInputList.addAll(event.getEnumerateDevices().getAvailableDevices().getVideoInput());
        videoInput2List.clear();
        videoInput2List.addAll(event.getEnumerateDevices().getAvailableDevices().getVideoInput2());
    }

    /**
     * The endpoint's acknowledgement does not carry the new state here, so the state is fetched
     * again with a fresh enumeration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetDevicesEvent event) {
        CLog.d("SettingsViewModel SetDevicesEvent");
        enumerateDevices();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackToConferenceEvent event) {
        finished.postValue(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MakeAttendeeEvent event) {
        finished.postValue(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HostEndAllEvent event) {
        finished.postValue(true);
    }
}
