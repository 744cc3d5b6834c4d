/*
 * Lets a host change meeting settings and mirrors the current values held by HostSettingsViewModel
 * into the screen's switches and labels. The room id comes from the launching intent and is handed
 * to the view model before any observer is registered. Values flow in through LiveData observers
 * and flow back out through switch listeners and click handlers that call the view model's
 * setters. The screen closes itself when the user stops being host or when the view model reports
 * it is finished.
 */
package app.velrania.controller.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.velrania.controller.R;
import app.velrania.controller.core.InjectableVMActivity;
import app.velrania.controller.databinding.ActivityHostSettingsBinding;
import app.velrania.controller.ui.dialog.CommonDialogFragment;
import app.velrania.controller.viewmodel.HostSettingsViewModel;

public class HostSettingsActivity extends InjectableVMActivity<HostSettingsViewModel, ActivityHostSettingsBinding> {

    /**
     * Room id taken from the intent extra, kept so it can be forwarded to the recording-permission
     * screen; stays null if the intent carries no extra.
     */
    private String roomId;

    @Override
    public ActivityHostSettingsBinding inflate(LayoutInflater layoutInflater) {
        return ActivityHostSettingsBinding.inflate(layoutInflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
        setupToolbar();
    }

    private void setupViewModel() {
        // The view model must exist before the observers below are attached.
        viewModel = getInjectViewModel(HostSettingsViewModel.class);
        // Without an intent, setRoomId is never called and roomId stays null.
        if (getIntent() != null) {
            roomId = getIntent().getStringExtra("EXTRA_ROOM_ID");
            viewModel.setRoomId(roomId);
        }
        // A non-host is sent out of this screen as soon as the view model reports the role,
        // including on the first value delivered.
        viewModel.isHost.observe(this, isHost -> {
            if (!isHost) finish();
        });
        // The meeting lock row is hidden inside a breakout room, so its switch cannot be used
        // there.
        if (viewModel.isInBreakoutRoom()) {
            binding.layoutLock.setVisibility(View.GONE);
        }
        // Listeners are detached while syncing switch state so the update is not sent back
        viewModel.watermark.observe(this, isOn -> {
            // Without this detach, setChecked would fire watermarkListener and call setWatermark
            // with the value that was just received.
            binding.swScreenWatermark.setOnCheckedChangeListener(null);
            binding.swScreenWatermark.setChecked(isOn);
            binding.swScreenWatermark.setOnCheckedChangeListener(watermarkListener);
        });
        viewModel.onlyHostShare.observe(this, isOn -> {
            binding.swShareScreen.setOnCheckedChangeListener(null);
            binding.swShareScreen.setChecked(isOn);
            binding.swShareScreen.setOnCheckedChangeListener(hostShareListener);
        });
        viewModel.meetingLock.observe(this, isOn -> {
            // Detaching here also keeps a remote unlock from opening the unlock confirmation
            // dialog in meetingLockListener.
            binding.swMeetingLock.setOnCheckedChangeListener(null);
            binding.swMeetingLock.setChecked(isOn);
            binding.swMeetingLock.setOnCheckedChangeListener(meetingLockListener);
        });
        viewModel.mutePolicy.observe(this, policy -> {
            // The two mute switches use click listeners rather than checked-change listeners, so
            // setting them here never writes back to the view model.
            binding.swMuteEntry.setChecked(policy.getStartAudioMuted());
            binding.swAllowUnmute.setChecked(policy.getAllowAudioUnmuted());
        });
        viewModel.allowMemberRecording.observe(this, allow -> {
            if (allow) {
                binding.tvRecordingPermissions.setText(R.string.allParticipantsCanRecord);
            } else {
                binding.tvRecordingPermissions.setText(R.string.onlyHostsCanRecord);
            }
        });
        viewModel.finished.observe(this, finished -> {
            if (finished) {
                finish();
            }
        });
        // The click arrives after the switch has already toggled, so isChecked is the new state.
        // Turning it on reverts it to off and applies it only when the dialog is confirmed.
        // Turning it off applies immediately.
        binding.swMuteEntry.setOnClickListener(v -> {
            if (binding.swMuteEntry.isChecked()) {
                binding.swMuteEntry.setChecked(false);
                CommonDialogFragment dialogFragment = new CommonDialogFragment();
                dialogFragment.setTitle(getResources().getString(R.string.mute_on_entry));
                dialogFragment.setContent(getResources().getString(R.string.mute_on_entry_desc));
                dialogFragment.setOnConfirmListener(v1 -> {
                    viewModel.setMuteOnEntry(true);
                    dialogFragment.dismiss();
                    binding.swMuteEntry.setChecked(true);
                });
                dialogFragment.show(getSupportFragmentManager(), "MuteOnEntryDialogFragment");
            } else {
                viewModel.setMuteOnEntry(false);
            }
        });
        // Unlike mute on entry, allow-unmute is applied at once with no confirmation.
        binding.swAllowUnmute.setOnClickListener(v -> viewModel.setAllowUnmute(binding.swAllowUnmute.isChecked()));
        // The label set by the allowMemberRecording observer only displays the current value; it
        // is changed on the next screen, which gets the same room id.
        binding.layoutRecordingPermissions.setOnClickListener(v -> {
            Intent intent = new Intent(HostSettingsActivity.this, RecordingPermissionActivity.class);
            intent.putExtra("EXTRA_ROOM_ID", roomId);
            startActivity(intent);
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.settings));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Attached only inside the observers above, so these switches send nothing until the first
     * value has arrived.
     */
    private final CompoundButton.OnCheckedChangeListener watermarkListener = (buttonView, isChecked)
            -> viewModel.setWatermark(isChecked);

    private final CompoundButton.OnCheckedChangeListener hostShareListener = (buttonView, isChecked)
            -> viewModel.setHostShare(isChecked);

    /**
     * Unlocking needs confirmation, and the dialog is not cancelable, so one of its buttons must
     * be pressed. Cancel re-checks the switch, which fires this listener again with true and calls
     * setMeetingLock(true). Locking applies immediately.
     */
    private final CompoundButton.OnCheckedChangeListener meetingLockListener = (buttonView, isChecked) -> {
        if (!isChecked) {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle(R.string.account_meetingLock_alert_title);
            dialog.setCancelable(false);
            dialog.setMessage(getString(R.string.account_meetingLock_alert_message));
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), (dialog1, which)
                    -> binding.swMeetingLock.setChecked(true));
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), (dialog1, which)
                    -> viewModel.setMeetingLock(false));
            dialog.show();
        } else {
            viewModel.setMeetingLock(true);
        }
    };
}
