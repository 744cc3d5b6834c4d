/*
 * Shows the disconnected screen, forwards its buttons to DisconnectedViewModel and reacts to the
 * model's LiveData. A finished flag leaves for a screen chosen by the authenticator's status, an
 * unpaired flag goes to pairing, messages become toasts, and a processing flag shows a spinner and
 * locks retry. Every listener and observer reads the viewModel field, so setupViewModel assigns it
 * before attaching any of them.
 */
package app.velrania.controller.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.velrania.controller.authenticator.AuthStatus;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.core.InjectableVMActivity;
import app.velrania.controller.databinding.ActivityDisconnectedBinding;
import app.velrania.controller.util.OSUtils;
import app.velrania.controller.viewmodel.DisconnectedViewModel;

import javax.inject.Inject;

public class DisconnectedActivity extends InjectableVMActivity<DisconnectedViewModel, ActivityDisconnectedBinding> {

    @Inject
    Authenticator authenticator;

    @Override
    public ActivityDisconnectedBinding inflate(LayoutInflater inflater) {
        return ActivityDisconnectedBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
    }

    private void setupViewModel() {
        viewModel = getInjectViewModel(DisconnectedViewModel.class);

        binding.btRetry.setOnClickListener(view -> viewModel.retry());

        // Unbind is requested before unpair. The screen only changes once the unpaired observer
        // receives true.
        binding.tvUnpair.setOnClickListener(view -> {
            viewModel.unbind();
            viewModel.unpair();
        });

        // Only a true value acts; false is ignored.
        viewModel.finished.observe(this, b -> {
            if (b) {
                onFinished();
            }
        });

        viewModel.message.observe(this, s -> {
            Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
        });

        viewModel.unpaired.observe(this, b -> {
            if (b) {
                Intent intent = new Intent();
                intent.setClass(this, PairActivity.class);
                startActivity(intent);
                finish();
            }
        });

        viewModel.processing.observe(this, b -> {
            if (b){
                binding.pbLoading.setVisibility(View.VISIBLE);
            } else {
                binding.pbLoading.setVisibility(View.GONE);
            }
            // Retry is disabled while processing, so it cannot be tapped again until the model
            // reports processing false.
            binding.btRetry.setEnabled(!b);
        });
    }

    /**
     * Routes by login state: LOGGED_IN goes to the dashboard, CREATE_PROFILE goes to profile
     * creation, and any other status goes to HomeActivity. queryState is called after the next
     * screen is started and before this one finishes.
     */
    private void onFinished() {

        Intent intent = new Intent();
        Class c;
        AuthStatus authStatus = authenticator.getAuthStatus();
        switch (authStatus) {
            case LOGGED_IN:
                c = DashboardActivity.class;
                break;
            case CREATE_PROFILE:
                c = CreateProfileActivity.class;
                break;
            default:
                c = HomeActivity.class;
        }
        intent.setClass(this, c);
        startActivity(intent);
        viewModel.queryState();
        finish();
        OSUtils.removeTransition(this);
    }
}
