/*
 * Participant list for a meeting room, split into a waiting section above the main participant
 * section in one sectioned RecyclerView. The room id comes from the starting intent and is passed
 * to the view model. Changes to the participant list, the waiting list and the host flag all call
 * updateParticipants, which refreshes both sections, their headers and the host toolbar buttons. A
 * change of host status also dismisses any open host-action dialog. Host buttons mute everyone,
 * allow speaking, lower hands, clear spotlights and open host settings.
 */
package app.velrania.controller.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.velrania.controller.R;
import app.velrania.controller.core.InjectableVMActivity;
import app.velrania.controller.databinding.ActivityParticipantBinding;
import app.velrania.controller.mqtt.model.MutePolicy;
import app.velrania.controller.mqtt.model.Participant;
import app.velrania.controller.ui.dialog.MuteAllDialogFragment;
import app.velrania.controller.ui.view.ParticipantSection;
import app.velrania.controller.ui.view.WaitingParticipantSection;
import app.velrania.controller.viewmodel.ParticipantViewModel;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ParticipantActivity extends InjectableVMActivity<ParticipantViewModel, ActivityParticipantBinding> {

    /**
     * Host-action dialogs; hideAllAlertDialogs dismisses and nulls each non-null one whenever
     * isHost changes.
     */
    public AlertDialog assignHostDialog;
    public AlertDialog makeCohostDialog;
    public AlertDialog spotlightDialog;
    public AlertDialog replaceSpotlightDialog;
    public AlertDialog removeDialog;

    /**
     * Stays null when the intent or its EXTRA_ROOM_ID extra is absent; the same value is forwarded
     * to HostSettingsActivity.
     */
    private String roomId;

    private final SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
    private WaitingParticipantSection waitingParticipantSection;
    private ParticipantSection participantSection;

    @Override
    public ActivityParticipantBinding inflate(LayoutInflater inflater) {
        return ActivityParticipantBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
        setupToolbar();
    }

    private void setupViewModel() {
        viewModel = getInjectViewModel(ParticipantViewModel.class);

        waitingParticipantSection = new WaitingParticipantSection(this, viewModel);
        participantSection = new ParticipantSection(this, viewModel);
        // Sections are added in this order, so waiting participants are listed above the others.
        adapter.addSection(waitingParticipantSection);
        adapter.addSection(participantSection);
        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
        binding.recycle.setAdapter(adapter);

        if (getIntent() != null) {
            roomId = getIntent().getStringExtra("EXTRA_ROOM_ID");
            viewModel.setRoomId(roomId);
        }
        viewModel.participantList.observe(this, participants -> updateParticipants());
        viewModel.waitingParticipants.observe(this, participants -> updateParticipants());
        viewModel.finished.observe(this, finished -> {
            if (finished) {
                finish();
            }
        });
        viewModel.isHost.observe(this, isHost -> {
            // The more button, which opens host settings, is shown only to a host who is not in a
            // breakout room.
            if (isHost && !viewModel.isInBreakoutRoom()) {
                binding.ivMore.setVisibility(View.VISIBLE);
            } else {
                binding.ivMore.setVisibility(View.GONE);
            }
            // Dialogs are dismissed on every change of isHost, including a change to true, before
            // the list is redrawn for the new role.
            hideAllAlertDialogs();
            updateParticipants();
        });
        viewModel.muteAllSuccess.observe(this, success -> {
            if (success) {
                Toast.makeText(this, R.string.mute_all_success, Toast.LENGTH_SHORT).show();
            }
        });
        viewModel.unmuteAllSuccess.observe(this, success -> {
            if (success) {
                Toast.makeText(this, R.string.unmute_all_success, Toast.LENGTH_SHORT).show();
            }
        });
        binding.ivMore.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(this, HostSettingsActivity.class);
            intent.putExtra("EXTRA_ROOM_ID", roomId);
            startActivity(intent);
        });
        binding.ivMuteAll.setOnClickListener(view -> {
            MutePolicy mutePolicy = viewModel.mutePolicy.getValue();
            // The dialog starts with unmuting allowed when no policy is known yet or when the
            // policy allows audio to be unmuted. Its getAllowUnmute value at confirm time is what
            // muteAll receives.
            MuteAllDialogFragment fragment = new MuteAllDialogFragment(mutePolicy == null || mutePolicy.getAllowAudioUnmuted());
            fragment.setOnConfirmListener(v -> {
                viewModel.muteAll(fragment.getAllowUnmute());
                fragment.dismiss();
            });
            fragment.show(getSupportFragmentManager(), "MuteAllDialogFragment");
        });
        binding.ivAllowSpeak.setOnClickListener(view -> viewModel.unmuteAll());
        binding.ivLowerHands.setOnClickListener(view -> viewModel.lowerAllHands());
        binding.ivRemoveSpotlights.setOnClickListener(view -> viewModel.removeSpotlights());
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.participants));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void updateParticipants() {
        // A null host flag counts as not host and a null participant list as empty, so the
        // counting loop below never sees null.
        boolean isHost = viewModel.isHost.getValue() != null && viewModel.isHost.getValue();
        List<Participant> participants = viewModel.participantList.getValue();
        if (participants == null) {
            participants = new ArrayList<>();
        }
        // The waiting list is passed on as is and may be null.
        waitingParticipantSection.setParticipants(viewModel.waitingParticipants.getValue());
        participantSection.setData(participants, isHost);

        // Both headers show only while someone waits, so a plain list has no headers.
        boolean hasWaiting = waitingParticipantSection.getContentItemsTotal() > 0;
        waitingParticipantSection.setHasHeader(hasWaiting);
        participantSection.setHasHeader(hasWaiting);
        // The whole adapter is refreshed because section contents and header flags may both have
        // changed; the participant section's dialog is updated only after this refresh.
        adapter.notifyDataSetChanged();
        participantSection.updateDialog();

        int spotlightCount = 0;
        int raiseCount = 0;
        // These counts drive the two conditional host buttons. For example, a host with two
        // spotlighted participants and no raised hands sees the remove-spotlights button but not
        // the lower-hands button.
        for (Participant participant : participants) {
            if (participant.getSpotlight()) {
                spotlightCount++;
            }
            if (participant.getRaise()) {
                raiseCount++;
            }
        }
        // Every host button is hidden for a non-host, whatever the counts are.
        binding.muteLayout.setVisibility(isHost ? View.VISIBLE : View.GONE);
        binding.ivAllowSpeak.setVisibility(isHost ? View.VISIBLE : View.GONE);
        binding.ivRemoveSpotlights.setVisibility(isHost && spotlightCount > 0 ? View.VISIBLE : View.GONE);
        binding.ivLowerHands.setVisibility(isHost && raiseCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Each dialog is set to null after it is dismissed, so a later call skips it.
     */
    private void hideAllAlertDialogs() {
        if (assignHostDialog != null) {
            assignHostDialog.dismiss();
            assignHostDialog = null;
        }
        if (makeCohostDialog != null) {
            makeCohostDialog.dismiss();
            makeCohostDialog = null;
        }
        if (spotlightDialog != null) {
            spotlightDialog.dismiss();
            spotlightDialog = null;
        }
        if (replaceSpotlightDialog != null) {
            replaceSpotlightDialog.dismiss();
            replaceSpotlightDialog = null;
        }
        if (removeDialog != null) {
            removeDialog.dismiss();
            removeDialog = null;
        }
    }
}
