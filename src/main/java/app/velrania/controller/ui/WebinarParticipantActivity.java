/*
 * Webinar participant list with two tabs, panelists and attendees, fed by a
 * ParticipantViewPagerAdapter. ParticipantViewModel, bound to the room id from the intent,
 * publishes meeting participants, webinar participants, waiting participants and host state. The
 * activity keeps one cached list for each of the first two sources. Each update replaces one list
 * and gives the adapter the merged result, then refreshes the tab titles with the adapter's
 * counts. Hosts outside a breakout room get a button to host settings, and anyone can open an
 * invite bubble that shares the link from the intent.
 */
package app.velrania.controller.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.velrania.controller.R;
import app.velrania.controller.core.InjectableVMActivity;
import app.velrania.controller.databinding.ActivityWebinarParticipantBinding;
import app.velrania.controller.mqtt.model.Participant;
import app.velrania.controller.ui.adapter.ParticipantViewPagerAdapter;
import app.velrania.controller.util.ViewUtils;
import app.velrania.controller.viewmodel.ParticipantViewModel;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.ArrayList;
import java.util.List;

public class WebinarParticipantActivity extends InjectableVMActivity<ParticipantViewModel, ActivityWebinarParticipantBinding> {

    /**
     * Public so other code can open and store these dialogs; hideAllAlertDialogs dismisses and
     * clears whichever are non-null.
     */
    public AlertDialog assignHostDialog;
    public AlertDialog makeCohostDialog;
    public AlertDialog spotlightDialog;
    public AlertDialog replaceSpotlightDialog;
    public AlertDialog removeDialog;

    private String roomId;
    private String shareLink;
    private TabLayoutMediator tabLayoutMediator;

    /**
     * The two halves of the adapter's list. Each update replaces one half and rebuilds the merge,
     * with meeting participants first and attendees after.
     */
    private final List<Participant> meetingParticipantList = new ArrayList<>();
    private final List<Participant> attendeeList = new ArrayList<>();
    private ParticipantViewPagerAdapter viewPagerAdapter;

    private BubbleDialog shareDialog;

    @Override
    public ActivityWebinarParticipantBinding inflate(LayoutInflater inflater) {
        return ActivityWebinarParticipantBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
        setupToolbar();

        // Created after setupViewModel has registered observers; LiveData only delivers to an
        // observer once the activity is at least started, so viewPagerAdapter is set before any
        // callback uses it.
        viewPagerAdapter = new ParticipantViewPagerAdapter(this, viewModel);
        binding.viewPager2.setAdapter(viewPagerAdapter);
        // Tab 0 shows the panelists label and count, and any other position shows the attendees
        // label; with 3 panelists the first tab reads like "<panelists label> (3)".
        tabLayoutMediator = new TabLayoutMediator(binding.tabView, binding.viewPager2, (tab, position) -> {
            if(position == 0) {
                tab.setText(String.format("%s (%d)", getString(R.string.webinarPanelists), viewPagerAdapter.getPanelistCount()));
            } else {
                tab.setText(String.format("%s (%d)", getString(R.string.webinarAttendees), viewPagerAdapter.getAttendeeCount()));
            }
        });
        tabLayoutMediator.attach();
        TabLayout.Tab currentTab = binding.tabView.getTabAt(0);
    }

    @Override
    protected void onDestroy() {
        // The mediator is detached before the adapter is cleared, so it is no longer tied to the
        // pager when the pager loses its adapter.
        tabLayoutMediator.detach();
        binding.viewPager2.setAdapter(null);
        super.onDestroy();
    }

