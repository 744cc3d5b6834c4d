/*
 * Shows and changes the selected microphone, speaker and up to two cameras, plus the video mode
 * and swap flag. onCreate wires observers to the view model's LiveData values and then asks it to
 * enumerate devices, and those values fill the row labels. Each row opens a dialog built from the
 * view model's device lists and current ids. The dialog callbacks compare the choice with the
 * current value and call a view model setter only on a change, so the labels update through the
 * observers rather than from the dialogs.
 */
package app.velrania.controller.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.widget.Toolbar;

import app.velrania.controller.R;
import app.velrania.controller.core.InjectableVMActivity;
import app.velrania.controller.databinding.ActivitySettingsBinding;
import app.velrania.controller.mqtt.model.MediaDevice;
import app.velrania.controller.ui.dialog.MultiCameraDialogFragment;
import app.velrania.controller.ui.dialog.SelectDeviceDialogFragment;
import app.velrania.controller.ui.listener.SelectCameraListener;
import app.velrania.controller.ui.listener.SelectDeviceListener;
import app.velrania.controller.viewmodel.SettingsViewModel;

public class SettingsActivity extends InjectableVMActivity<SettingsViewModel, ActivitySettingsBinding> {

    /**
     * Holds the open audio dialog, which is shared by the microphone and speaker rows;
     * dismissDialog closes it and clears the field.
     */
    private SelectDeviceDialogFragment selectDeviceDialogFragment;

    private MultiCameraDialogFragment multiCameraDialogFragment;

    /**
     * Last values received from videoInput and videoInput2. Both are kept so that
     * updateVideoInputText can combine them whichever of the two changes.
     */
    private MediaDevice camera1, camera2;

