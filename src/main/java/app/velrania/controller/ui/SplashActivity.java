/*
 * Launch screen with no layout that waits until the application delegate is running. It then
 * forwards to NoNetworkActivity or LoadingActivity, depending on network availability, and
 * finishes. While resumed it listens to the delegate's lifecycle. If the delegate is not yet
 * running, it is created on the disk I/O executor and onDelegateCreated arrives through the
 * listener; otherwise onDelegateCreated is called directly.
 */
package app.velrania.controller.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.core.ApplicationDelegate;
import app.velrania.controller.core.InjectableActivity;
import app.velrania.controller.core.TeamLinkApplication;
import app.velrania.controller.util.AppExecutors;
import app.velrania.controller.util.NetworkUtil;
import app.velrania.controller.util.OSUtils;

import javax.inject.Inject;

public class SplashActivity extends InjectableActivity<ViewBinding> implements ApplicationDelegate.DelegateLifecycleListener {

    @Inject
    AppExecutors appExecutors;

    @Inject
    Authenticator authenticator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        ApplicationDelegate appDelegate = TeamLinkApplication.getInstance().getDelegate();
        // The listener is registered before create is started so the created callback is not
        // missed. onPause unregisters it, so a delegate that starts while paused is picked up by
        // the isRunning check on the next onResume.
        appDelegate.registerLifecycleListener(this);
        if (!appDelegate.isRunning()) {
            // Create the delegate off the main thread
            appExecutors.diskIO().execute(appDelegate::create);
        } else {
            onDelegateCreated();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ApplicationDelegate appDelegate = TeamLinkApplication.getInstance().getDelegate();
        appDelegate.unregisterLifecycleListener(this);
    }

    @Override
    public void onDelegateCreated() {
        Intent intent = new Intent();

        if (!NetworkUtil.isNetworkAvailable(this)) {
            intent.setClass(this, NoNetworkActivity.class);
        } else {
            intent.setClass(this, LoadingActivity.class);
        }

        startActivity(intent);
        // finish takes the splash off the back stack, and removeTransition is applied after the
        // new activity is started.
        finish();

        OSUtils.removeTransition(this);
    }

    @Override
    public void onDelegateDestroyed() {
        // nop
    }

    @Override
    public ViewBinding inflate(LayoutInflater inflater) {
        // do not inflate view.
        return null;
    }
}
