/*
 * Pairing screen where a six-character code is typed in and sent to the view model. The view
 * model's processing, error and paired LiveData drive the input, the spinner, the error text and
 * the move to the next screen. Once pairing succeeds, the screen routes by the authenticator's
 * status and closes itself. A link opens a dialog that stores a private server and port in
 * DevPreference and then calls reinit on the ApiDelegate.
 */
package app.velrania.controller.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import app.velrania.controller.R;
import app.velrania.controller.api.ApiDelegate;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.core.InjectableVMActivity;
import app.velrania.controller.databinding.ActivityPairBinding;
import app.velrania.controller.databinding.DialogChangeServerBinding;
import app.velrania.controller.util.DevPreference;
import app.velrania.controller.util.OSUtils;
import app.velrania.controller.viewmodel.PairViewModel;

import javax.inject.Inject;

public class PairActivity extends InjectableVMActivity<PairViewModel, ActivityPairBinding> {

    @Inject
    Authenticator authenticator;

    @Inject
    DevPreference devPreference;

    @Inject
    ApiDelegate apiDelegate;

    @Override
    public ActivityPairBinding inflate(LayoutInflater inflater) {
        return ActivityPairBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
        binding.tvChangeServer.setOnClickListener(v -> showChangeServerDialog());
    }

    private void setupViewModel() {
        viewModel = getInjectViewModel(PairViewModel.class);

        // The code field is disabled while a pair request runs, so a second code cannot be sent in
        // the middle of one.
        viewModel.processing.observe(this, b -> {
            binding.viewCode.setEnabled(!b);
            binding.pbLoading.setVisibility(b ? View.VISIBLE : View.GONE);
        });

        viewModel.error.observe(this, s -> {
            // An empty or null error hides the text view, so setting error to null clears the
            // shown message.
            if (TextUtils.isEmpty(s)) {
                binding.tvError.setVisibility(View.GONE);
            } else {
                binding.tvError.setVisibility(View.VISIBLE);
                binding.tvError.setText(s);
            }
        });

        viewModel.paired.observe(this, b -> {
            if (b) {
                onPaired();
            }
        });

        binding.viewCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit clears the old error, so a message from a failed attempt disappears
                // once the user changes the code.
                viewModel.error.setValue(null);
                // Pairing fires only at exactly six characters. For example, typing the sixth
                // digit hides the keyboard and sends the code, while deleting back to five only
                // clears the error.
                if (s.length() == 6) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(binding.viewCode.getWindowToken(), 0);
                    viewModel.pair(s.toString());
                }
            }
        });
    }

    private void showChangeServerDialog() {
        DialogChangeServerBinding dialogBinding = DialogChangeServerBinding.inflate(getLayoutInflater());
        dialogBinding.etServer.setText(devPreference.getPrivateServer());
        dialogBinding.etPort.setText(devPreference.getPrivatePort());
        new AlertDialog.Builder(this)
                .setView(dialogBinding.getRoot())
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Both values are trimmed and saved before reinit is called on the
                    // ApiDelegate.
                    devPreference.setPrivateServer(dialogBinding.etServer.getText().toString().trim());
                    devPreference.setPrivatePort(dialogBinding.etPort.getText().toString().trim());
                    apiDelegate.reinit();
                })
                .show();
    }

    private void onPaired() {
        Intent intent = new Intent();
        Class<?> clazz;
        // LOGGED_IN goes to the dashboard and CREATE_PROFILE to profile setup; any other status
        // falls back to HomeActivity.
        switch (authenticator.getAuthStatus()) {
            case LOGGED_IN:
                clazz = DashboardActivity.class;
                break;
            case CREATE_PROFILE:
                clazz = CreateProfileActivity.class;
                break;
            default:
                clazz = HomeActivity.class;
                break;
        }
        intent.setClass(this, clazz);
        startActivity(intent);
        // The pairing screen finishes so Back does not return to it, and the transition animation
        // is then removed.
        finish();
        OSUtils.removeTransition(this);
    }
}
