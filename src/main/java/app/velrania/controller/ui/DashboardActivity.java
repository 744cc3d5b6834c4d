/*
 * Main screen after sign-in. It shows the user's name and avatar in a toolbar and a two-tab pager
 * of rooms and scheduled meetings, and it routes to the join, profile, conference, subscription
 * and home screens. setupViewModel registers LiveData observers that feed the pager adapter and
 * launch activities, then starts the first loads. The adapter those observers call is created
 * later in onCreate, which works because LiveData delivers to a lifecycle owner only once it is
 * started. onResume and the hasRoomLicense observer can both raise a license dialog whose only
 * exits are subscribing or logging out.
 */
package app.velrania.controller.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.velrania.controller.R;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.autoupdate.UpdateManager;
import app.velrania.controller.core.InjectableVMActivity;
import app.velrania.controller.core.TeamLinkApplication;
import app.velrania.controller.data.MeetingRoom;
import app.velrania.controller.databinding.ActivityDashboardBinding;
import app.velrania.controller.ui.adapter.HomeViewPagerAdapter;
import app.velrania.controller.util.DevPreference;
import app.velrania.controller.util.FileUtils;
import app.velrania.controller.util.TranscriptUtils;
import app.velrania.controller.viewmodel.DashboardViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;

import javax.inject.Inject;

public class DashboardActivity extends InjectableVMActivity<DashboardViewModel, ActivityDashboardBinding> {

    /**
     * Both injected fields are package-private so that DashboardActivity_MembersInjector can
     * assign them directly.
     */
    @Inject
    Authenticator authenticator;

    @Inject
    DevPreference devPreference;

    /**
     * The mediator is kept so that onDestroy can detach it.
     */
    private TabLayoutMediator tabLayoutMediator;
    private HomeViewPagerAdapter viewPagerAdapter;

