/*
 * Screen where the user types a six-digit code sent for an email passed in the intent.
 * setupViewModel injects the view model, gives it the email, then binds LiveData to the UI. While
 * a code is processing, the input is disabled and a progress bar shows; there is also a toggleable
 * hint and an error label. Typing the sixth character hides the keyboard and submits the code.
 * When the view model reports finished, its auth status picks the next screen, which starts in a
 * new task that replaces the back stack.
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

import androidx.annotation.Nullable;

import app.velrania.controller.R;
import app.velrania.controller.core.InjectableVMActivity;
import app.velrania.controller.databinding.ActivityCodeBinding;
import app.velrania.controller.ui.view.AppToolbar;
import app.velrania.controller.viewmodel.CodeViewModel;

public class CodeActivity extends InjectableVMActivity<CodeViewModel, ActivityCodeBinding> {

    @Override
    public ActivityCodeBinding inflate(LayoutInflater inflater) {
        return ActivityCodeBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
        setupToolbar();
    }

    private void setupToolbar() {
        AppToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // A null title leaves the bar showing only the up arrow.
        getSupportActionBar().setTitle(null);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void setupViewModel() {
        viewModel = getInjectViewModel(CodeViewModel.class);

        Intent intent = getIntent();
        if (intent != null) {
            String email = intent.getStringExtra("EXTRA_EMAIL");
            viewModel.setEmail(email);
        }

        viewModel.email.observe(this, s -> binding.tvEmail.setText(s));

        // The code field is disabled while processing, so it cannot be edited or resubmitted
        // during a request.
        viewModel.processing.observe(this, b -> {
            binding.viewCode.setEnabled(!b);
            if (b) {
                binding.pbLoading.setVisibility(View.VISIBLE);
            } else {
                binding.pbLoading.setVisibility(View.GONE);
            }
        });

        viewModel.showHint.observe(this, b -> {
            if (b) {
                binding.viewHint.setVisibility(View.VISIBLE);
            } else {
                binding.viewHint.setVisibility(View.GONE);
            }
        });

        // Only the label's visibility follows this value; the error text is not set here.
        viewModel.error.observe(this, s -> {
            if (TextUtils.isEmpty(s)) {
                binding.tvError.setVisibility(View.GONE);
            } else {
                binding.tvError.setVisibility(View.VISIBLE);
            }
        });

        viewModel.finished.observe(this, b -> {
            if (b) {
                Intent nextIntent = new Intent();
                Class nextClass;
                // Only CREATE_PROFILE and LOGGED_IN are expected after a successful code; any
                // other status throws instead of navigating.
                switch (viewModel.getAuthStatus()) {
                    case CREATE_PROFILE:
                        nextClass = CreateProfileActivity.class;
                        break;
                    case LOGGED_IN:
                        nextClass = DashboardActivity.class;
                        break;
                    default:
                        throw new IllegalStateException("AuthStatus should be CREATE_PROFILE or LOGGED_IN after logged in");
                }
                nextIntent.setClass(this, nextClass);
                // NEW_TASK together with CLEAR_TASK clears the existing task, so back cannot
                // return to this screen.
                nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(nextIntent);
            }
        });

        binding.tvHint.setOnClickListener(v -> viewModel.toggleHint());

        binding.viewCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A complete six-digit code is submitted right away
                if (s.length() == 6) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(binding.viewCode.getWindowToken(), 0);
                    viewModel.processingCode(s.toString());
                }
                // Every edit clears the previous error, so the label hides as soon as the user
                // types again.
                viewModel.error.setValue(null);
            }
        });
    }
}
