/*
 * Base activity that records itself with the application and inflates its view binding. onCreate
 * adds it to TeamLinkApplication.activityList and onDestroy removes it. Both onCreate and onResume
 * mark it as the current activity, so the most recently resumed screen is the one held. onUnpaired
 * swaps the whole task for the pairing screen.
 */
package app.velrania.controller.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.event.UserTouchEvent;
import app.velrania.controller.ui.PairActivity;
import app.velrania.controller.util.OSUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class TeamLinkActivity<B extends ViewBinding> extends AppCompatActivity {

    protected B binding;

    public abstract B inflate(LayoutInflater inflater);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TeamLinkApplication.activityList.add(this);
        TeamLinkApplication.getInstance().updateCurrentActivity(this);
        binding = inflate(getLayoutInflater());
        // A subclass may return null from inflate, which skips setContentView and leaves the
        // content to it.
        if (binding != null) {
            setContentView(binding.getRoot());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TeamLinkApplication.getInstance().updateCurrentActivity(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN posts an event, so each gesture yields one UserTouchEvent rather than
        // one per move. The event is still passed on to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new UserTouchEvent());
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        TeamLinkApplication.activityList.remove(this);
        super.onDestroy();
    }

    public void onUnpaired() {
        // Wrapped in runOnUiThread so callers on any thread can trigger the navigation.
        runOnUiThread(() -> {
            Intent intent = new Intent(this, PairActivity.class);
            // NEW_TASK together with CLEAR_TASK finishes every activity in the task, which leaves
            // PairActivity as the only one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            OSUtils.removeTransition(this);
        });
    }
}