    @Override
    public ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return ActivitySettingsBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
        setupToolbar();
        // Runs after setupViewModel, which assigns viewModel and registers the observers that
        // display the devices it reports.
        viewModel.enumerateDevices();
    }

    private void setupViewModel() {
        viewModel = getInjectViewModel(SettingsViewModel.class);
        viewModel.finished.observe(this, isFinish -> {
            if (isFinish) {
                finish();
            }
        });
        viewModel.audioInput.observe(this, this::onAudioInputChanged);
        viewModel.audioOutput.observe(this, this::onAudioOutputChanged);
        viewModel.videoInput.observe(this, mediaDevice -> {
            camera1 = mediaDevice;
            updateVideoInputText();
        });
        viewModel.videoInput2.observe(this, mediaDevice -> {
            camera2 = mediaDevice;
            updateVideoInputText();
        });
        binding.audioInputLayout.setOnClickListener(v -> showAudioInputDialog());

        binding.audioOutputLayout.setOnClickListener(v -> showAudioOutputDialog());

        binding.videoInputLayout.setOnClickListener(v -> showMultiCameraDialog());

    }

    private void onAudioInputChanged(MediaDevice mediaDevice) {
        binding.tvMic.setText(mediaDevice.getLabel());
    }

    private void onAudioOutputChanged(MediaDevice mediaDevice) {
        binding.tvSpeaker.setText(mediaDevice.getLabel());
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.settings));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void showAudioInputDialog() {
        // With no devices listed, tapping the row does nothing.
        if (viewModel.audioInputList == null || viewModel.audioInputList.isEmpty()) {
            return;
        }

        SelectDeviceListener listener = selected -> {
            // The dialog is closed before the comparison, so picking the device that is already
            // selected just closes it without calling setAudioInput.
            dismissDialog();
            if (selected.getDeviceId().equals(viewModel.getIdOrNull(viewModel.audioInput.getValue()))) {
                return;
            }

            viewModel.setAudioInput(selected.getDeviceId());
        };

        // The dialog gets the device list and the current id, obtained through getIdOrNull on the
        // current value, so it can mark the present selection.
        selectDeviceDialogFragment = new SelectDeviceDialogFragment(viewModel.audioInputList, viewModel.getIdOrNull(viewModel.audioInput.getValue()), getResources().getString(R.string.microphone), listener);
        selectDeviceDialogFragment.show(getSupportFragmentManager(), "SelectAudioInputDialogFragment");
    }

    private void showAudioOutputDialog() {
        if (viewModel.audioOutputList == null || viewModel.audioOutputList.isEmpty()) {
            return;
        }

        SelectDeviceListener listener = selected -> {
            dismissDialog();
            if (selected.getDeviceId().equals(viewModel.getIdOrNull(viewModel.audioOutput.getValue()))) {
                return;
            }

            viewModel.setAudioOutput(selected.getDeviceId());
        };

        selectDeviceDialogFragment = new SelectDeviceDialogFragment(viewModel.audioOutputList, viewModel.getIdOrNull(viewModel.audioOutput.getValue()), getResources().getString(R.string.speaker), listener);
        selectDeviceDialogFragment.show(getSupportFragmentManager(), "SelectAudioOutputDialogFragment");
    }

    private void showMultiCameraDialog() {
        if (viewModel.videoInputList == null || viewModel.videoInputList.isEmpty()) {
            return;
        }
        SelectCameraListener listener = new SelectCameraListener() {

            @Override
            public void onSelectCamera1(MediaDevice mediaDevice) {
                // A null choice clears camera 1 through setVideoInput(null) and skips the id
                // comparison.
                if (mediaDevice == null) {
                    viewModel.setVideoInput(null);
                    return;
                }

                if (mediaDevice.getDeviceId().equals(viewModel.getIdOrNull(viewModel.videoInput.getValue()))) {
                    return;
                }

                viewModel.setVideoInput(mediaDevice.getDeviceId());
            }

            @Override
            public void onSelectCamera2(MediaDevice mediaDevice) {
                if (mediaDevice == null) {
                    viewModel.setVideoInput2(null);
                    return;
                }

                if (mediaDevice.getDeviceId().equals(viewModel.getIdOrNull(viewModel.videoInput2.getValue()))) {
                    return;
                }

                viewModel.setVideoInput2(mediaDevice.getDeviceId());
            }

            @Override
            public void onSetVideoMode(int videoMode) {
                // The mode and swap callbacks skip the setter when the value equals the one the
                // view model already holds.
                if (videoMode == viewModel.videoMode) {
                    return;
                }
                viewModel.setVideoMode(videoMode);
            }

            @Override
            public void onSetSwapVideo(boolean swapVideo) {
                if (swapVideo == viewModel.swapVideo) {
                    return;
                }
                viewModel.setSwapVideo(swapVideo);
            }
        };

        // Camera 2 draws its choices from videoInput2List, separate from videoInputList. The
        // dialog also receives the current videoMode and swapVideo so it opens with them set.
        // Unlike the audio dialog, this one is not dismissed by the listener.
        multiCameraDialogFragment = new MultiCameraDialogFragment(viewModel.videoInputList, viewModel.getIdOrNull(viewModel.videoInput.getValue()), viewModel.videoInput2List, viewModel.getIdOrNull(viewModel.videoInput2.getValue()), listener, null, viewModel.videoMode, viewModel.swapVideo);
        multiCameraDialogFragment.show(getSupportFragmentManager(), "MultiCameraDialogFragment");
    }

    private void updateVideoInputText() {
        // Example: camera1 labeled A with camera2 null shows A; both cameras with the same device
        // id show that one label; two different ids show the account_camera_count string; both
        // null show empty text.
        if (camera1 == null && camera2 == null) {
            binding.tvVideoInput.setText("");
        } else if (camera1 != null && camera2 == null) {
            binding.tvVideoInput.setText(camera1.getLabel());
        } else if (camera1 == null) {
            binding.tvVideoInput.setText(camera2.getLabel());
        } else if (camera1.getDeviceId().equals(camera2.getDeviceId())) {
            binding.tvVideoInput.setText(camera1.getLabel());
        } else {
            // Formats the string resource with the text "2" as its argument.
            binding.tvVideoInput.setText(getString(R.string.account_camera_count, "2"));
        }

    }

    private void dismissDialog() {
        // Does nothing when no audio dialog is open. Clearing the field afterwards makes a second
        // call a no-op.
        if (selectDeviceDialogFragment == null) {
            return;
        }
        selectDeviceDialogFragment.dismiss();
        selectDeviceDialogFragment = null;
    }
}
