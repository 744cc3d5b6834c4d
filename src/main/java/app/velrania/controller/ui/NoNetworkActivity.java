package app.velrania.controller.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.velrania.controller.core.TeamLinkActivity;
import app.velrania.controller.databinding.ActivityNoNetworkBinding;
import app.velrania.controller.event.NetworkChangeEvent;
import app.velrania.controller.util.OSUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shown while the network is down. It is started with a cleared task, so when the network comes
 * back it hands over to LoadingActivity, which checks pairing and routes on, and then finishes.
 */
public class NoNetworkActivity extends TeamLinkActivity<ActivityNoNetworkBinding> {

    @Override
    public ActivityNoNetworkBinding inflate(LayoutInflater inflater) {
        return ActivityNoNetworkBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkChangeEvent event) {
        if (event.isConnected() && !isFinishing()) {
            Intent intent = new Intent();
            intent.setClass(this, LoadingActivity.class);
            startActivity(intent);
            finish();
            OSUtils.removeTransition(this);
        }
    }
}
