/*
 * Settings screen for the signed-in profile and the endpoint's media devices. It shows the name,
 * username, avatar, start-muted switches and the selected microphone, speaker and cameras from the
 * view model's LiveData. It links to the profile, about and subscription screens, and offers
 * reboot and logout. Device rows open selection dialogs that pass a choice to the view model only
 * when it differs from the current one, and that can start or stop a device test. enumerateDevices
 * runs after all observers and listeners are set up.
 */
package app.velrania.controller.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.appcompat.widget.Toolbar;

import app.velrania.controller.R;
import app.velrania.controller.core.InjectableVMActivity;
import app.velrania.controller.databinding.ActivityProfileBinding;
import app.velrania.controller.mqtt.MediaDeviceType;
import app.velrania.controller.mqtt.model.MediaDevice;
import app.velrania.controller.ui.dialog.MultiCameraDialogFragment;
import app.velrania.controller.ui.dialog.SelectDeviceDialogFragment;
import app.velrania.controller.ui.listener.SelectCameraListener;
import app.velrania.controller.ui.listener.SelectDeviceListener;
import app.velrania.controller.ui.listener.TestDeviceListener;
import app.velrania.controller.util.Preference;
import app.velrania.controller.viewmodel.ProfileViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import javax.inject.Inject;

public class ProfileActivity extends InjectableVMActivity<ProfileViewModel, ActivityProfileBinding> {

    /**
     * Holds the dual-monitor setting, which this screen reads and writes directly rather than
     * through the view model.
     */
    @Inject
    Preference preference;

    /**
     * The open microphone or speaker dialog; both dialogs share this field, so dismissDialog
     * closes whichever was shown last.
     */
    private SelectDeviceDialogFragment selectDeviceDialogFragment;

    /**
     * Latest values of the two camera LiveData, kept so updateVideoInputText can build one label
     * from both.
     */
    private MediaDevice camera1, camera2;

    @Override
    public ActivityProfileBinding inflate(LayoutInflater inflater) {
        return ActivityProfileBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
        setupToolbar();
        setupSettings();
        viewModel.enumerateDevices();
    }

