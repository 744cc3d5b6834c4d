/*
 * Takes a meeting ID that the user types or picks from a history dropdown, keeps it formatted
 * while typing, and enables joining only for a complete ID. A join click asks the view model for
 * room info. The returned room either opens a password dialog or goes straight to an entry check,
 * and a successful check launches ConferenceActivity and closes this screen. The fields keyword
 * and dialog are shared between the text watcher, the observers and the dialog callbacks.
 */
package app.velrania.controller.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.velrania.controller.R;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.core.InjectableVMActivity;
import app.velrania.controller.databinding.ActivityJoinMeetingBinding;
import app.velrania.controller.ui.adapter.MeetingItemFilterAdapter;
import app.velrania.controller.ui.dialog.JoinPasswordDialogFragment;
import app.velrania.controller.util.StringUtils;
import app.velrania.controller.viewmodel.JoinMeetingViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

public class JoinMeetingActivity extends InjectableVMActivity<JoinMeetingViewModel, ActivityJoinMeetingBinding> {

    /**
     * Set through JoinMeetingActivity_MembersInjector, then handed to the history adapter.
     */
    @Inject
    Authenticator authenticator;
    /**
     * At most one password dialog exists. It is null when none is shown and cleared on cancel or
     * on successful entry.
     */
    JoinPasswordDialogFragment dialog;
    /**
     * Unformatted ID from the latest text change; onJoinClick reads the view directly instead of
     * this field.
     */
    private String keyword;