    private void setupViewModel(){
        viewModel = getInjectViewModel(ParticipantViewModel.class);
        if(getIntent()!= null){
            roomId = getIntent().getStringExtra("EXTRA_ROOM_ID");
            // shareLink stays null if the launching intent has no share-link extra, and share()
            // then sends a null text extra.
            shareLink = getIntent().getStringExtra("EXTRA_SHARE_LINK");
            viewModel.setRoomId(roomId);
        }
        // The lambda parameter shadows the field of the same name; onParticipantsUpdate tells them
        // apart with this.
        viewModel.participantList.observe(this,  meetingParticipantList -> {
            onParticipantsUpdate(meetingParticipantList);
        });
        viewModel.waitingParticipants.observe(this, waitingParticipants -> {
            viewPagerAdapter.setWaitingParticipants(waitingParticipants);
        });
        viewModel.webinarParticipantList.observe(this, webinarParticipantList -> {
            onWebinarParticipantsUpdate(webinarParticipantList);
        });
        viewModel.finished.observe(this, finished -> {
            if(finished){
                finish();
            }
        });
        viewModel.isHost.observe(this, isHost -> {
            // The more button needs both host rights and not being in a breakout room. Every
            // delivered isHost value, including the first one, also dismisses any open host-action
            // dialog.
            if(isHost && !viewModel.isInBreakoutRoom()){
                binding.ivMore.setVisibility(View.VISIBLE);
            } else {
                binding.ivMore.setVisibility(View.GONE);
            }
            hideAllAlertDialogs();
        });
        viewModel.muteAllSuccess.observe(this, success -> {
            if(success){
                Toast.makeText(this, R.string.mute_all_success, Toast.LENGTH_SHORT).show();
            }
        });
        viewModel.unmuteAllSuccess.observe(this, success -> {
            if(success){
                Toast.makeText(this, R.string.unmute_all_success, Toast.LENGTH_SHORT).show();
            }
        });
        // Opens host settings for the same room without finishing this screen.
        binding.ivMore.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(this, HostSettingsActivity.class);
            intent.putExtra("EXTRA_ROOM_ID", roomId);
            startActivity(intent);
        });
        binding.ivInvite.setOnClickListener(view -> {
            onInvite();
        });

    }

    private void setupToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.participants));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Copies into the field rather than keeping the LiveData's list, so later attendee updates can
     * rebuild the merge from a stable copy.
     */
    private void onParticipantsUpdate(List<Participant> meetingParticipantList){
        this.meetingParticipantList.clear();
        this.meetingParticipantList.addAll(meetingParticipantList);
        List<Participant> participants = new ArrayList<>();
        participants.addAll(this.meetingParticipantList);
        participants.addAll(attendeeList);
        viewPagerAdapter.setParticipants(participants);
        // Titles are refreshed by hand because setParticipants alone does not rename existing
        // tabs. The counts come from the adapter, not from these lists: for example, 2 panelists
        // and 5 attendees give "(2)" and "(5)".
        if(tabLayoutMediator != null && tabLayoutMediator.isAttached()){
            binding.tabView.getTabAt(0).setText(String.format("%s (%d)", getString(R.string.webinarPanelists), viewPagerAdapter.getPanelistCount()));
            binding.tabView.getTabAt(1).setText(String.format("%s (%d)", getString(R.string.webinarAttendees), viewPagerAdapter.getAttendeeCount()));
        }
    }

    /**
     * Only entries with isAttendee() are kept. For example, if 3 of 4 webinar participants are
     * attendees, attendeeList holds those 3 and the fourth is dropped.
     */
    private void onWebinarParticipantsUpdate(List<Participant> webinarParticipantList){
        attendeeList.clear();
        for(Participant participant : webinarParticipantList){
            if(participant.isAttendee()){
                attendeeList.add(participant);
            }
        }
        List<Participant> participants = new ArrayList<>();
        participants.addAll(meetingParticipantList);
        participants.addAll(attendeeList);
        viewPagerAdapter.setParticipants(participants);
        if(tabLayoutMediator != null && tabLayoutMediator.isAttached()){
            binding.tabView.getTabAt(0).setText(String.format("%s (%d)", getString(R.string.webinarPanelists), viewPagerAdapter.getPanelistCount()));
            binding.tabView.getTabAt(1).setText(String.format("%s (%d)", getString(R.string.webinarAttendees), viewPagerAdapter.getAttendeeCount()));
        }
    }

    /**
     * Builds a new bubble dialog on each tap, 250dp wide and anchored below the invite icon, and
     * replaces any earlier shareDialog reference. The SIP entry and divider are hidden, so the
     * share entry is the only option.
     */
    private void onInvite() {
        BubbleLayout bubbleLayout = new BubbleLayout(this);
        bubbleLayout.setBubbleColor(Color.parseColor("#ededed"));
        bubbleLayout.setBubblePadding(0);
        bubbleLayout.setShadowRadius(0);
        shareDialog = new BubbleDialog(this);
        shareDialog.addContentView(LayoutInflater.from(this).inflate(R.layout.dialog_invite,null))
                .setBubbleLayout(bubbleLayout)
                .setLayout(ViewUtils.dpToPxInt(this, 250), ViewGroup.LayoutParams.WRAP_CONTENT, 0)
                .setTransParentBackground()
                .setPosition(BubbleDialog.Position.BOTTOM)
                .setClickedView(binding.ivInvite)
                .show();

        // The views are looked up after show(), from the content view added to the dialog above.
        TextView shareText = shareDialog.findViewById(R.id.tv_share);
        TextView sipText = shareDialog.findViewById(R.id.tv_sip);
        View divider = shareDialog.findViewById(R.id.divider);
        divider.setVisibility(View.GONE);
        sipText.setVisibility(View.GONE);
        shareText.setOnClickListener(v->{
            // The dialog is dismissed and its reference cleared before the system share sheet
            // opens.
            shareDialog.dismiss();
            shareDialog = null;
            share();
        });
    }

    /**
     * Sends shareLink as plain text through a chooser with no title, so the user picks the target
     * app.
     */
    private void share(){
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, null));
    }

    /**
     * Each dialog field is cleared after dismissal, so a repeated call skips dialogs that are
     * already gone.
     */
    private void hideAllAlertDialogs() {
        if (assignHostDialog != null){
            assignHostDialog.dismiss();
            assignHostDialog = null;
        }
        if (makeCohostDialog != null){
            makeCohostDialog.dismiss();
            makeCohostDialog = null;
        }
        if (spotlightDialog != null){
            spotlightDialog.dismiss();
            spotlightDialog = null;
        }
        if (replaceSpotlightDialog != null){
            replaceSpotlightDialog.dismiss();
            replaceSpotlightDialog = null;
        }
        if (removeDialog != null){
            removeDialog.dismiss();
            removeDialog = null;
        }
    }

}
