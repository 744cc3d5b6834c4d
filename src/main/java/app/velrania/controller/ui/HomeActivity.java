/*
 * Shows the signed-out home screen. A sign-in button opens LoginActivity, the terms text gets
 * clickable links, and an unpair link drives HomeViewModel. Observers on the view model go to
 * pairing once unpaired, show messages as toasts and open ConferenceActivity with a room id and
 * status. While the application's showUpdateDialog flag is set, creating this screen also runs an
 * update check.
 */
package app.velrania.controller.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import app.velrania.controller.R;
import app.velrania.controller.autoupdate.UpdateManager;
import app.velrania.controller.core.InjectableVMActivity;
import app.velrania.controller.core.TeamLinkApplication;
import app.velrania.controller.databinding.ActivityHomeBinding;
import app.velrania.controller.viewmodel.HomeViewModel;

public class HomeActivity extends InjectableVMActivity<HomeViewModel, ActivityHomeBinding> {

    @Override
    public ActivityHomeBinding inflate(LayoutInflater inflater) {
        return ActivityHomeBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        viewModel = getInjectViewModel(HomeViewModel.class);

        // This screen is not finished here, so back from login returns to it.
        findViewById(R.id.btn_sign_in).setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        });

        TextView tvTerms = findViewById(R.id.tv_terms);
        // LinkMovementMethod makes link spans in the terms text respond to taps.
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.unpair_tv).setOnClickListener(view -> {
            viewModel.unbind();
            viewModel.unpair();
        });

        viewModel.unpaired.observe(this, b -> {
            if (b) {
                Intent intent = new Intent();
                intent.setClass(this, PairActivity.class);
                startActivity(intent);
                finish();
            }
        });

        viewModel.message.observe(this, s -> {
            Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
        });

        // Each emitted room id starts a conference. The status is read from
        // viewModel.roomStatusToEnter at that moment, so it has to be set before the id is posted.
        viewModel.roomIdToEnter.observe(this, s -> {
            Intent intent = new Intent();
            intent.setClass(this, ConferenceActivity.class);
            intent.putExtra("EXTRA_ROOM_ID", s);
            intent.putExtra("EXTRA_ROOM_STATUS", viewModel.roomStatusToEnter);
            startActivity(intent);
        });

        // The static flag is cleared before the check, so only the first HomeActivity created
        // while it is true runs the check. Later ones skip it until something sets the flag again.
        if (TeamLinkApplication.showUpdateDialog) {
            TeamLinkApplication.showUpdateDialog = false;
            new UpdateManager.Builder(this)
                    .setUrl("https://download.vendor.example/latest-controller.json")
                    .build()
                    .check();
        }
    }
}
