/*
 * Backs the profile screen. Account fields and media-device choices are held as LiveData; account
 * changes go to the account service through apiHandler, and device commands are published as
 * request objects on the drone. Device state comes back as bus events: enumerateDevices publishes
 * a request, and the EnumerateDevicesEvent handler refills the current selections and the option
 * lists. Each SetDevicesEvent starts a fresh enumeration. Every device setter resends the whole
 * set of selections, taking the unchanged ones from the last enumerated values.
 */
package app.velrania.controller.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.velrania.controller.api.AccountService;
import app.velrania.controller.api.request.BindRequest;
import app.velrania.controller.api.request.UpdateUserInfoRequest;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.core.EventBusViewModel;
import app.velrania.controller.data.Entitlement;
import app.velrania.controller.data.MeetingRoomRepository;
import app.velrania.controller.event.EnumerateDevicesEvent;
import app.velrania.controller.event.SetDevicesEvent;
import app.velrania.controller.event.UserProfileUpdatedEvent;
import app.velrania.controller.mqtt.Drone;
import app.velrania.controller.mqtt.model.MediaDevice;
import app.velrania.controller.mqtt.request.AccountInfoRequest;
import app.velrania.controller.mqtt.request.EnumerateDevicesRequest;
import app.velrania.controller.mqtt.request.RebootRequest;
import app.velrania.controller.mqtt.request.SetDevicesRequest;
import app.velrania.controller.mqtt.request.TestDeviceRequest;
import app.velrania.controller.util.ApiHandler;
import app.velrania.controller.util.CLog;
import app.velrania.controller.util.DevPreference;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileViewModel extends EventBusViewModel {
    public MutableLiveData<String> username = new MutableLiveData<>();
    public MutableLiveData<String> name = new MutableLiveData<>();
    public MutableLiveData<String> avatarUrl = new MutableLiveData<>();
    public MutableLiveData<MediaDevice> audioInput = new MutableLiveData<>();
    public MutableLiveData<MediaDevice> audioOutput = new MutableLiveData<>();
    public MutableLiveData<MediaDevice> videoInput = new MutableLiveData<>();
    public MutableLiveData<MediaDevice> videoInput2 = new MutableLiveData<>();
    public MutableLiveData<MediaDevice> screenSharing = new MutableLiveData<>();
    public MutableLiveData<Boolean> startAudioMuted = new MutableLiveData<>();
    public MutableLiveData<Boolean> startVideoMuted = new MutableLiveData<>();

    /**
     * Only the EnumerateDevicesEvent handler fills these lists. It clears and refills them in
     * place, so anyone holding one of these list references sees the new contents without reading
     * the field again.
     */
    public List<MediaDevice> audioInputList = new ArrayList<>();
    public List<MediaDevice> audioOutputList = new ArrayList<>();
    public List<MediaDevice> videoInputList = new ArrayList<>();
    public List<MediaDevice> videoInput2List = new ArrayList<>();
    public List<MediaDevice> screenSharingList = new ArrayList<>();

    /**
     * videoMode and swapVideo mirror the last enumeration and are resent unchanged by the other
     * device setters. setVideoMode and setSwapVideo send their argument but never write these
     * fields, which change only when the next enumeration arrives.
     */
    public int videoMode = 1;

    public boolean swapVideo = false;

    private final Authenticator authenticator;
    private final MeetingRoomRepository roomRepository;
    private final AccountService accountService;
    private final Drone drone;
    private final ApiHandler apiHandler;
    private final DevPreference devPreference;
    /**
     * Converts Entitlement to and from its JSON string form, both when saving the start-muted
     * policies and when reading them back.
     */
    private final Gson gson = new Gson();

    @Inject
    public ProfileViewModel(Authenticator authenticator, MeetingRoomRepository roomRepository, AccountService accountService, Drone drone, ApiHandler apiHandler, DevPreference devPreference) {
        this.authenticator = authenticator;
        this.roomRepository = roomRepository;
        this.accountService = accountService;
        this.drone = drone;
        this.apiHandler = apiHandler;
        this.devPreference = devPreference;
        // postValue delivers the value later on the main thread, so unlike name and avatarUrl,
        // username is not readable right after construction.
        username.postValue(authenticator.getAccountUsername());
        name.setValue(authenticator.getAccountName());
        avatarUrl.setValue(authenticator.getAccountAvatarUrl());
        // Seeds the two start-muted LiveData from the stored account entitlement; when that is
        // empty they stay unset, and the setters below read unset as false.
        setStartAVMuted(authenticator.getAccountEntitlement());
    }

    public void unbind() {
        // Unbinding is skipped when no private server is configured.
        if (TextUtils.isEmpty(devPreference.getPrivateServer())) {
            return;
        }

        BindRequest request = new BindRequest(drone.getAuthorization());
        apiHandler.handle(accountService.unbind(request),
                response -> {
                    CLog.w("ProfileViewModel unbind success");
                },
                (response) -> {
                    CLog.w("ProfileViewModel unbind error: " + response.getMessage());
                });
    }

    /**
     * Neither clear is awaited here, so the account-info request is published without waiting for
     * credentials or rooms to be cleared.
     */
    public void logout() {
        authenticator.clearCredentialAsync();
        publishAccountInfo();
        roomRepository.clearMeetingRoomsAsync();
    }

    /**
     * Only one policy changes per call, so the other comes from its current LiveData value, and
     * Boolean.TRUE.equals turns unset (null) into false. For example, with startVideoMuted never
     * set, setStartAudioMuted(true) saves audio true and video false.
     */
    public void setStartAudioMuted(Boolean audioMuted) {
        saveEntitlement(audioMuted, Boolean.TRUE.equals(startVideoMuted.getValue()));
    }

    public void setStartVideoMuted(Boolean videoMuted) {
        saveEntitlement(Boolean.TRUE.equals(startAudioMuted.getValue()), videoMuted);
    }

    /**
     * Both policies are sent together as one Entitlement JSON, with null for the request's other
     * two fields. Only a success callback is given, so the LiveData here changes only when the
     * update succeeds.
     */
    public void saveEntitlement(boolean audioMuted, boolean videoMuted) {
        Entitlement entitlement = new Entitlement();
        entitlement.setStartAudioMutedPolicy(audioMuted);
        entitlement.setStartVideoMutedPolicy(videoMuted);
        UpdateUserInfoRequest request = new UpdateUserInfoRequest(null, null, gson.toJson(entitlement));
        apiHandler.handle(accountService.updateUserInfo(request),
                account -> {
                    // The onEvent(UserProfileUpdatedEvent) handler below receives this too and
                    // refreshes name and avatar from the returned account.
                    EventBus.getDefault().post(new UserProfileUpdatedEvent(account));
                    setStartAVMuted(account.getEntitlement());
                });
    }

    /**
     * No result is returned here; the device list arrives later as an EnumerateDevicesEvent.
     */
    public void enumerateDevices() {
        EnumerateDevicesRequest request = new EnumerateDevicesRequest();

        drone.publish(request);
    }

    /**
     * Each setter below builds a complete SetDevicesRequest. The changed slot takes the argument
     * and every other slot takes the current selection's id, or null if nothing has been
     * enumerated yet. The LiveData is not changed here; it changes when the enumeration triggered
     * by SetDevicesEvent reports back.
     */
    public void setAudioInput(String audioInputId) {
        setDevices(audioInputId, getIdOrNull(audioOutput.getValue()), getIdOrNull(videoInput.getValue()), getIdOrNull(videoInput2.getValue()), videoMode, swapVideo);
    }

    public void setAudioOutput(String audioOutputId) {
        setDevices(getIdOrNull(audioInput.getValue()), audioOutputId, getIdOrNull(videoInput.getValue()), getIdOrNull(videoInput2.getValue()), videoMode, swapVideo);
    }

    public void setVideoInput(String videoInputId) {
        setDevices(getIdOrNull(audioInput.getValue()), getIdOrNull(audioOutput.getValue()), videoInputId, getIdOrNull(videoInput2.getValue()), videoMode, swapVideo);
    }

    public void setVideoInput2(String videoInputId2) {
        setDevices(getIdOrNull(audioInput.getValue()), getIdOrNull(audioOutput.getValue()), getIdOrNull(videoInput.getValue()), videoInputId2, videoMode, swapVideo);
    }

    /**
     * The parameter shadows the field, so the request carries the new mode while the field keeps
     * the old one until the next enumeration.
     */
    public void setVideoMode(int videoMode) {
        setDevices(getIdOrNull(audioInput.getValue()), getIdOrNull(audioOutput.getValue()), getIdOrNull(videoInput.getValue()), getIdOrNull(videoInput2.getValue()), videoMode, swapVideo);
    }

    /**
     * Same shadowing as setVideoMode: the argument is sent, but the field is left as it was.
     */
    public void setSwapVideo(boolean swapVideo) {
        setDevices(getIdOrNull(audioInput.getValue()), getIdOrNull(audioOutput.getValue()), getIdOrNull(videoInput.getValue()), getIdOrNull(videoInput2.getValue()), videoMode, swapVideo);
    }

    /**
     * Null-safe, so the setters can run before the first enumeration has filled a selection.
     */
    public String getIdOrNull(MediaDevice mediaDevice) {
        if (mediaDevice == null) {
            return null;
        }
        return mediaDevice.getDeviceId();
    }

    /**
     * deviceType and status go into the request as given, with no range check here.
     */
    public void testDevice(int deviceType, int status) {
        TestDeviceRequest request = new TestDeviceRequest();
        request.setDeviceType(deviceType);
        request.setStatus(status);

        drone.publish(request);
    }

    /**
     * All six values are always sent together, so no slot keeps a value that the request leaves
     * out.
     */
    private void setDevices(String audioInputId, String audioOutputId, String videoInputId, String videoInputId2, int videoMode, boolean swapVideo) {
        SetDevicesRequest request = new SetDevicesRequest();
        request.setAudioInputId(audioInputId);
        request.setAudioOutputId(audioOutputId);
        request.setVideoInputId(videoInputId);
        request.setVideoInputId2(videoInputId2);
        request.setVideoMode(videoMode);
        request.setSwapVideo(swapVideo);

        drone.publish(request);
    }

    /**
     * Fire-and-forget: this class has no handler for any reboot reply.
     */
    public void rebootEndpoint() {
        RebootRequest request = new RebootRequest();

        drone.publish(request);
    }

    /**
     * Runs on the main thread, which is why setValue is allowed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserProfileUpdatedEvent event) {
        name.setValue(event.getAccount().getName());
        avatarUrl.setValue(event.getAccount().getAvatarUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnumerateDevicesEvent event) {
        // The current selections use postValue, but videoMode, swapVideo and the lists change at
        // once. A LiveData observer fired by this update therefore already sees the refreshed
        // lists.
        audioInput.postValue(event.getEnumerateDevices().getCurrentAudioInput());
        audioOutput.postValue(event.getEnumerateDevices().getCurrentAudioOutput());
        videoInput.postValue(event.getEnumerateDevices().getCurrentVideoInput());
        videoInput2.postValue(event.getEnumerateDevices().getCurrentVideoInput2());
        videoMode = event.getEnumerateDevices().getVideoMode();
        swapVideo = event.getEnumerateDevices().getSwapVideo();

        // Clearing before addAll makes each enumeration replace the list contents rather than
        // append to them.
        audioInputList.clear();
        audioInputList.addAll(event.getEnumerateDevices().getAvailableDevices().getAudioInput());
        audioOutputList.clear();
        audioOutputList.addAll(event.getEnumerateDevices().getAvailableDevices().getAudioOutput());
        videoInputList.clear();
        videoInputList.addAll(event.getEnumerateDevices().getAvailableDevices().getVideoInput());
        videoInput2List.clear();
        videoInput2List.addAll(event.getEnumerateDevices().getAvailableDevices().getVideoInput2());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetDevicesEvent event) {
        CLog.d("ProfileViewModel SetDevicesEvent");
        // Re-enumerating after every device change makes the shown selections come from the
        // endpoint's own report, not from what was requested.
        enumerateDevices();
    }

    /**
     * Published during logout, right after credential clearing has been started.
     */
    private void publishAccountInfo() {
        AccountInfoRequest request = new AccountInfoRequest();
        drone.publish(request);
    }

    /**
     * The argument only decides whether parsing happens; the values are read from the
     * authenticator's stored entitlement JSON and posted to both LiveData.
     */
    private void setStartAVMuted(String entitlement) {
        if (!TextUtils.isEmpty(entitlement)) {
            Entitlement entitlementObj = gson.fromJson(authenticator.getAccountEntitlement(), Entitlement.class);
            startAudioMuted.postValue(entitlementObj.isStartAudioMutedPolicy());
            startVideoMuted.postValue(entitlementObj.isStartVideoMutedPolicy());
        }
    }
}
