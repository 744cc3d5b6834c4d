/*
 * Screen for a room's live transcript settings: turning transcription on or off, showing or hiding
 * it, picking its language, and opening the saved transcript. The room id from the launching
 * intent goes to TranscriptionViewModel, and the screen is then driven by observing its LiveData
 * fields. The two switches send user changes to the view model through stored listeners, and
 * observers push view-model state back into the switches. The view-transcript and language rows
 * open ChatActivity or a LanguageDialogFragment that shares this view model.
 */
package app.velrania.controller.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;

import app.velrania.controller.R;
import app.velrania.controller.core.InjectableVMActivity;
import app.velrania.controller.databinding.ActivityTranscriptionBinding;
import app.velrania.controller.ui.dialog.LanguageDialogFragment;
import app.velrania.controller.viewmodel.TranscriptionViewModel;

public class TranscriptionActivity extends InjectableVMActivity<TranscriptionViewModel, ActivityTranscriptionBinding> {

    private String roomId;

    /**
     * Kept as fields rather than inline lambdas so the observers below can detach and reattach the
     * same instance around setChecked.
     */
    private CompoundButton.OnCheckedChangeListener onListener = (compoundButton, isChecked) -> viewModel.toggleTranscript(isChecked);
    private CompoundButton.OnCheckedChangeListener showListener = (compoundButton, isChecked) -> viewModel.showTranscript(isChecked);

    @Override
    public ActivityTranscriptionBinding inflate(LayoutInflater inflater) {
        return ActivityTranscriptionBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViewModel must run first, because it assigns viewModel, which the listener lambdas
        // and all later steps use.
        setupViewModel();
        setupToolbar();
    }

    private void setupViewModel() {
        viewModel = getInjectViewModel(TranscriptionViewModel.class);
        if(getIntent()!= null){
            // If the extra is absent, roomId is null and is still passed on both to the view model
            // and later to ChatActivity.
            roomId = getIntent().getStringExtra("EXTRA_ROOM_ID");
            viewModel.setRoomId(roomId);
        }
        binding.viewSelectLanguage.setOnClickListener(view -> {
            showSelectLanguageDialog();
        });
        binding.viewViewTranscript.setOnClickListener(view -> {
            viewTranscription();
        });
        binding.swOn.setOnCheckedChangeListener(onListener);
        binding.swShow.setOnCheckedChangeListener(showListener);
        viewModel.finished.observe(this, finished -> {
            if(finished){
                finish();
            }
        });
        // Only hosts see the on/off row and the language picker; other users see neither.
        viewModel.isHost.observe(this, isHost -> {
            if(isHost){
                binding.viewOn.setVisibility(View.VISIBLE);
                binding.viewSelectLanguage.setVisibility(View.VISIBLE);
            } else {
                binding.viewOn.setVisibility(View.GONE);
                binding.viewSelectLanguage.setVisibility(View.GONE);
            }
        });
        viewModel.transcriptOn.observe(this, on -> {
            // Detach the listener so the programmatic update isn't sent back to the view model
            binding.swOn.setOnCheckedChangeListener(null);
            binding.swOn.setChecked(on);
            binding.swOn.setOnCheckedChangeListener(onListener);
            // The show/hide row appears only while transcription is on, and the label switches
            // between the turn-off and turn-on strings.
            if(on) {
                binding.viewShow.setVisibility(View.VISIBLE);
                binding.tvOn.setText(R.string.live_transcript_turnOff);
            } else {
                binding.viewShow.setVisibility(View.GONE);
                binding.tvOn.setText(R.string.live_transcript_turnOn);
            }
        });
        // With no transcript the row stays visible but is dimmed to half opacity and ignores taps.
        viewModel.hasTranscript.observe(this, has -> {
            if(has){
                binding.viewViewTranscript.setClickable(true);
                binding.viewViewTranscript.setAlpha(1);
            } else {
                binding.viewViewTranscript.setClickable(false);
                binding.viewViewTranscript.setAlpha(0.5f);
            }
        });
        viewModel.transcriptShow.observe(this, show -> {
            // Same detach, set, reattach order as for swOn, so a state pushed from the view model
            // does not call showTranscript again.
            binding.swShow.setOnCheckedChangeListener(null);
            binding.swShow.setChecked(show);
            binding.swShow.setOnCheckedChangeListener(showListener);
            if(show){
                binding.tvShow.setText(R.string.live_transcript_hide);
            } else {
                binding.tvShow.setText(R.string.live_transcript_show);
            }
        });
        viewModel.language.observe(this, language -> {
            binding.tvLanguage.setText(language.getLanguage());
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed with
        // setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.live_transcript_title));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void showSelectLanguageDialog() {
        // The dialog receives this activity's view model, so a language picked there reaches the
        // language LiveData observed above.
        LanguageDialogFragment breakoutRoomDialogFragment = new LanguageDialogFragment(viewModel);
        breakoutRoomDialogFragment.show(getSupportFragmentManager(),"BreakoutRoomDialogFragment");
    }

    /**
     * Opens ChatActivity for the same room with the transcript flag set, then closes this screen
     * so back does not return to it.
     */
    private void viewTranscription(){
        Intent intent = new Intent();
        intent.setClass(this, ChatActivity.class);
        intent.putExtra("EXTRA_ROOM_ID", roomId);
        intent.putExtra("EXTRA_GO_TRANSCRIPT", true);
        startActivity(intent);
        finish();
    }
}
