/*
 * Full-screen idle screen that moves a logo to a random offset every ten seconds. onCreate records
 * the screen size and schedules updatePosition on the main looper. Each run reschedules itself,
 * and onDestroy removes the pending run so the loop ends with the activity.
 */
package app.velrania.controller.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import app.velrania.controller.core.TeamLinkActivity;
import app.velrania.controller.databinding.ActivitySleepBinding;
import app.velrania.controller.util.ViewUtils;

public class SleepActivity extends TeamLinkActivity<ActivitySleepBinding> {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable updateRunnable = this::updatePosition;

    private final long updateInterval = 10_000;

    private int width, height;

    @Override
    public ActivitySleepBinding inflate(LayoutInflater inflater) {
        return ActivitySleepBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content view is set, so both window calls
        // come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        width = ViewUtils.getScreenWidth(this);
        height = ViewUtils.getScreenHeight(this);

        handler.postDelayed(updateRunnable, updateInterval);
    }

    private void updatePosition() {
        int availableWidth = width - binding.ivLogo.getWidth();
        // The translation ranges from minus the margin up to the margin. For example, a width of
        // 1080 and a logo width of 280 give availableWidth 800 and marginX 400, so the translation
        // falls between -400 and 400.
        int marginX = availableWidth / 2;
        int availableHeight = height - binding.ivLogo.getHeight();
        int marginY = availableHeight / 2;
        binding.ivLogo.setTranslationX((int) ((Math.random() * 2 * marginX) - marginX));
        binding.ivLogo.setTranslationY((int) ((Math.random() * 2 * marginY) - marginY));
        // Reposting here keeps the ten-second cycle going until the runnable is removed.
        handler.postDelayed(updateRunnable, updateInterval);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(updateRunnable);
    }
}
