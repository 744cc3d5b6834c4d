/*
 * Acts as a startup screen that asks LoadingViewModel to check pairing status, shows the view
 * model's messages as toasts and, once the check finishes, routes to the next screen. The target
 * depends on the Authenticator's status and on whether the messaging connection and the endpoint
 * are both online. It then closes itself without a transition.
 */
package app.velrania.controller.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import app.velrania.controller.authenticator.AuthStatus;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.core.InjectableVMActivity;
import app.velrania.controller.databinding.ActivityLoadingBinding;
import app.velrania.controller.util.OSUtils;
import app.velrania.controller.viewmodel.LoadingViewModel;

import javax.inject.Inject;

public class LoadingActivity extends InjectableVMActivity<LoadingViewModel, ActivityLoadingBinding> {

    /**
     * Set through LoadingActivity_MembersInjector before onCreate uses it in onFinished.
     */
    @Inject
    Authenticator authenticator;

    @Override
    public ActivityLoadingBinding inflate(LayoutInflater layoutInflater) {
        return ActivityLoadingBinding.inflate(layoutInflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getInjectViewModel(LoadingViewModel.class);
        // Only a true value routes onward; false is ignored.
        viewModel.finished.observe(this, finished -> {
            if (finished) {
                onFinished();
            }
        });
        viewModel.message.observe(this, message -> {
            Toast.makeText(LoadingActivity.this, message, Toast.LENGTH_SHORT).show();
        });
        // Started after both observers are registered, so neither result is missed.
        viewModel.checkPairStatus();
    }

    private void onFinished() {
        Intent intent = new Intent();
        Class<?> clazz;
        AuthStatus status = authenticator.getAuthStatus();
        // Both links must be up for the auth status to decide the screen. The default branch
        // covers NONE and any other status not listed.
        if (viewModel.isMqttConnected() && viewModel.isEndpointOnline()) {
            switch (status) {
                case PAIRED:
                    clazz = HomeActivity.class;
                    break;
                case LOGGED_IN:
                    clazz = DashboardActivity.class;
                    break;
                case CREATE_PROFILE:
                    clazz = CreateProfileActivity.class;
                    break;
                default:
                    clazz = PairActivity.class;
                    break;
            }
        } else {
            // While offline, only an unpaired user (NONE) goes to pairing; every other status
            // shows the disconnected screen.
            clazz = status == AuthStatus.NONE ? PairActivity.class : DisconnectedActivity.class;
        }
        intent.setClass(this, clazz);
        startActivity(intent);
        // Called after the next screen has been started but before this one finishes.
        viewModel.queryState();
        finish();
        // Suppresses the closing animation so the hand-off looks seamless.
        OSUtils.removeTransition(this);
    }
}