    private void setupViewModel() {
        viewModel = getInjectViewModel(ProfileViewModel.class);
        viewModel.name.observe(this, name -> binding.tvName.setText(name));
        viewModel.username.observe(this, username -> binding.tvUsername.setText(username));
        viewModel.avatarUrl.observe(this, avatarUrl -> {
            // An empty or null URL shows the default avatar; otherwise Glide loads the image
            // cropped to a circle.
            if (TextUtils.isEmpty(avatarUrl)) {
                binding.ivAvatar.setImageResource(R.drawable.ic_avatar_default);
            } else {
                Glide.with(this).load(avatarUrl).apply(RequestOptions.circleCropTransform()).into(binding.ivAvatar);
            }
        });
        // The switches read "join with microphone/camera on", so each is checked when not muted.
        viewModel.startAudioMuted.observe(this, muted -> binding.swAudio.setChecked(!muted));
        viewModel.startVideoMuted.observe(this, muted -> binding.swVideo.setChecked(!muted));
        // A null device shows an empty label.
        viewModel.audioInput.observe(this, device -> binding.tvMic.setText(device == null ? "" : device.getLabel()));
        viewModel.audioOutput.observe(this, device -> binding.tvSpeaker.setText(device == null ? "" : device.getLabel()));
        viewModel.videoInput.observe(this, device -> {
            camera1 = device;
            updateVideoInputText();
        });
        viewModel.videoInput2.observe(this, device -> {
            camera2 = device;
            updateVideoInputText();
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(R.string.settings);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void setupSettings() {
        binding.layoutProfile.setOnClickListener(v -> open(CreateProfileActivity.class));
        binding.layoutAbout.setOnClickListener(v -> open(AboutActivity.class));
        binding.layoutSubscription.setOnClickListener(v -> open(SubscriptionActivity.class));
        binding.layoutReboot.setOnClickListener(v -> viewModel.rebootEndpoint());
        binding.layoutLogout.setOnClickListener(v -> logout());

        // Click listeners, unlike checked-change listeners, do not fire when an observer sets the
        // switches, so only the user's toggles are saved.
        binding.swAudio.setOnClickListener(v -> saveStartMuted());
        binding.swVideo.setOnClickListener(v -> saveStartMuted());

        // The stored value is applied before the listener is attached, so setting the initial
        // state does not write it back.
        binding.dualMonitorSw.setChecked(preference.getDualMonitor());
        binding.dualMonitorSw.setOnCheckedChangeListener((buttonView, isChecked) -> preference.setDualMonitor(isChecked));

        binding.audioInputLayout.setOnClickListener(v -> showAudioInputDialog());
        binding.audioOutputLayout.setOnClickListener(v -> showAudioOutputDialog());
        binding.videoInputLayout.setOnClickListener(v -> showMultiCameraDialog());
    }

    private void saveStartMuted() {
        // Both flags are sent on every toggle, each the inverse of its switch, even when only one
        // switch changed.
        viewModel.saveEntitlement(!binding.swAudio.isChecked(), !binding.swVideo.isChecked());
    }

    // The dialogs pass on=true to stop a running test and on=false to start one. The device type
    // is sent as the MediaDeviceType ordinal, the status as 1 to start and 0 to stop.
    private TestDeviceListener testDeviceListener(MediaDeviceType type) {
        return (device, on) -> viewModel.testDevice(type.ordinal(), on ? 0 : 1);
    }

    private void open(Class<?> clazz) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        startActivity(intent);
    }

    /**
     * The view model unbinds and logs out before HomeActivity opens in a cleared task, which
     * leaves none of this session's screens on the back stack.
     */
    private void logout() {
        viewModel.unbind();
        viewModel.logout();
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(this, HomeActivity.class);
        startActivity(intent);
    }

    private void showAudioInputDialog() {
        // No dialog opens when there are no devices to choose from.
        if (viewModel.audioInputList.isEmpty()) {
            return;
        }
        SelectDeviceListener listener = selected -> {
            // The dialog is closed first. The device is then set only when its id differs from the
            // current one, and a null current device counts as different.
            dismissDialog();
            if (!selected.getDeviceId().equals(viewModel.getIdOrNull(viewModel.audioInput.getValue()))) {
                viewModel.setAudioInput(selected.getDeviceId());
            }
        };
        selectDeviceDialogFragment = new SelectDeviceDialogFragment(viewModel.audioInputList,
                viewModel.getIdOrNull(viewModel.audioInput.getValue()), getString(R.string.microphone), listener,
                testDeviceListener(MediaDeviceType.AUDIO_INPUT), MediaDeviceType.AUDIO_INPUT);
        selectDeviceDialogFragment.show(getSupportFragmentManager(), "SelectAudioInputDialogFragment");
    }

    private void showAudioOutputDialog() {
        if (viewModel.audioOutputList.isEmpty()) {
            return;
        }
        SelectDeviceListener listener = selected -> {
            dismissDialog();
            if (!selected.getDeviceId().equals(viewModel.getIdOrNull(viewModel.audioOutput.getValue()))) {
                viewModel.setAudioOutput(selected.getDeviceId());
            }
        };
        selectDeviceDialogFragment = new SelectDeviceDialogFragment(viewModel.audioOutputList,
                viewModel.getIdOrNull(viewModel.audioOutput.getValue()), getString(R.string.speaker), listener,
                testDeviceListener(MediaDeviceType.AUDIO_OUTPUT), MediaDeviceType.AUDIO_OUTPUT);
        selectDeviceDialogFragment.show(getSupportFragmentManager(), "SelectAudioOutputDialogFragment");
    }

    private void showMultiCameraDialog() {
        if (viewModel.videoInputList.isEmpty()) {
            return;
        }
        SelectCameraListener listener = new SelectCameraListener() {
            @Override
            public void onSelectCamera1(MediaDevice device) {
                // A null selection passes null on and always calls setVideoInput, because the null
                // check short-circuits the comparison.
                String id = device == null ? null : device.getDeviceId();
                if (id == null || !id.equals(viewModel.getIdOrNull(viewModel.videoInput.getValue()))) {
                    viewModel.setVideoInput(id);
                }
            }

            @Override
            public void onSelectCamera2(MediaDevice device) {
                String id = device == null ? null : device.getDeviceId();
                if (id == null || !id.equals(viewModel.getIdOrNull(viewModel.videoInput2.getValue()))) {
                    viewModel.setVideoInput2(id);
                }
            }

            @Override
            public void onSetVideoMode(int videoMode) {
                // Mode and swap are written only when they differ from the view model's current
                // fields.
                if (videoMode != viewModel.videoMode) {
                    viewModel.setVideoMode(videoMode);
                }
            }

            @Override
            public void onSetSwapVideo(boolean swapVideo) {
                if (swapVideo != viewModel.swapVideo) {
                    viewModel.setSwapVideo(swapVideo);
                }
            }
        };
        new MultiCameraDialogFragment(viewModel.videoInputList, viewModel.getIdOrNull(viewModel.videoInput.getValue()),
                viewModel.videoInput2List, viewModel.getIdOrNull(viewModel.videoInput2.getValue()), listener,
                testDeviceListener(MediaDeviceType.VIDEO_IUPUT), viewModel.videoMode, viewModel.swapVideo)
                .show(getSupportFragmentManager(), "MultiCameraDialogFragment");
    }

    /**
     * For example, camera1 A with camera2 null shows A's label, and two cameras with the same id
     * show camera2's label. Two different cameras show the count string with 2, and no cameras
     * show empty text.
     */
    private void updateVideoInputText() {
        if (camera1 == null && camera2 == null) {
            binding.tvVideoInput.setText("");
        } else if (camera2 == null) {
            binding.tvVideoInput.setText(camera1.getLabel());
        } else if (camera1 == null || camera1.getDeviceId().equals(camera2.getDeviceId())) {
            binding.tvVideoInput.setText(camera2.getLabel());
        } else {
            binding.tvVideoInput.setText(getString(R.string.account_camera_count, "2"));
        }
    }

    /**
     * The field is nulled after dismissing, so a second call does nothing.
     */
    private void dismissDialog() {
        if (selectDeviceDialogFragment != null) {
            selectDeviceDialogFragment.dismiss();
            selectDeviceDialogFragment = null;
        }
    }
}
