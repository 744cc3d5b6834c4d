/*
 * Lets the user choose whether all members or only the host may record in a room. The room id from
 * the launching intent is handed to the view model. The two option rows call
 * setAllowMemberRecording, and the view model's allowMemberRecording value decides which check
 * mark is shown, so the screen follows the view model rather than the tap itself. The activity
 * closes itself when the view model's finished value turns true.
 */
package app.velrania.controller.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.velrania.controller.R;
import app.velrania.controller.core.InjectableVMActivity;
import app.velrania.controller.databinding.ActivityRecordingPermissionBinding;
import app.velrania.controller.viewmodel.RecordingPermissionViewModel;

public class RecordingPermissionActivity extends InjectableVMActivity<RecordingPermissionViewModel, ActivityRecordingPermissionBinding> {

    @Override
    public ActivityRecordingPermissionBinding inflate(LayoutInflater inflater) {
        return ActivityRecordingPermissionBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViewModel runs before setupToolbar because it assigns viewModel, which every
        // observer and click listener below depends on.
        setupViewModel();
        setupToolbar();
    }

    private void setupViewModel() {
        viewModel = getInjectViewModel(RecordingPermissionViewModel.class);
        if (getIntent() != null) {
            // getStringExtra returns null when the "EXTRA_ROOM_ID" extra is absent, so setRoomId
            // can receive null.
            String roomId = getIntent().getStringExtra("EXTRA_ROOM_ID");
            viewModel.setRoomId(roomId);
        }
        viewModel.allowMemberRecording.observe(this, isAllowMember -> {
            // Exactly one check mark is visible at a time: true marks the all-members row, false
            // marks the host row.
            if (isAllowMember) {
                binding.ivAllSelected.setVisibility(View.VISIBLE);
                binding.ivHostSelected.setVisibility(View.GONE);
            } else {
                binding.ivAllSelected.setVisibility(View.GONE);
                binding.ivHostSelected.setVisibility(View.VISIBLE);
            }
        });
        binding.layoutAll.setOnClickListener(v -> {
            viewModel.setAllowMemberRecording(true);
        });

        binding.layoutHost.setOnClickListener(v -> {
            viewModel.setAllowMemberRecording(false);
        });
        viewModel.finished.observe(this, isFinish -> {
            if (isFinish) {
                finish();
            }
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.recordingPermissions));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
