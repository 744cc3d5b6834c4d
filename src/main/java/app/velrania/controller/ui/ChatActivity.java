/*
 * Shows a room's chats and files as tabs over a ViewPager2, and adds a third live-transcript tab
 * while transcripts exist. onCreate first sets up the view model: it reads the room id and a
 * go-to-transcript flag from the intent, then wires the pager, the tab mediator and the LiveData
 * observers. The toolbar is set up after that. showTranscript and hideTranscript swap the
 * TabLayoutMediator so the tab titles match the adapter's pages. The showTranscript field records
 * which layout is active, so each swap happens only on a change.
 */
package app.velrania.controller.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.velrania.controller.R;
import app.velrania.controller.core.InjectableVMActivity;
import app.velrania.controller.databinding.ActivityChatBinding;
import app.velrania.controller.ui.adapter.ViewPagerAdapter;
import app.velrania.controller.viewmodel.ChatViewModel;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class ChatActivity extends InjectableVMActivity<ChatViewModel, ActivityChatBinding> {

    /**
     * Intent extra; when it is true, the transcript tab is selected the first time it appears.
     */
    public static final String EXTRA_GO_TRANSCRIPT = "EXTRA_GO_TRANSCRIPT";

    private ViewPagerAdapter viewPagerAdapter;
    private TabLayoutMediator tabLayoutMediator;

    /**
     * Used once: it is cleared after the transcript tab is selected, so a later re-show does not
     * jump to that tab again.
     */
    private boolean goTranscript = false;
    /**
     * Whether the transcript page is currently shown; the transcript observer uses it to skip
     * rebuilds that would change nothing.
     */
    private boolean showTranscript = false;

    @Override
    public ActivityChatBinding inflate(LayoutInflater inflater) {
        return ActivityChatBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
        setupToolbar();
    }

    private void setupViewModel() {
        viewModel = getInjectViewModel(ChatViewModel.class);

        if (getIntent() != null) {
            String roomId = getIntent().getStringExtra("EXTRA_ROOM_ID");
            goTranscript = getIntent().getBooleanExtra(EXTRA_GO_TRANSCRIPT, false);
            viewModel.setRoomId(roomId);
        }

        viewPagerAdapter = new ViewPagerAdapter(this, viewModel, false);
        binding.viewPager2.setAdapter(viewPagerAdapter);
        // This first mediator titles only positions 0 and 1, matching the starting layout without
        // a transcript tab.
        tabLayoutMediator =
                new TabLayoutMediator(
                        binding.tabView,
                        binding.viewPager2,
                        (tab, position) -> {
                            if (position == 0) {
                                tab.setText(R.string.chat_chats);
                            } else if (position == 1) {
                                tab.setText(R.string.chat_files);
                            }
                        });
        // attach() creates the tabs from the adapter and keeps them in step with the pager.
        tabLayoutMediator.attach();

        binding.tabView.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

        viewModel.messageList.observe(this, list -> viewPagerAdapter.setChats(list));
        viewModel.fileList.observe(this, list -> viewPagerAdapter.setFiles(list));
        // Webinar viewers never get the transcript tab. A null or empty list removes the tab only
        // if it is shown. A non-empty list adds the tab unless the user is in a breakout room, and
        // the list reaches the adapter in either case. For example, in a breakout room with 3
        // transcripts, no tab appears but the adapter still gets the 3 items.
        viewModel.transcriptList.observe(this, list -> {
            if (viewModel.getConferenceManager().viewWebinar)
                return;

            if (list == null || list.isEmpty()) {
                if (!showTranscript)
                    return;

                hideTranscript();
            } else {
                if (!showTranscript) {
                    if (!viewModel.isInBreakoutRoom()) {
                        showTranscript();
                    }
                }
                viewPagerAdapter.setTranscripts(list);
            }
        });

        // Closes the screen when the view model reports it is finished; false values are ignored.
        viewModel.finished.observe(this, b -> {
            if (b) {
                finish();
            }
        });
    }

    private void showTranscript() {
        showTranscript = true;
        viewPagerAdapter.setShowTranscript(true);
        // The current mediator is detached before a replacement with a third title is attached,
        // because the title callback is fixed when a mediator is built.
        tabLayoutMediator.detach();
        tabLayoutMediator =new TabLayoutMediator(binding.tabView, binding.viewPager2, (tab, position) -> {
            if (position == 0)
                tab.setText(R.string.chat_chats);
            else if (position == 1)
                tab.setText(R.string.chat_files);
            else if (position == 2)
                tab.setText(R.string.live_transcript);
        });
        tabLayoutMediator.attach();

        if (goTranscript) {
            // Index 2 is the transcript tab created by the attach above.
            binding.tabView.getTabAt(2).select();
            goTranscript = false;
        }
    }

    /**
     * Reverses showTranscript: the adapter drops the transcript page and a two-title mediator
     * replaces the current one.
     */
    private void hideTranscript() {
        showTranscript = false;
        viewPagerAdapter.setShowTranscript(false);
        tabLayoutMediator.detach();
        tabLayoutMediator = new TabLayoutMediator(binding.tabView, binding.viewPager2, (tab, position) -> {
            if (position == 0) {
                tab.setText(R.string.chat_chats);
            } else if (position == 1) {
                tab.setText(R.string.chat_files);
            }
        });
        tabLayoutMediator.attach();
    }

    /**
     * Uses the layout's toolbar as the action bar and sends its up arrow to back navigation.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.chat_chat));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
