/*
 * Email sign-in screen. The sign-in button asks the view model to send a verification code, and
 * the screen reacts to the view model's LiveData. A valid email enables the button, and a running
 * request shows a spinner and disables it. An error becomes a one-off toast, a sent code opens
 * CodeActivity with the email, and a finished login routes to profile creation or the dashboard.
 * The Google and WeChat icons start the other sign-in paths.
 */
package app.velrania.controller.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.velrania.controller.core.InjectableVMActivity;
import app.velrania.controller.databinding.ActivityLoginBinding;
import app.velrania.controller.viewmodel.LoginViewModel;

public class LoginActivity extends InjectableVMActivity<LoginViewModel, ActivityLoginBinding> {

    @Override
    public ActivityLoginBinding inflate(LayoutInflater inflater) {
        return ActivityLoginBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
    }

    private void setupViewModel() {
        viewModel = getInjectViewModel(LoginViewModel.class);

        // Starts disabled because the empty field is not a valid email; only the text watcher and
        // the processing observer turn it back on.
        binding.btnSignIn.setEnabled(false);
        binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validity is re-checked after every edit on the trimmed text, so leading or
                // trailing spaces do not affect it.
                binding.btnSignIn.setEnabled(viewModel.isEmailValid(getEmail()));
            }
        });

        binding.btnSignIn.setOnClickListener(v -> viewModel.getVerifyCode(getEmail()));
        binding.googleIv.setOnClickListener(v -> viewModel.signInWithGoogle());
        binding.wechatIv.setOnClickListener(v -> viewModel.signInWithWechat());

        viewModel.processing.observe(this, b -> {
            binding.pbLoading.setVisibility(b ? View.VISIBLE : View.GONE);
            // The button is enabled only when no request is running and the current email is
            // valid, so the end of a request does not enable it for a bad address.
            binding.btnSignIn.setEnabled(!b && viewModel.isEmailValid(getEmail()));
        });

        viewModel.error.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                // The error is cleared before the toast so the same message is not shown again
                // when the observer receives the stored value anew.
                viewModel.error.setValue(null);
                Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
            }
        });

        // The value is cleared once handled, so a recreated screen does not open the code screen again.
        viewModel.codeSentTo.observe(this, email -> {
            if (email != null) {
                viewModel.codeSentTo.setValue(null);
                Intent intent = new Intent();
                intent.setClass(this, CodeActivity.class);
                intent.putExtra("EXTRA_EMAIL", email);
                startActivity(intent);
            }
        });

        viewModel.finished.observe(this, b -> {
            if (b) {
                Intent intent = new Intent();
                // Any status other than CREATE_PROFILE or LOGGED_IN after a finished login is
                // treated as a broken state and throws.
                switch (viewModel.getAuthStatus()) {
                    case CREATE_PROFILE:
                        intent.setClass(this, CreateProfileActivity.class);
                        break;
                    case LOGGED_IN:
                        intent.setClass(this, DashboardActivity.class);
                        break;
                    default:
                        throw new IllegalStateException("AuthStatus should be CREATE_PROFILE or LOGGED_IN after logged in");
                }
                // New-task plus clear-task drops the sign-in screens from the back stack, so Back
                // from the next screen does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    private String getEmail() {
        return binding.etEmail.getText().toString().trim();
    }
}