    @Override
    public ActivityJoinMeetingBinding inflate(LayoutInflater layoutInflater) {
        return ActivityJoinMeetingBinding.inflate(layoutInflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
        setupToolbar();
        // Attached after setup so the first edit finds the observers in place; removed again in
        // onDestroy.
        binding.tvId.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.tvId.removeTextChangedListener(textWatcher);
    }

    private void setupViewModel() {
        viewModel = getInjectViewModel(JoinMeetingViewModel.class);
        binding.btnJoin.setOnClickListener(v -> onJoinClick());
        viewModel.histories.observe(this, histories -> {
            // Copies the history into a new list for each update and replaces the adapter rather
            // than updating it.
            ArrayList list = new ArrayList<>(histories);
            binding.tvId.setAdapter(new MeetingItemFilterAdapter(this, list, authenticator));
        });
        // The dropdown opens on focus and on tap, so history shows without typing.
        binding.tvId.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) binding.tvId.showDropDown();
        });
        binding.tvId.setOnClickListener(v -> binding.tvId.showDropDown());
        viewModel.roomInfoError.observe(this, error -> {
            if (TextUtils.isEmpty(error)) {
                binding.tvError.setVisibility(View.GONE);
            } else {
                binding.tvError.setVisibility(View.VISIBLE);
                binding.tvError.setText(error);
            }
        });
        viewModel.meetingRoom.observe(this, meetingRoom -> {
            // shouldShowPassword decides whether a password is needed before the entry check.
            if (viewModel.shouldShowPassword(meetingRoom)) {
                showPasswordDialog(meetingRoom.getId());
            } else {
                viewModel.roomEnterCheck(meetingRoom);
            }
        });
        // A webinar uses the typed keyword as the room id, not an id from the response, and adds
        // the view-webinar flag.
        viewModel.webinarEnterCheck.observe(this, response -> {
            // The dialog is dismissed only if it is still attached to this activity.
            if (dialog != null && dialog.getActivity() == JoinMeetingActivity.this) {
                dialog.dismiss();
                dialog = null;
            }
            Intent intent = new Intent();
            intent.setClass(JoinMeetingActivity.this, ConferenceActivity.class);
            intent.putExtra("EXTRA_ROOM_ID", keyword);
            intent.putExtra("EXTRA_VIEW_WEBINAR", true);
            startActivity(intent);
            finish();
        });
        // Regular rooms take the id from the response's room.
        viewModel.roomEnterCheck.observe(this, response -> {
            if (dialog != null && dialog.getActivity() == JoinMeetingActivity.this) {
                dialog.dismiss();
                dialog = null;
            }
            Intent intent = new Intent();
            intent.setClass(JoinMeetingActivity.this, ConferenceActivity.class);
            intent.putExtra("EXTRA_ROOM_ID", response.getRoom().getId());
            startActivity(intent);
            finish();
        });
        viewModel.roomEnterError.observe(this, response -> {
            // A failed entry re-enables the join button only if the keyword is still 10
            // characters, and re-enables the dialog's confirm button so the user can retry.
            binding.btnJoin.setEnabled(keyword.length() == 10 ? true : false);
            if (dialog != null && dialog.getActivity() == JoinMeetingActivity.this) {
                dialog.setBtEnable(true);
                dialog.setError(response.getMessage());
            }
        });
        // The emitted value is a room id. An empty one is ignored; otherwise an open dialog shows
        // the error, or a new dialog is opened for that room.
        viewModel.passwordError.observe(this, roomId -> {
            binding.btnJoin.setEnabled(keyword.length() == 10 ? true : false);
            if (!TextUtils.isEmpty(roomId)) {
                if (dialog != null) {
                    dialog.setBtEnable(true);
                    dialog.setError("Invalid password");
                } else {
                    showPasswordDialog(roomId);
                }
            }
        });
        // Requested after every observer is registered, so the result reaches the adapter.
        viewModel.getHistories();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(null);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * An existing dialog is reset, not replaced, so it keeps the roomId captured when it was
     * created. Confirm disables its button until roomEnterError or passwordError re-enables it.
     */
    private void showPasswordDialog(String roomId) {
        if (dialog == null) {
            dialog = new JoinPasswordDialogFragment();
            dialog.setOnConfirmListener(v -> {
                dialog.setBtEnable(false);
                viewModel.roomEnterCheck(roomId, dialog.getPassword());
            });
            dialog.setOnCancelListener(v -> {
                dialog.dismiss();
                dialog = null;
                binding.btnJoin.setEnabled(keyword.length() == 10 ? true : false);
            });
            dialog.show(getSupportFragmentManager(), "JoinPasswordFragment");
        } else {
            dialog.reset();
        }
    }

    private void onJoinClick() {
        // Disabled until an observer re-enables it, to avoid duplicate requests.
        binding.btnJoin.setEnabled(false);
        // This local shadows the field; it is trimmed and unformatted again before the lookup.
        String keyword = binding.tvId.getText().toString().trim();
        keyword = StringUtils.unformatMeetingId(keyword);
        viewModel.getRoomInfo(keyword);
    }

    /**
     * Clears any shown error, then rewrites the field with the formatted ID. The watcher is
     * removed first because setText would otherwise call back into this method.
     */
    private void onKeywordChange(String text) {
        viewModel.roomInfoError.postValue(null);
        binding.tvId.removeTextChangedListener(textWatcher);
        int selection = binding.tvId.getSelectionStart();
        String oldKeyword = keyword;
        if (!TextUtils.isEmpty(text)) {
            keyword = StringUtils.unformatMeetingId(text);
            text = StringUtils.formatMeetingId(keyword);
            binding.tvId.setText(text);
            boolean flag = false;
            // When the previous keyword was empty, as with the first character or a paste into an
            // empty field, the cursor goes to the end.
            if (TextUtils.isEmpty(oldKeyword)) {
                flag = true;
            } else if (oldKeyword.length() < keyword.length() && (selection == 4 || selection == 8)) {
                // Move the cursor past the separator inserted by formatting
                selection += 1;
            }
            // Clamps a cursor position that no longer fits, for example after a deletion that
            // shortened the formatted text.
            if (selection > text.length()) {
                selection = text.length();
            }
            if (flag) {
                binding.tvId.setSelection(text.length());
            } else {
                binding.tvId.setSelection(selection);
            }
        } else {
            // Empty text stores the empty string, so the length check below disables joining.
            keyword = text;
        }
        // Join is enabled only when the unformatted ID is exactly 10 characters.
        binding.btnJoin.setEnabled(keyword.length() == 10 ? true : false);
        binding.tvId.addTextChangedListener(textWatcher);
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // This is the only watcher callback that acts, so each edit is handled once it has
            // been applied.
            onKeywordChange(s.toString());
        }
    };
}