    @Override
    public ActivityDashboardBinding inflate(LayoutInflater inflater) {
        return ActivityDashboardBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
        setupToolbar();

        // The adapter is built after setupViewModel has registered the observers that call it.
        // This is fine because those observers receive nothing before onStart.
        viewPagerAdapter = new HomeViewPagerAdapter(this, viewModel,devPreference);

        binding.viewPager2.setAdapter(viewPagerAdapter);
        // Position 0 is the links tab and every other position is the scheduled tab, so the
        // adapter's page order must match.
        tabLayoutMediator = new TabLayoutMediator(binding.tabView, binding.viewPager2, (tab, position) -> {
            if (position == 0) {
                tab.setText(getString(R.string.links));
            } else {
                tab.setText(getString(R.string.scheduled));
            }
        });
        tabLayoutMediator.attach();
        TabLayout.Tab tab = binding.tabView.getTabAt(0);

        //App Update
        if (TeamLinkApplication.showUpdateDialog){
            // The shared static flag is cleared first, so only the first of this screen and
            // CreateProfileActivity to reach here checks for updates.
            TeamLinkApplication.showUpdateDialog = false;
            UpdateManager upgradeManagement =  new UpdateManager.Builder(this)
                    .setUrl("https://download.vendor.example/latest-controller.json")
                    .build();
            upgradeManagement.check();
        }
        viewModel.getClientId();
        viewModel.bind();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The dialog shows only when all of these hold: the account server is neither of the two
        // fixed addresses, no private server is set, getUserInfo is true, and the authenticator
        // reports no room license. Failing any one of them suppresses it.
        String accountServer = devPreference.getAccountServer().getUrl();

        if (!accountServer.equals("https://daily-api.vendor.example/application/v1/")
                && !accountServer.equals("https://daily2-api.vendor.example/application/v1/")
                && devPreference.getPrivateServer().isEmpty()
                && viewModel.getUserInfo
                && !authenticator.hasRoomLicense()) {
            showLicenseDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // The mediator is detached and the adapter cleared so the pager drops its references
        // before the base class tears down.
        tabLayoutMediator.detach();
        binding.viewPager2.setAdapter(null);
        super.onDestroy();
    }

    private void setupViewModel() {
        viewModel = getInjectViewModel(DashboardViewModel.class);
        // Name and avatar come from the view model. An empty avatar value falls back to the
        // default drawable.
        viewModel.name.observe(this, name -> binding.toolbar.tvName.setText(name));
        viewModel.avatarUrl.observe(this, avatarUrl -> {
            ImageView ivAvatar = binding.toolbar.ivAvatar;
            if (!TextUtils.isEmpty(avatarUrl)) {
                Glide.with(this).load(avatarUrl).apply(RequestOptions.circleCropTransform()).into(ivAvatar);
            } else {
                ivAvatar.setImageDrawable(getDrawable(R.drawable.ic_avatar_default));
            }
        });
        viewModel.errorMessage.observe(this, message -> {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        });
        // Room and schedule lists go straight into the adapter that backs the two tabs.
        viewModel.meetingRooms.observe(this, meetingRooms -> {
            viewPagerAdapter.setMeeting(meetingRooms);
        });
        viewModel.schedules.observe(this, schedules -> {
            viewPagerAdapter.setSchedule(schedules);
        });
        viewModel.hasRoomLicense.observe(this, hasRoomLicense -> {
            // Null means the license state is not yet known and is ignored. Only an explicit false
            // shows the dialog.
            if (hasRoomLicense != null && !hasRoomLicense) showLicenseDialog();
        });
        // Both entry observers read roomStatusToEnter when the value is delivered, so the view
        // model must set it before posting an id. The webinar path differs only by adding
        // EXTRA_VIEW_WEBINAR.
        viewModel.roomIdToEnter.observe(this, roomId -> {
            Intent intent = new Intent();
            intent.setClass(this, ConferenceActivity.class);
            intent.putExtra("EXTRA_ROOM_ID", roomId);
            intent.putExtra("EXTRA_ROOM_STATUS", viewModel.roomStatusToEnter);
            startActivity(intent);
        });
        viewModel.webinarIdToEnter.observe(this,roomId->{
            Intent intent = new Intent();
            intent.setClass(this, ConferenceActivity.class);
            intent.putExtra("EXTRA_ROOM_ID", roomId);
            intent.putExtra("EXTRA_VIEW_WEBINAR", true);
            intent.putExtra("EXTRA_ROOM_STATUS", viewModel.roomStatusToEnter);
            startActivity(intent);
        });

        viewModel.saveTranscript.observe(this, save -> {
            // The flag is reset to false right after the dialog shows, so a re-delivered true does
            // not reopen it. Discard does nothing. Save builds text from the last room and
            // transcript info, writes it, and offers a share only if a file came back.
            if (save) {
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.setTitle(R.string.live_transcript_save);
                dialog.setMessage(getString(R.string.live_transcript_save_tips));
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.live_transcript_discard), (dialog1, which) -> {
                });
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.live_transcript_save), (dialog1, which) -> {
                    String content = TranscriptUtils.generateTranscriptContent(this, viewModel.getConferenceManager().getLastRoom(), viewModel.getConferenceManager().getLastTranscriptInfo());
                    File file = FileUtils.saveFile(this, "transcript", TranscriptUtils.getTranscriptFileName(), content);
                    if (file != null) FileUtils.shareTxtFile(this, file.getPath());
                });
                dialog.show();
                viewModel.saveTranscript.setValue(false);
            }
        });

        viewModel.accountDeleted.observe(this,deleted->{
            if (deleted){
                logout();
            }
        });

        // The first loads run once per creation, and their results arrive through the observers
        // registered above.
        viewModel.getRooms();
        viewModel.getUserInfo();
        viewModel.getScheduleList();
        viewModel.setAccountServer();

        viewModel.queryAccountServer();
        binding.ivJoin.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, JoinMeetingActivity.class);
            startActivity(intent);
        });
        // Toggles the list panel: a width of 0 means collapsed. A tap on a collapsed panel expands
        // it to meeting_list_width, moves the arrow's start margin and shows the collapse icon.
        // Any nonzero width collapses it back to 0 with the hide margin and the expand icon.
        binding.ivArrow.setOnClickListener(v->{
            ViewGroup.LayoutParams layoutParams = binding.layoutList.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)binding.ivArrow.getLayoutParams();
            if (layoutParams.width == 0){
                layoutParams.width = getResources().getDimensionPixelSize(R.dimen.meeting_list_width);
                binding.layoutList.setLayoutParams(layoutParams);
                marginLayoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.meeting_arrow_arrow_show));
                binding.ivArrow.setLayoutParams(marginLayoutParams);
                binding.ivArrow.setImageDrawable(getDrawable(R.drawable.ic_collapse));
            }else{
                layoutParams.width = 0;
                binding.layoutList.setLayoutParams(layoutParams);
                marginLayoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.meeting_arrow_arrow_hide));
                binding.ivArrow.setLayoutParams(marginLayoutParams);
                binding.ivArrow.setImageDrawable(getDrawable(R.drawable.ic_expand));
            }
        });

    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ImageView ivAvatar = toolbar.findViewById(R.id.iv_avatar);
        // Tapping the toolbar avatar opens the profile screen.
        ivAvatar.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, ProfileActivity.class);
            startActivity(intent);
        });
    }

    /**
     * The dialog is non-cancelable, so back and outside taps do not dismiss it. Only switching
     * account (logout) or opening the subscription screen leaves it. Each call builds a new
     * dialog.
     */
    private void showLicenseDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.roomLicenseTitle));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.subscription_switchAccount), (dialog1, which) -> {
           logout();
        });
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.subscription_buyNow), (dialog1, which) -> {
            Intent intent = new Intent();
            intent.setClass(this, SubscriptionActivity.class);
            startActivity(intent);
        });
        dialog.show();
    }

    /**
     * The room check is left to the view model. Navigation happens only through the roomIdToEnter
     * or webinarIdToEnter observers.
     */
    public void enterConference(MeetingRoom meetingRoom) {
        viewModel.roomEnterCheck(meetingRoom);
    }

    /**
     * Same logout as in CreateProfileActivity: the session is cleared and the task is replaced by
     * HomeActivity.
     */
    public void logout(){
        viewModel.logout();
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(this, HomeActivity.class);
        startActivity(intent);
    }
}
