/*
 * Runs the in-meeting control screen: it reads the room id, initial room status and
 * webinar-attendee flag from the launching intent and hands them to ConferenceViewModel. It then
 * builds two rows of action buttons and wires each one to a view-model call. The screen is driven
 * by LiveData observers. One core set is registered by addObservers and removed by removeObservers
 * when the user is switched to webinar attendee. The role, broadcast, pause, allow-speak,
 * participant and finish observers stay for the activity's whole life. One main-looper Handler
 * schedules the delayed cancel button, the cast loading timeout, the attendee-room poll and the
 * breakout-room countdown. Bubble and alert dialogs are kept in fields so that later events can
 * close them.
 */
package app.velrania.controller.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.velrania.controller.R;
import app.velrania.controller.api.response.EnterCheckNewResponse;
import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.core.InjectableVMActivity;
import app.velrania.controller.data.MeetingRoom;
import app.velrania.controller.databinding.ActivityConferenceBinding;
import app.velrania.controller.event.ToastEvent;
import app.velrania.controller.mqtt.model.BreakoutRoomSingleModel;
import app.velrania.controller.mqtt.model.Participant;
import app.velrania.controller.mqtt.request.AttendeeJoinRequest;
import app.velrania.controller.mqtt.request.JoinMeetingRequest;
import app.velrania.controller.mqtt.response.BreakoutRoom;
import app.velrania.controller.mqtt.response.NetworkStats;
import app.velrania.controller.ui.dialog.BreakoutRoomDialogFragment;
import app.velrania.controller.ui.dialog.InviteSipDialogFragment;
import app.velrania.controller.ui.dialog.JoinPasswordDialogFragment;
import app.velrania.controller.ui.view.ConferenceActionButton;
import app.velrania.controller.util.DevPreference;
import app.velrania.controller.util.StringUtils;
import app.velrania.controller.util.ViewUtils;
import app.velrania.controller.viewmodel.ConferenceViewModel;

import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ConferenceActivity extends InjectableVMActivity<ConferenceViewModel, ActivityConferenceBinding> {

    /**
     * Intent extra keys. The room id is also forwarded under EXTRA_ROOM_ID to the participant,
     * chat and transcription screens.
     */
    public static final String EXTRA_ROOM_ID = "EXTRA_ROOM_ID";
    /** The meeting's link, forwarded to the webinar participant screen for its invite. */
    public static final String EXTRA_SHARE_LINK = "EXTRA_SHARE_LINK";
    /**
     * Read as an int with default 0 and posted to roomStatus. The roomStatus observer shows the
     * loading view for 0, the waiting room for 1 and the meeting layout for any other value.
     */
    public static final String EXTRA_ROOM_STATUS = "EXTRA_ROOM_STATUS";
    /**
     * True starts the screen in webinar-attendee mode. viewModel.setRoomId may change this, so the
     * local flag is re-read from viewModel.viewWebinar afterwards.
     */
    public static final String EXTRA_VIEW_WEBINAR = "EXTRA_VIEW_WEBINAR";

    /**
     * Holds the id returned by viewModel.setRoomId, which can differ from the intent value. It is
     * the key for every ConferenceManager lookup and for the extras passed to child screens.
     */
    private String roomId;

    private ConferenceActionButton muteAudioBt;
    private ConferenceActionButton muteVideoBt;
    private ConferenceActionButton raiseBt;
    private ConferenceActionButton castBt;
    private ConferenceActionButton inviteBt;
    private ConferenceActionButton participantBt;
    private ConferenceActionButton speakerViewBt;
    private ConferenceActionButton chatBt;
    private ConferenceActionButton transcriptBt;

    /**
     * Mirrors the last transcriptOn value. While it is true, shouldShowTranscript shows the
     * transcript button whatever the local role is.
     */
    private boolean transcriptionOn = false;

    private InviteSipDialogFragment sipDialog;
    private BubbleDialog shareDialog;
    private BubbleDialog bubbleDialog;
    private BreakoutRoomDialogFragment breakoutRoomDialog;

    /**
     * Last non-null participant from localParticipant, used for role checks in the waiting-room
     * banner and the hangup bubble. While it is still null, the banner is not hidden on role
     * grounds.
     */
    private Participant local;
    /**
     * Built in the meetingRoom observer and null until then. share() sends it as is, while the
     * copy button in the room-info bubble does nothing when it is empty.
     */
    private String shareLink;
    /**
     * Latest stats from the networkStats observer. When it is null, updateRoomInfo fills every
     * stats field with dashes and hides the server row.
     */
    private NetworkStats networkStats;

    /**
     * The join-password dialog. Both its confirm and its cancel handler set this field back to
     * null.
     */
    private JoinPasswordDialogFragment dialog;
    /**
     * Kept so that showAllowSpeakDialog never stacks a second prompt, and so that role and status
     * changes can close the one that is open.
     */
    private AlertDialog allowSpeakDialog;

    @Inject
    Authenticator authenticator;
    @Inject
    DevPreference devPreference;

    @Override
    public ActivityConferenceBinding inflate(LayoutInflater inflater) {
        return ActivityConferenceBinding.inflate(inflater);
    }

    /**
     * setupViewModel runs right after super.onCreate, so the intent is read, observers are
     * attached and buttons are built before the first frame. The layout flags then let content
     * draw behind the status bar while keeping the insets stable.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    protected void onResume() {
        // Forwards every return to the foreground, including coming back from the participant,
        // chat, transcription or settings screens.
        super.onResume();
        viewModel.onResume();
    }

    /**
     * Closes the hangup bubble so its window does not outlive the activity, clears the view
     * model's breakout-room cache and removes any pending attendee-room retry.
     */
    @Override
    protected void onDestroy() {
        if (hangupDialog != null) {
            hangupDialog.dismiss();
        }
        viewModel.clearBreakoutRoomCache();
        cancelCheckAttendee();
        handler.removeCallbacks(endBreakoutRoomRunnable);
        super.onDestroy();
    }

    /**
     * Back asks for confirmation through the hangup bubble when the room is not loaded yet or the
     * status is 2. In any other state it leaves at once; for example, pressing back with status 1
     * (waiting room) calls leaveMeeting and leave with no prompt.
     */
    @Override
    public void onBackPressed() {
        if (viewModel.meetingRoom.getValue() == null || viewModel.roomStatus.getValue() == 2) {
            showHangupDialog();
        } else {
            leaveMeeting();
            viewModel.leave();
        }
    }

    /**
     * Webinar mode flags. isWebinar is mirrored into ConferenceManager.isWebinar,
     * isWebinarAttendee changes on webinarRoleChange, isPracticeMode comes from the join request,
     * and isBroadcasting tracks the isBroadcasting LiveData.
     */
    private boolean isWebinar = false;
    private boolean isWebinarAttendee = false;
    private boolean isPracticeMode = false;
    private boolean isBroadcasting = false;

    /**
     * Sets the webinar flags before any observer runs. An attendee is always in a webinar and
     * never in practice mode. Otherwise the cached join request decides. When no request is
     * cached, the method returns and every flag keeps its false default, and the manager flag is
     * left as it was.
     */
    private void initWebinar() {
        if (isWebinarAttendee) {
            isWebinar = true;
            viewModel.getConferenceManager().isWebinar = true;
            isPracticeMode = false;
        } else {
            JoinMeetingRequest r = viewModel.getConferenceManager().getJoinRequest(roomId);
            if (r == null) return;

            if (r.isWebinar()) {
                isWebinar = true;
                viewModel.getConferenceManager().isWebinar = true;
                // A panelist webinar starts out treated as not broadcasting. getWebinarInMeeting
                // then asks the view model for the current webinar state, and the isBroadcasting
                // observer corrects the flag.
                isPracticeMode = r.isWebinarPracticeMode();
                isBroadcasting = false;
                viewModel.getWebinarInMeeting();
            } else {
                isWebinar = false;
                viewModel.getConferenceManager().isWebinar = false;
            }
        }
    }

    /**
     * Builds a first-row button with 13dp margins on both sides, converted to pixels for the
     * screen density so that the three large buttons are spread apart.
     */
    private ConferenceActionButton initBigButton(int stringRes, int icon) {
        ConferenceActionButton button = new ConferenceActionButton(this, 136, 64, getString(stringRes), icon);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMarginStart(ViewUtils.dpToPxInt(this, 13));
        lp.setMarginEnd(ViewUtils.dpToPxInt(this, 13));
        button.setLayoutParams(lp);
        return button;
    }

    /**
     * Builds a second-row button with wrap-content size and no margins, so the six small buttons
     * sit side by side.
     */
    private ConferenceActionButton initSmallButton(int stringRes, int icon) {
        ConferenceActionButton button = new ConferenceActionButton(this, 84, 40, getString(stringRes), icon);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        button.setLayoutParams(lp);
        return button;
    }

    /**
     * Must run after the intent is read and before any listener is attached, because every click
     * handler and observer below dereferences these button fields.
     */
    private void initButtons() {
        muteAudioBt = initBigButton(R.string.meeting_mute, R.drawable.ic_conference_audio_unmuted);
        muteVideoBt = initBigButton(R.string.meeting_stop_video, R.drawable.ic_conference_video_unmuted);
        castBt = initBigButton(R.string.meeting_screen_sharing, R.drawable.ic_cast);

        raiseBt = initSmallButton(R.string.participant_raiseHand, R.drawable.ic_raise_hand2);
        participantBt = initSmallButton(R.string.meeting_participants, R.drawable.ic_participants);
        inviteBt = initSmallButton(R.string.meeting_invite, R.drawable.ic_invite);
        speakerViewBt = initSmallButton(R.string.meeting_auto_view, R.drawable.ic_auto_view);
        chatBt = initSmallButton(R.string.meeting_chats, R.drawable.ic_chats);
        transcriptBt = initSmallButton(R.string.meeting_live_transcript, R.drawable.ic_live_transcript);

        setButtonLayout();
    }

    /**
     * Rebuilds both rows from scratch. It is called again on each participant update and
     * transcription toggle. removeAllViews comes first because adding a view that already has a
     * parent throws an IllegalStateException.
     */
    private void setButtonLayout() {
        binding.viewLine1.removeAllViews();
        binding.viewLine2.removeAllViews();
        ArrayList<ConferenceActionButton> line1 = new ArrayList<>();
        line1.add(muteAudioBt);
        line1.add(muteVideoBt);
        line1.add(castBt);
        ArrayList<ConferenceActionButton> line2 = new ArrayList<>();
        line2.add(raiseBt);
        line2.add(participantBt);
        line2.add(inviteBt);
        line2.add(speakerViewBt);
        line2.add(chatBt);
        line2.add(transcriptBt);
        // Refreshes transcript visibility on every rebuild, so a role change to host or a
        // transcription start shows the button without any other code having to touch it.
        transcriptBt.setVisibility(shouldShowTranscript() ? View.VISIBLE : View.GONE);
        for (ConferenceActionButton b : line1) {
            binding.viewLine1.addView(b);
        }
        for (ConferenceActionButton b : line2) {
            binding.viewLine2.addView(b);
        }
    }

    private void setupViewModel() {
        viewModel = getInjectViewModel(ConferenceViewModel.class);

        // With no intent, roomId stays null and no webinar setup runs, but the buttons and
        // observers are still wired.
        if (getIntent() != null) {
            roomId = getIntent().getStringExtra(EXTRA_ROOM_ID);
            int roomStatus = getIntent().getIntExtra(EXTRA_ROOM_STATUS, 0);
            isWebinarAttendee = getIntent().getBooleanExtra(EXTRA_VIEW_WEBINAR, false);

            // postValue delivers the status later on the main thread. The roomStatus observer
            // added in addObservers still receives it, because LiveData hands its latest value to
            // a new observer.
            viewModel.roomStatus.postValue(roomStatus);
            // setRoomId returns the id to use and may flip attendee mode, so the activity adopts
            // both results before initWebinar reads them.
            roomId = viewModel.setRoomId(roomId, isWebinarAttendee);
            isWebinarAttendee = viewModel.viewWebinar;
            initWebinar();
        }

        initButtons();

        if (isWebinarAttendee) {
            binding.ivInfo.setVisibility(View.GONE);
        }

        // Click listeners go on each button's image view, so taps on a button's title text do
        // nothing.
        muteAudioBt.getImageView().setOnClickListener(v -> muteAudio());
        muteVideoBt.getImageView().setOnClickListener(v -> muteVideo());
        raiseBt.getImageView().setOnClickListener(v -> raiseOrLowerHand());
        inviteBt.getImageView().setOnClickListener(v -> onInvite());
        participantBt.getImageView().setOnClickListener(v -> showParticipants());
        castBt.getImageView().setOnClickListener(v -> changeScreenSharing());
        speakerViewBt.getImageView().setOnClickListener(v -> changeViewLayout());
        chatBt.getImageView().setOnClickListener(v -> showChats());

        // Leaving is always two calls: leaveMeeting and then viewModel.leave. The same pair is
        // used by back, the hangup bubble and the password cancel.
        binding.leaveTv.setOnClickListener(v -> {
            leaveMeeting();
            viewModel.leave();
        });

        transcriptBt.getImageView().setOnClickListener(v -> showTranscriptDialog());

        binding.ivSettings.setOnClickListener(v -> settings());

        binding.ivHangup.setOnClickListener(v -> showHangupDialog());

        binding.ivBreakoutRoom.setOnClickListener(v -> showBreakoutRoom());
        // Caps the title at the screen width minus 120dp so that a long creator or room name
        // cannot push over the header icons.
        binding.tvName.setMaxWidth(ViewUtils.getScreenWidth(this) - ViewUtils.dpToPxInt(this, 120));

        binding.ivInfo.setOnClickListener(v -> showRoomInfo());

        // The cancel button in the loading and waiting views calls endMeeting before leave, not
        // leaveMeeting.
        binding.btCancel.setOnClickListener(v -> {
            endMeeting();
            viewModel.leave();
        });

        // These observers are registered once and are never removed, unlike the set in
        // addObservers. A finished value of true closes the activity.
        viewModel.localParticipant.observe(this, this::onParticipant);
        viewModel.finished.observe(this, this::onHangup);

        // Handles a switch between webinar attendee and panelist. Becoming an attendee disables
        // the controls and detaches the core observers so the meeting-room UI stops updating.
        // Becoming a panelist shows the practice tip or the live icon, points the view model back
        // at the room and re-attaches the observers.
        viewModel.webinarRoleChange.observe(this, response -> {
            isWebinarAttendee = viewModel.viewWebinar;

            // The local attendee flag is updated even for a non-webinar room, but no UI changes
            // are made there.
            if (!isWebinar) return;

            dismissAllowSpeakDialog();
            dismissHangupDialog();
            if (viewModel.viewWebinar) {
                dismissPracticeTip();
                joinWebinarAsAttendee();
                removeObservers();
                binding.ivWebinarState.setVisibility(View.GONE);
            } else {
                if (isPracticeMode && !isBroadcasting) {
                    if (isSelfCreated()) {
                        showPracticeModeTip();
                    } else {
                        showPracticeModePanelistTip();
                    }
                } else {
                    binding.ivWebinarState.setVisibility(View.VISIBLE);
                }
                // setRoomId is called again with the now-false attendee flag so that the view
                // model switches to the panelist side of the room.
                viewModel.setRoomId(roomId, isWebinarAttendee);
                joinWebinarAsPanelist();
                addObservers();
            }
        });
        // For an attendee, the start of a broadcast hides the waiting room and, when the webinar
        // request has no attendee room id yet, starts polling for one. The end of a broadcast
        // stops the poll and shows the waiting room. For a panelist, the start of a broadcast
        // removes the practice tip and shows the live icon.
        viewModel.isBroadcasting.observe(this, isBroadcast -> {
            if (!isWebinar) return;

            isBroadcasting = isBroadcast;
            if (isWebinarAttendee) {
                if (isBroadcast) {
                    hideWaitingRoom();
                    if (TextUtils.isEmpty(viewModel.getConferenceManager().getWebinarRequest(roomId).getAttendeeRoomID())) {
                        checkAttendeeRoom();
                    }
                } else {
                    cancelCheckAttendee();
                    showWaitingRoom();
                }
            } else {
                if (isBroadcast) {
                    dismissPracticeTip();
                    binding.ivWebinarState.setVisibility(View.VISIBLE);
                    Participant local = viewModel.localParticipant.getValue();
                    if (local == null) return;

                    if (local.isOwner()) {
                        binding.ivWebinarState.setImageResource(R.drawable.ic_live_webinar);
                        // On the owner's first live icon, a tap pauses at once. After a pause and
                        // resume, the isBroadcastingPaused observer replaces this with a listener
                        // that asks for confirmation first.
                        binding.ivWebinarState.setOnClickListener(view -> viewModel.pauseBroadcast());
                    } else {
                        binding.ivWebinarState.setImageResource(R.drawable.ic_live_webinar_panelist);
                    }
                }
            }
        });
        // Applies only to panelists. The owner's icon switches between the paused image, whose tap
        // opens the resume dialog, and the live image, whose tap opens the pause dialog. Other
        // panelists lose the icon only when the room is also not broadcasting.
        viewModel.isBroadcastingPaused.observe(this, aBoolean -> {
            if (!isWebinar) return;

            if (isWebinarAttendee) return;
            Participant local = viewModel.localParticipant.getValue();
            if (local == null) return;
            if (local.isOwner()) {
                if (aBoolean) {
                    binding.ivWebinarState.setVisibility(View.VISIBLE);
                    binding.ivWebinarState.setImageResource(R.drawable.ic_live_webinar_paused);
                    binding.ivWebinarState.setOnClickListener(view -> showWebinarResumeDialog());
                    showWebinarPausedTip();
                    dismissPracticeTip();
                } else {
                    binding.ivWebinarState.setImageResource(R.drawable.ic_live_webinar);
                    binding.ivWebinarState.setOnClickListener(view -> showWebinarPauseDialog());
                    dismissWebinarPausedTip();
                }
            } else {
                if (viewModel.isBroadcasting.getValue() == null || !viewModel.isBroadcasting.getValue()) {
                    binding.ivWebinarState.setVisibility(View.GONE);
                }
            }
        });
        // An attendee reacts only while the webinar is broadcasting. Permission to speak enables
        // the mic button and prompts the user. Withdrawing it forces mute, disables the button and
        // shows a toast.
        viewModel.hostAllowSpeak.observe(this, isHostAllowSpeak -> {
            if (!isWebinar) return;

            if (isWebinarAttendee && !isBroadcasting) return;
            if (isHostAllowSpeak) {
                muteAudioBt.setEnabled(true);
                showAllowSpeakDialog();
            } else {
                viewModel.muteAudio(true);
                muteAudioBt.setEnabled(false);
                EventBus.getDefault().post(new ToastEvent(R.string.hostDisableSpeak, null));
            }
        });

        // Attendee start-up: the header comes from the cached webinar request, and the id shown is
        // formatted from only the first 10 characters of the meeting room id. The early return
        // means addObservers is not called here; the panelist branch of webinarRoleChange calls it
        // later.
        if (isWebinarAttendee) {
            viewModel.viewWebinar = true;
            AttendeeJoinRequest request = viewModel.getConferenceManager().getWebinarRequest(roomId);
            if (request != null) {
                binding.tvName.setText(request.getCreatorName() + " - " + request.getRoomName());
                binding.tvId.setText(getString(R.string.webinar) + " ID: " + StringUtils.formatMeetingId(request.getMeetingRoomId().substring(0, 10)));

                binding.tipTv.setText(R.string.waitingHost);
                binding.meetingNameTv.setText(request.getCreatorName() + " - " + request.getRoomName());
                binding.meetingIdTv.setText(getString(R.string.webinar) + " ID: " + StringUtils.formatMeetingId(request.getMeetingRoomId().substring(0, 10)));
            }
            joinWebinarAsAttendee();
            return;
        } else {
            // A panelist in a practice-mode webinar that is not broadcasting yet sees the tip with
            // a broadcast button when they created the room. Other panelists see an info-only tip.
            if (isWebinar && isPracticeMode && !isBroadcasting) {
                if (isSelfCreated()) {
                    showPracticeModeTip();
                } else {
                    showPracticeModePanelistTip();
                }
            }
        }

        addObservers();
    }

    /**
     * Polls for an attendee room. When the response has no room id, the same runnable is scheduled
     * again 20 seconds later. Once an id is present, pending retries are removed and the attendee
     * room password, passed on as id, goes to viewModel.viewWebinar together with the whole
     * response.
     */
    private void checkAttendeeRoom() {
        viewModel.tryAttendeeEnterCheck(response -> {
            if (TextUtils.isEmpty(response.getData().getAttendeeRoomID())) {
                handler.postDelayed(checkAttendeeRoom, 20000);
            } else {
                cancelCheckAttendee();
                String id = response.getData().getAttendeeRoomPassword();
                publishAttendeeData(id, response);
            }
        });
    }

    /**
     * Removes only a retry that is scheduled on the handler.
     */
    private void cancelCheckAttendee() {
        handler.removeCallbacks(checkAttendeeRoom);
    }

    private void publishAttendeeData(String id, EnterCheckNewResponse data) {
        viewModel.viewWebinar(roomId, id, data);
    }

    /**
     * Locks the screen down to what an attendee may use: raise hand and chat stay untouched, and
     * settings is disabled and drawn at half alpha. Whether the waiting room or the meeting layout
     * shows depends on the broadcast state known at that moment.
     */
    private void joinWebinarAsAttendee() {
        muteAudioBt.setEnabled(false);
        muteVideoBt.setEnabled(false);
        castBt.setEnabled(false);
        inviteBt.setEnabled(false);
        participantBt.setEnabled(false);
        speakerViewBt.setEnabled(false);
        transcriptBt.setEnabled(false);
        binding.ivInfo.setVisibility(View.GONE);
        binding.ivSettings.setEnabled(false);
        binding.ivSettings.setAlpha(0.5f);
        if (isBroadcasting) {
            hideWaitingRoom();
        } else {
            showWaitingRoom();
        }
    }

    /**
     * Reverses joinWebinarAsAttendee. It also enables chat explicitly and always leaves the
     * waiting room.
     */
    private void joinWebinarAsPanelist() {
        hideWaitingRoom();
        muteAudioBt.setEnabled(true);
        muteVideoBt.setEnabled(true);
        castBt.setEnabled(true);
        inviteBt.setEnabled(true);
        participantBt.setEnabled(true);
        speakerViewBt.setEnabled(true);
        chatBt.setEnabled(true);
        transcriptBt.setEnabled(true);
        binding.ivInfo.setVisibility(View.VISIBLE);
        binding.ivSettings.setEnabled(true);
        binding.ivSettings.setAlpha(1.0f);
    }

    /**
     * Same view state as roomStatus 1. It also cancels any pending cancel-button reveal, because
     * the cancel button is made visible here directly.
     */
    private void showWaitingRoom() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.btCancel.setVisibility(View.VISIBLE);
        binding.layoutWaitingRoom.setVisibility(View.VISIBLE);
        binding.layoutMeetingRoom.setVisibility(View.GONE);
        handler.removeCallbacks(showCancelRunnable);
    }

    /**
     * Shows the meeting layout without touching the cancel button, and stops a pending reveal of
     * that button.
     */
    private void hideWaitingRoom() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.layoutWaitingRoom.setVisibility(View.GONE);
        binding.layoutMeetingRoom.setVisibility(View.VISIBLE);
        handler.removeCallbacks(showCancelRunnable);
    }

    /**
     * Every observer added here must also appear in removeObservers, or it keeps updating the UI
     * after a switch to attendee mode.
     */
    private void addObservers() {
        viewModel.networkStats.observe(this, this::onNetworkInfo);
        viewModel.joinWithConfPassword.observe(this, v -> showPasswordDialog());
        // Any sharing result ends the spinner that changeScreenSharing started and cancels its
        // 5-second fallback. The icon then shows the sharing state.
        viewModel.screenSharing.observe(this, v -> {
            castBt.showLoading(false);
            handler.removeCallbacks(hideCastRunnable);
            if (v) {
                castBt.setImageResource(R.drawable.ic_cast_connected);
            } else {
                castBt.setImageResource(R.drawable.ic_cast);
            }
        });
        // The button shows the current layout: 0 gives the auto-view icon and title, and any other
        // value gives grid. changeViewLayout uses the same 0 test to pick the opposite mode.
        viewModel.viewLayout.observe(this, v -> {
            if (v == 0) {
                speakerViewBt.setImageResource(R.drawable.ic_auto_view);
                speakerViewBt.setTitle(getString(R.string.meeting_auto_view));
            } else {
                speakerViewBt.setImageResource(R.drawable.ic_grid_view);
                speakerViewBt.setTitle(getString(R.string.meeting_grid_view));
            }
        });
        // Refreshes the header and waiting text from the room. The name is skipped while in a
        // breakout room so that the breakout name is kept. A meeting lock takes precedence over
        // the join-before-host rule. When neither applies, the tip keeps whatever text it had
        // before.
        viewModel.meetingRoom.observe(this, meetingRoom -> {
            if (isWebinar) {
                binding.tvId.setText(getString(R.string.webinar) + " ID: " + StringUtils.formatMeetingId(meetingRoom.getId()));
            } else {
                binding.tvId.setText("ID: " + StringUtils.formatMeetingId(meetingRoom.getId()));
            }
            if (viewModel.currentBreakoutRoom.getValue() == null) {
                binding.tvName.setText(meetingRoom.getCreatorName() + " - " + meetingRoom.getName());
            }
            shareLink = StringUtils.getRoomLink(meetingRoom, StringUtils.getPrivateServer(devPreference));

            if (meetingRoom.getMeetingLock()) {
                binding.tipTv.setText(R.string.waitingHostLetIn);
            } else if (!meetingRoom.getAllowJoinBeforeHost()) {
                binding.tipTv.setText(R.string.waitingHost);
            }

            binding.meetingNameTv.setText(meetingRoom.getCreatorName() + " - " + meetingRoom.getName());
            binding.meetingIdTv.setText(StringUtils.formatMeetingId(meetingRoom.getId()));
        });

        // Any dialog that was opened for the previous status is closed before the views switch.
        // With status 0 the cancel button is revealed after 3 seconds. For example, status 0 at 0
        // s followed by status 2 at 1 s removes the callback, so the cancel button never appears.
        viewModel.roomStatus.observe(this, status -> {
            dismissRoomInfo();
            dismissHangupDialog();
            dismissAllowSpeakDialog();
            if (status == 0) {
                binding.loadingLayout.setVisibility(View.VISIBLE);
                binding.layoutWaitingRoom.setVisibility(View.GONE);
                binding.layoutMeetingRoom.setVisibility(View.GONE);
                handler.postDelayed(showCancelRunnable, 3000);
            } else if (status == 1) {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.btCancel.setVisibility(View.VISIBLE);
                binding.layoutWaitingRoom.setVisibility(View.VISIBLE);
                binding.layoutMeetingRoom.setVisibility(View.GONE);
                handler.removeCallbacks(showCancelRunnable);
            } else {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.layoutWaitingRoom.setVisibility(View.GONE);
                binding.layoutMeetingRoom.setVisibility(View.VISIBLE);
                handler.removeCallbacks(showCancelRunnable);
            }
        });
        // The waiting-room banner is shown only in the main room, to owners, hosts or cohosts, and
        // only for a non-empty list. With one person it offers a direct admit for that person's
        // id. With several it shows only the count, and the see-room button takes the blue style.
        viewModel.waitingParticipants.observe(this, list -> {
            if (viewModel.currentBreakoutRoom.getValue() != null) {
                binding.waitingRoomView.setVisibility(View.GONE);
                return;
            }

            if (local != null && !local.isOwnerOrHostOrCohost()) {
                binding.waitingRoomView.setVisibility(View.GONE);
                return;
            }

            if (list != null && list.size() > 0) {
                binding.waitingRoomView.setVisibility(View.VISIBLE);
                // Closing only hides the banner; the next emission of the list shows it again.
                binding.ivClose.setOnClickListener(v -> {
                    binding.waitingRoomView.setVisibility(View.GONE);
                });
                if (list.size() == 1) {
                    Participant p = list.get(0);
                    binding.tvAdmit.setVisibility(View.VISIBLE);
                    binding.tvSeeRoom.setBackgroundResource(R.drawable.selector_button_grey);
                    binding.tvAdmit.setOnClickListener(v -> {
                        viewModel.admitWaiting(p.getId());
                    });
                    binding.waitingTitleTv.setText(getString(R.string.participant_someoneInWaitingRoom, p.getName()));
                } else {
                    binding.tvAdmit.setVisibility(View.GONE);
                    binding.tvSeeRoom.setBackgroundResource(R.drawable.selector_button);
                    binding.waitingTitleTv.setText(getString(R.string.participant_peopleInWaitingRoom, "" + list.size()));
                }

                binding.tvSeeRoom.setOnClickListener(v -> {
                    binding.waitingRoomView.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.setClass(this, ParticipantActivity.class);
                    intent.putExtra(EXTRA_ROOM_ID, roomId);
                    startActivity(intent);
                });
            } else {
                binding.waitingRoomView.setVisibility(View.GONE);
            }
        });
        // When a breakout session is announced, the breakout icon is shown. A user who is already
        // in a breakout room, or who has no assignment for viewModel.breakoutClientId, gets no
        // prompt. Automatic assignment joins at once. Otherwise an invite dialog replaces any
        // invite that is showing, with a blank inviter name when the participant with pId cannot
        // be found.
        viewModel.startBreakoutRoom.observe(this, breakoutRoom -> {
            if (breakoutRoom != null) {
                binding.ivBreakoutRoom.setVisibility(View.VISIBLE);
                if (viewModel.currentBreakoutRoom.getValue() != null) return;

                BreakoutRoomSingleModel model = breakoutRoom.getBreakoutRoomByClientId(viewModel.breakoutClientId);
                if (model == null) return;

                Participant p = viewModel.getParticipantById(breakoutRoom.getpId());

                if (breakoutRoom.getAutomaticallyAssigned()) {
                    viewModel.joinBreakoutRoom(model.getRoomId());
                } else {
                    if (breakoutRoomInviteDialog != null && breakoutRoomInviteDialog.isShowing()) {
                        breakoutRoomInviteDialog.dismiss();
                        breakoutRoomInviteDialog = null;
                    }
                    breakoutRoomInviteDialog = new AlertDialog.Builder(this).create();
                    breakoutRoomInviteDialog.setTitle(R.string.askForHelpInviteAlertTitle);
                    breakoutRoomInviteDialog.setMessage(getString(R.string.askForHelpInviteAlertContent, p == null ? "" : p.getName(), model.getRoomName()));
                    breakoutRoomInviteDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.notNow), (dialog, which) -> {
                    });
                    breakoutRoomInviteDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.join), (dialog, which) -> {
                        viewModel.joinBreakoutRoom(model.getRoomId());
                    });
                    breakoutRoomInviteDialog.show();
                }
            } else {
                binding.ivBreakoutRoom.setVisibility(View.GONE);
            }
        });

        // An empty countdown returns to the main room at once, passing false to backToMainRoom.
        // Otherwise the value is parsed as whole seconds, a dialog is shown and the countdown
        // runnable starts right away on the handler.
        viewModel.endBreakoutRoom.observe(this, breakoutRoom -> {
            String d = breakoutRoom.getCountDown();
            if (TextUtils.isEmpty(d)) {
                viewModel.backToMainRoom(false);
                viewModel.leaveHall();

                endBreakoutRoom();
            } else {
                endCountDown = Integer.parseInt(d);
                endBreakoutRoomDialog = new AlertDialog.Builder(this).create();
                endBreakoutRoomDialog.setMessage(getString(R.string.breakoutRoomEnds));
                // Cancelling only closes the dialog. The runnable keeps counting and still returns
                // the user to the main room when it reaches zero.
                endBreakoutRoomDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), (dialog, which) -> {
                    endBreakoutRoomDialog.dismiss();
                    endBreakoutRoomDialog = null;
                });
                // An early return passes true to backToMainRoom, unlike the countdown expiry and
                // the empty-countdown path, which pass false.
                endBreakoutRoomDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.returnToMainRoom), (dialog, which) -> {
                    viewModel.backToMainRoom(true);
                    viewModel.leaveHall();

                    endBreakoutRoom();
                });
                endBreakoutRoomDialog.setOnCancelListener(dialog -> {
                    endBreakoutRoomDialog.dismiss();
                    endBreakoutRoomDialog = null;
                });
                endBreakoutRoomDialog.show();

                handler.post(endBreakoutRoomRunnable);
            }
        });

        // A move to another breakout room needs the cached session from startBreakoutRoom to
        // resolve the target room by id. It then follows the same choice as the start of a
        // session: join directly when assignment is automatic, or otherwise show an invite dialog
        // named after the mover.
        viewModel.moveBreakoutRoom.observe(this, moveBreakoutRoomModel -> {
            BreakoutRoom breakoutRoomCache = viewModel.startBreakoutRoom.getValue();
            if (breakoutRoomCache == null) return;
            if (moveBreakoutRoomModel == null) return;

            BreakoutRoomSingleModel model = breakoutRoomCache.getBreakoutRoomById(moveBreakoutRoomModel.getRoomId());
            if (model == null) return;

            if (breakoutRoomCache.getAutomaticallyAssigned()) {
                viewModel.joinBreakoutRoom(model.getRoomId());
            } else {
                if (breakoutRoomInviteDialog != null && breakoutRoomInviteDialog.isShowing()) {
                    breakoutRoomInviteDialog.dismiss();
                    breakoutRoomInviteDialog = null;
                }
                breakoutRoomInviteDialog = new AlertDialog.Builder(this).create();
                breakoutRoomInviteDialog.setTitle(R.string.askForHelpInviteAlertTitle);
                breakoutRoomInviteDialog.setMessage(getString(R.string.askForHelpInviteAlertContent, moveBreakoutRoomModel.getPname(), model.getRoomName()));
                breakoutRoomInviteDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.notNow), (dialog, which) -> {
                });
                breakoutRoomInviteDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.join), (dialog, which) -> {
                    viewModel.joinBreakoutRoom(model.getRoomId());
                });
                breakoutRoomInviteDialog.show();
            }
        });

        // Result of asking for help: 0 shows a toast that the host was invited, 1 shows a
        // dismissible try-later dialog, and any other non-null value shows a toast that the host
        // is already in a breakout room.
        viewModel.askForHelpResponse.observe(this, status -> {
            if (status == null) return;

            if (status == 0) {
                EventBus.getDefault().post(new ToastEvent(R.string.hostHasBeenInvited, null));
            } else if (status == 1) {
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.setCancelable(true);
                dialog.setMessage(getString(R.string.askForHelpTryAgainLater));
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.ok), (d, which) -> {
                });
                dialog.show();
            } else {
                EventBus.getDefault().post(new ToastEvent(R.string.hostAlreadyInBreakoutRoom, null));
            }
        });

        // Entering a breakout room shows the breakout icon, hides the transcript button and titles
        // the header with the room name. Leaving restores the header from the meeting room and
        // shows the breakout icon only while a session is still cached.
        viewModel.currentBreakoutRoom.observe(this, model -> {
            if (model != null) {
                binding.ivBreakoutRoom.setVisibility(View.VISIBLE);
                transcriptBt.setVisibility(View.GONE);
                binding.tvName.setText(model.getRoomName());
            } else {
                if (viewModel.meetingRoom.getValue() != null) {
                    binding.ivBreakoutRoom.setVisibility(viewModel.startBreakoutRoom.getValue() == null ? View.GONE : View.VISIBLE);
                    transcriptBt.setVisibility(shouldShowTranscript() ? View.VISIBLE : View.GONE);

                    MeetingRoom meetingRoom = viewModel.meetingRoom.getValue();
                    binding.tvName.setText(meetingRoom.getCreatorName() + " - " + meetingRoom.getName());
                    if (isWebinar) {
                        binding.tvId.setText(getString(R.string.webinar) + " ID: " + StringUtils.formatMeetingId(meetingRoom.getId()));
                    } else {
                        binding.tvId.setText("ID: " + StringUtils.formatMeetingId(meetingRoom.getId()));
                    }

                    // Re-posts the current waiting list so that the banner, which was hidden while
                    // inside a breakout room, is evaluated again now.
                    if (viewModel.waitingParticipants != null) {
                        viewModel.waitingParticipants.postValue(viewModel.waitingParticipants.getValue());
                    }
                }
            }
        });

        // Status 2 or 3 covers the view with the loading layout, hides the cancel button and
        // closes the breakout room sheet. Any other value only removes the loading layout.
        viewModel.breakoutStatus.observe(this, status -> {
            dismissRoomInfo();
            dismissHangupDialog();
            if (status == 2 || status == 3) {
                binding.loadingLayout.setVisibility(View.VISIBLE);
                binding.btCancel.setVisibility(View.GONE);
                if (breakoutRoomDialog != null) {
                    breakoutRoomDialog.dismiss();
                    breakoutRoomDialog = null;
                }
            } else {
                binding.loadingLayout.setVisibility(View.GONE);
            }
        });

        viewModel.dismissBreakoutRoomDialog.observe(this, dismiss -> {
            if (dismiss) {
                dismissBreakoutRoomDialogs();
            }
        });

        // The filled icon marks active transcription. Inside a breakout room the layout is not
        // rebuilt, so the button stays hidden as the currentBreakoutRoom observer left it.
        viewModel.transcriptOn.observe(this, on -> {
            transcriptionOn = on;
            if (on) {
                transcriptBt.setImageResource(R.drawable.ic_live_transcript_fill);
            } else {
                transcriptBt.setImageResource(R.drawable.ic_live_transcript);
            }
            if (viewModel.currentBreakoutRoom.getValue() == null) {
                setButtonLayout();
            }
        });
    }

    /**
     * Reads the role from the view model instead of the local field. The null guard covers calls
     * made before setupViewModel has assigned viewModel.
     */
    private boolean shouldShowTranscript() {
        if (transcriptionOn) return true;

        if (viewModel == null) return false;

        Participant local = viewModel.localParticipant.getValue();
        return local != null && local.isOwnerOrHostOrCohost();
    }

    /**
     * Detaches exactly the set from addObservers. The observers registered directly in
     * setupViewModel stay attached.
     */
    private void removeObservers() {
        viewModel.networkStats.removeObservers(this);
        viewModel.joinWithConfPassword.removeObservers(this);
        viewModel.screenSharing.removeObservers(this);
        viewModel.viewLayout.removeObservers(this);
        viewModel.meetingRoom.removeObservers(this);
        viewModel.roomStatus.removeObservers(this);
        viewModel.waitingParticipants.removeObservers(this);
        viewModel.startBreakoutRoom.removeObservers(this);
        viewModel.endBreakoutRoom.removeObservers(this);
        viewModel.moveBreakoutRoom.removeObservers(this);
        viewModel.askForHelpResponse.removeObservers(this);
        viewModel.currentBreakoutRoom.removeObservers(this);
        viewModel.breakoutStatus.removeObservers(this);
        viewModel.dismissBreakoutRoomDialog.removeObservers(this);
        viewModel.transcriptOn.removeObservers(this);
    }

    /**
     * In attendee mode the hand state comes from viewModel.webinarLocal instead of
     * localParticipant. The current raise flag picks the opposite action, and nothing happens when
     * there is no participant yet.
     */
    private void raiseOrLowerHand() {
        Participant local;
        if (viewModel.viewWebinar) {
            local = viewModel.webinarLocal;
        } else {
            local = viewModel.localParticipant.getValue();
        }
        if (local == null) return;
        if (local.getRaise()) {
            viewModel.lowerHand();
        } else {
            viewModel.raiseHand();
        }
    }

    /**
     * Shows a bubble anchored below the invite button. The SIP entry and its divider are hidden,
     * so sharing the link is the only choice offered. Each handler closes the bubble and clears
     * the field before it acts.
     */
    private void onInvite() {
        BubbleLayout layout = new BubbleLayout(this);
        layout.setBubbleColor(Color.parseColor("#ededed"));
        layout.setBubblePadding(0);
        layout.setShadowRadius(0);

        shareDialog = new BubbleDialog(this);
        shareDialog.addContentView(LayoutInflater.from(this).inflate(R.layout.dialog_invite, null))
                .setBubbleLayout(layout)
                .setLayout(ViewUtils.dpToPxInt(this, 250), ViewGroup.LayoutParams.WRAP_CONTENT, 0)
                .setTransParentBackground()
                .setPosition(BubbleDialog.Position.BOTTOM)
                .setClickedView(inviteBt.getContainer())
                .show();

        TextView shareTv = shareDialog.findViewById(R.id.tv_share);
        TextView sipTv = shareDialog.findViewById(R.id.tv_sip);
        shareDialog.findViewById(R.id.divider).setVisibility(View.GONE);
        sipTv.setVisibility(View.GONE);
        shareTv.setOnClickListener(v -> {
            shareDialog.dismiss();
            shareDialog = null;
            share();
        });
        sipTv.setOnClickListener(v -> {
            shareDialog.dismiss();
            shareDialog = null;
            showSipDialog();
        });
    }

    /**
     * On confirm, the IP typed into the fragment goes to viewModel.inviteSip before the dialog is
     * dismissed.
     */
    private void showSipDialog() {
        sipDialog = new InviteSipDialogFragment();
        sipDialog.setCancelable(true);
        sipDialog.setOnConfirmListener(v -> {
            inviteSip(sipDialog.getIp());
            sipDialog.dismiss();
        });
        sipDialog.show(getSupportFragmentManager(), "InviteSipDialogFragment");
    }

    private void inviteSip(String ip) {
        viewModel.inviteSip(ip);
    }

    /**
     * Fills the bubble right after it is shown. Later network stats call updateRoomInfo again
     * while the bubble stays open.
     */
    private void showRoomInfo() {
        BubbleLayout layout = new BubbleLayout(this);
        layout.setShadowColor(Color.parseColor("#191f26"));
        layout.setBubbleColor(Color.parseColor("#191f26"));

        bubbleDialog = new BubbleDialog(this);
        bubbleDialog.addContentView(LayoutInflater.from(this).inflate(R.layout.layout_room_info, null))
                .setBubbleLayout(layout)
                .setLayout(ViewUtils.dpToPxInt(this, 364), ViewGroup.LayoutParams.WRAP_CONTENT, 0)
                .setTransParentBackground()
                .setPosition(BubbleDialog.Position.BOTTOM)
                .setClickedView(binding.ivInfo)
                .show();

        updateRoomInfo();
    }

    /**
     * Only a bubble that is showing is dismissed and cleared. A bubble closed by the user keeps
     * its reference until showRoomInfo replaces it.
     */
    private void dismissRoomInfo() {
        if (bubbleDialog != null && bubbleDialog.isShowing()) {
            bubbleDialog.dismiss();
            bubbleDialog = null;
        }
    }

    /**
     * Does nothing unless the room-info bubble is showing. A current breakout room name replaces
     * the meeting title, and the password row appears only for a non-empty password. The copy
     * listener is set again on each refresh.
     */
    private void updateRoomInfo() {
        if (bubbleDialog != null && bubbleDialog.isShowing()) {
            TextView tvTitle = bubbleDialog.findViewById(R.id.tv_info_title);
            TextView tvMeetingId = bubbleDialog.findViewById(R.id.tv_meeting_id);
            TextView tvLink = bubbleDialog.findViewById(R.id.tv_link);
            View viewPassword = bubbleDialog.findViewById(R.id.view_password);
            TextView tvPassword = bubbleDialog.findViewById(R.id.tv_password);
            ImageView ivCopy = bubbleDialog.findViewById(R.id.iv_copy);
            if (viewModel.meetingRoom.getValue() != null) {
                MeetingRoom meetingRoom = viewModel.meetingRoom.getValue();
                tvTitle.setText(meetingRoom.getCreatorName() + " - " + meetingRoom.getName());
                tvMeetingId.setText(meetingRoom.getId());
                tvLink.setText(shareLink);

                String password = meetingRoom.getPassword();
                if (!TextUtils.isEmpty(password)) {
                    viewPassword.setVisibility(View.VISIBLE);
                    tvPassword.setText(password);
                } else {
                    viewPassword.setVisibility(View.GONE);
                }
            }

            if (viewModel.currentBreakoutRoom.getValue() != null) {
                tvTitle.setText(viewModel.currentBreakoutRoom.getValue().getRoomName());
            }

            ivCopy.setOnClickListener(v -> {
                if (TextUtils.isEmpty(shareLink)) return;
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("link", shareLink);
                clipboard.setPrimaryClip(clip);
                EventBus.getDefault().post(new ToastEvent(R.string.meeting_link_copied, null));
            });

            View viewServer = bubbleDialog.findViewById(R.id.view_server);
            TextView tvServer = bubbleDialog.findViewById(R.id.tv_server);
            TextView tvSendBitrate = bubbleDialog.findViewById(R.id.tv_send_bitrate);
            TextView tvSendPacketLoss = bubbleDialog.findViewById(R.id.tv_send_packet_loss);
            TextView tvSendVideo = bubbleDialog.findViewById(R.id.tv_send_video);
            TextView tvReceiveBitrate = bubbleDialog.findViewById(R.id.tv_receive_bitrate);
            TextView tvReceivePacketLoss = bubbleDialog.findViewById(R.id.tv_receive_packet_loss);
            TextView tvReceiveVideo = bubbleDialog.findViewById(R.id.tv_receive_video);

            // Each direction's bitrate and loss are shown with kbps and % suffixes, or as dashes
            // when that direction is missing.
            if (networkStats != null) {
                if (!TextUtils.isEmpty(networkStats.getIp())) {
                    viewServer.setVisibility(View.VISIBLE);
                    tvServer.setText(networkStats.getIp());
                } else {
                    viewServer.setVisibility(View.GONE);
                }

                if (networkStats.getSend() != null) {
                    tvSendBitrate.setText(networkStats.getSend().getBitrate() + "kbps");
                    tvSendPacketLoss.setText(networkStats.getSend().getPacketLoss() + "%");
                } else {
                    tvSendBitrate.setText("- -");
                    tvSendPacketLoss.setText("- -");
                }

                // The video entries are joined with comma separators and no trailing comma. For
                // example, two entries 1280x720@30 and 640x360@15 give "1280x720@30, 640x360@15".
                // The loop covers all but the last entry, which is appended on its own.
                List<NetworkStats.VideoInfo> sendVideo = networkStats.getSend() != null ? networkStats.getSend().getVideo() : null;
                if (sendVideo == null || sendVideo.isEmpty()) {
                    tvSendVideo.setText("- -");
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < sendVideo.size() - 1; i++) {
                        NetworkStats.VideoInfo v = sendVideo.get(i);
                        sb.append(v.getWidth()).append("x").append(v.getHeight()).append("@").append(v.getFrameRate());
                        sb.append(", ");
                    }

                    NetworkStats.VideoInfo v = sendVideo.get(sendVideo.size() - 1);
                    sb.append(v.getWidth()).append("x").append(v.getHeight()).append("@").append(v.getFrameRate());
                    tvSendVideo.setText(sb.toString());
                }

                if (networkStats.getReceive() != null) {
                    tvReceiveBitrate.setText(networkStats.getReceive().getBitrate() + "kbps");
                    tvReceivePacketLoss.setText(networkStats.getReceive().getPacketLoss() + "%");
                } else {
                    tvReceiveBitrate.setText("- -");
                    tvReceivePacketLoss.setText("- -");
                }

                // Formats the receive-side video list the same way as the send side.
                List<NetworkStats.VideoInfo> receiveVideo = networkStats.getReceive() != null ? networkStats.getReceive().getVideo() : null;
                if (receiveVideo == null || receiveVideo.isEmpty()) {
                    tvReceiveVideo.setText("- -");
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < receiveVideo.size() - 1; i++) {
                        NetworkStats.VideoInfo v = receiveVideo.get(i);
                        sb.append(v.getWidth()).append("x").append(v.getHeight()).append("@").append(v.getFrameRate());
                        sb.append(", ");
                    }

                    NetworkStats.VideoInfo v = receiveVideo.get(receiveVideo.size() - 1);
                    sb.append(v.getWidth()).append("x").append(v.getHeight()).append("@").append(v.getFrameRate());
                    tvReceiveVideo.setText(sb.toString());
                }

            } else {
                viewServer.setVisibility(View.GONE);
                tvSendBitrate.setText("- -");
                tvSendPacketLoss.setText("- -");
                tvSendVideo.setText("- -");
                tvReceiveBitrate.setText("- -");
                tvReceivePacketLoss.setText("- -");
                tvReceiveVideo.setText("- -");
            }
        }
    }

    /**
     * Sends the opposite of the current mute state; for example, a participant who is muted gets
     * muteAudio(false). Nothing happens before the local participant is known.
     */
    private void muteAudio() {
        if (viewModel.localParticipant.getValue() == null) return;
        viewModel.muteAudio(!viewModel.localParticipant.getValue().getAudioMuted());
    }

    /**
     * Toggles video the same way, from the participant's current video-muted flag.
     */
    private void muteVideo() {
        if (viewModel.localParticipant.getValue() == null) return;
        viewModel.muteVideo(!viewModel.localParticipant.getValue().getVideoMuted());
    }

    /**
     * Opens the system chooser with no title and the share link as plain text. The link is null
     * until the meetingRoom observer has run.
     */
    private void share() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
        sendIntent.setType("text/plain");

        Intent shareIntent = Intent.createChooser(sendIntent, null);
        startActivity(shareIntent);
    }

    /**
     * Hides the waiting banner before leaving this screen. A webinar opens the webinar participant
     * list instead of the regular one.
     */
    private void showParticipants() {
        binding.waitingRoomView.setVisibility(View.GONE);
        Intent intent = new Intent();
        if (isWebinar) {
            intent.setClass(this, WebinarParticipantActivity.class);
        } else {
            intent.setClass(this, ParticipantActivity.class);
        }
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_SHARE_LINK, shareLink);
        startActivity(intent);
    }

    /**
     * The fragment gets the view model directly. Keeping it in a field lets breakoutStatus and
     * dismissBreakoutRoomDialog close it later.
     */
    private void showBreakoutRoom() {
        breakoutRoomDialog = new BreakoutRoomDialogFragment(viewModel);
        breakoutRoomDialog.show(getSupportFragmentManager(), "BreakoutRoomDialogFragment");
    }

    private void showTranscriptDialog() {
        Intent intent = new Intent();
        intent.setClass(this, TranscriptionActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        startActivity(intent);
    }

    private void settings() {
        Intent intent = new Intent();
        intent.setClass(this, SettingsActivity.class);
        startActivity(intent);
    }

    private void leaveMeeting() {
        viewModel.leaveMeeting();
    }

    private void endMeeting() {
        viewModel.endMeeting();
    }

    private void showChats() {
        Intent intent = new Intent();
        intent.setClass(this, ChatActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        startActivity(intent);
    }

    /**
     * Switching layout is refused with a toast while view sharing is on. A null layout counts as
     * auto view, so the first tap moves to grid.
     */
    private void changeViewLayout() {
        if (viewModel.isSharingView.getValue() != null && viewModel.isSharingView.getValue()) {
            EventBus.getDefault().post(new ToastEvent(R.string.turnedOnViewSharingTips, null));
            return;
        }

        if (viewModel.viewLayout.getValue() == null || viewModel.viewLayout.getValue() == 0) {
            viewModel.changeToGridView();
        } else {
            viewModel.changeToAutoView();
        }
    }

    /**
     * Shows a spinner that the screenSharing observer clears, or hideCastRunnable clears after 5
     * seconds if no result arrives. A null sharing state counts as not sharing, so the first tap
     * starts sharing.
     */
    private void changeScreenSharing() {
        castBt.showLoading(true);
        handler.postDelayed(hideCastRunnable, 5000);
        if (viewModel.screenSharing.getValue() == null || !viewModel.screenSharing.getValue()) {
            viewModel.startScreenSharing();
        } else {
            viewModel.endScreenSharing();
        }
    }

    /**
     * Each button shows the action a tap will perform, so a muted participant sees the unmute
     * title. The rows are rebuilt outside breakout rooms because a role change can alter
     * transcript visibility. A participant who is not owner, host or cohost loses the waiting
     * banner.
     */
    private void onParticipant(Participant p) {
        if (p == null) return;
        local = p;
        if (p.getAudioMuted()) {
            muteAudioBt.setImageResource(R.drawable.ic_conference_audio_muted);
            muteAudioBt.setTitle(getString(R.string.meeting_unmute));
        } else {
            muteAudioBt.setImageResource(R.drawable.ic_conference_audio_unmuted);
            muteAudioBt.setTitle(getString(R.string.meeting_mute));
        }

        if (p.getVideoMuted()) {
            muteVideoBt.setImageResource(R.drawable.ic_conference_video_muted);
            muteVideoBt.setTitle(getString(R.string.meeting_start_video));
        } else {
            muteVideoBt.setImageResource(R.drawable.ic_conference_video_unmuted);
            muteVideoBt.setTitle(getString(R.string.meeting_stop_video));
        }

        if (p.getRaise()) {
            raiseBt.setImageResource(R.drawable.ic_lower_hand2);
            raiseBt.setTitle(getString(R.string.participant_lowerHand));
        } else {
            raiseBt.setImageResource(R.drawable.ic_raise_hand2);
            raiseBt.setTitle(getString(R.string.participant_raiseHand));
        }

        if (viewModel.currentBreakoutRoom.getValue() == null) {
            setButtonLayout();
        }

        if (!local.isOwnerOrHostOrCohost()) {
            binding.waitingRoomView.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the latest stats and refreshes the room-info bubble if it is open.
     */
    private void onNetworkInfo(NetworkStats ns) {
        networkStats = ns;
        updateRoomInfo();
    }

    /**
     * Only a true value closes the screen; a false value is ignored.
     */
    private void onHangup(boolean v) {
        if (v) {
            finish();
        }
    }

    /**
     * Hangup bubble. It is dismissed on destroy and on every room or breakout status change.
     */
    private BubbleDialog hangupDialog;

    /**
     * Opens at most one bubble at a time. In the main room, an owner or host who is not in
     * attendee mode also gets an end-meeting option. Inside a breakout room, the leave-breakout
     * row is dimmed when returning is not allowed for this user, and a tap on it then explains
     * this instead of leaving. Leave meeting is always available.
     */
    private void showHangupDialog() {
        if (hangupDialog != null && hangupDialog.isShowing()) {
            return;
        }

        BubbleLayout layout = new BubbleLayout(this);
        layout.setBubbleColor(Color.parseColor("#de000000"));
        layout.setBubblePadding(0);
        layout.setShadowRadius(0);

        hangupDialog = new BubbleDialog(this);
        hangupDialog.addContentView(LayoutInflater.from(this).inflate(R.layout.dialog_end_meeting, null))
                .setBubbleLayout(layout)
                .setLayout(ViewUtils.dpToPxInt(this, 304), ViewGroup.LayoutParams.WRAP_CONTENT, 0)
                .setTransParentBackground()
                .setPosition(BubbleDialog.Position.BOTTOM)
                .setClickedView(binding.ivHangup)
                .show();
        TextView tvEndMeeting = hangupDialog.findViewById(R.id.tv_end);
        TextView tvLeaveMeeting = hangupDialog.findViewById(R.id.tv_leave_meeting);
        TextView tvLeaveBreakoutRoom = hangupDialog.findViewById(R.id.tv_leave_breakout_room);

        if (viewModel.currentBreakoutRoom.getValue() == null) {
            if (local != null && local.isOwnerOrHost() && !viewModel.viewWebinar) {
                tvEndMeeting.setVisibility(View.VISIBLE);
                tvEndMeeting.setOnClickListener(v -> {
                    hangupDialog.dismiss();
                    hangupDialog = null;
                    endMeeting();
                    viewModel.leave();
                });
            } else {
                tvEndMeeting.setVisibility(View.GONE);
            }
            tvLeaveBreakoutRoom.setVisibility(View.GONE);
        } else {
            tvEndMeeting.setVisibility(View.GONE);
            tvLeaveBreakoutRoom.setVisibility(View.VISIBLE);

            if ((viewModel.startBreakoutRoom.getValue().getAllowReturnAnyTime()) || (viewModel.localParticipant.getValue() != null && viewModel.localParticipant.getValue().isOwnerOrHostOrCohost())) {
                tvLeaveBreakoutRoom.setAlpha(1.f);
            } else {
                tvLeaveBreakoutRoom.setAlpha(0.5f);
            }
        }
        tvLeaveMeeting.setOnClickListener(v -> {
            hangupDialog.dismiss();
            hangupDialog = null;
            leaveMeeting();
            viewModel.leave();
        });
        tvLeaveBreakoutRoom.setOnClickListener(v -> {
            // Uses the same condition as the dimming above, so a dimmed row always leads to the
            // explanation dialog.
            if (!viewModel.startBreakoutRoom.getValue().getAllowReturnAnyTime() && (viewModel.localParticipant.getValue() == null || !viewModel.localParticipant.getValue().isOwnerOrHostOrCohost())) {
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.setCancelable(true);
                dialog.setMessage(getString(R.string.breakoutRoomNotAllowReturnAlertTitle));
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.ok), (d, which) -> {
                });
                dialog.show();
                return;
            }

            hangupDialog.dismiss();
            hangupDialog = null;
            // Returns to the main room with the same true argument as the early return from the
            // countdown dialog.
            viewModel.backToMainRoom(true);
        });
    }

    /**
     * The dialog cannot be dismissed by back or by tapping outside. The user either submits a
     * password, which is passed with false as the first argument, or cancels, which leaves the
     * meeting completely.
     */
    private void showPasswordDialog() {
        dialog = new JoinPasswordDialogFragment();
        dialog.setCancelable(false);
        dialog.setOnConfirmListener(v -> {
            viewModel.joinWithPassword(false, dialog.getPassword());
            dialog.dismiss();
            dialog = null;
        });
        dialog.setOnCancelListener(v -> {
            dialog.dismiss();
            dialog = null;
            leaveMeeting();
            viewModel.leave();
        });
        dialog.show(getSupportFragmentManager(), "JoinPasswordFragment");
    }

    /**
     * Tied to the main looper, so every runnable posted here runs on the UI thread and may touch
     * views. As a field initializer it exists before onCreate uses it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * At most one breakout invite is kept. A new invitation dismisses a previous one that is still
     * showing.
     */
    private AlertDialog breakoutRoomInviteDialog;

    // Polls until the webinar attendee room has been assigned
    private final Runnable checkAttendeeRoom = this::checkAttendeeRoom;

    /**
     * Seconds left in the breakout-end countdown. It is reset to 0 by endBreakoutRoom.
     */
    private int endCountDown = 0;
    private AlertDialog endBreakoutRoomDialog;

    /**
     * Reposts itself every second until the count reaches zero.
     */
    private final Runnable endBreakoutRoomRunnable = this::endBreakoutRoomCallback;

    /**
     * Each tick shows the remaining seconds and then decrements. For example, a countdown of 10
     * shows 10 down to 1, one second apart. The next tick, at 0, closes the dialog and the hangup
     * bubble and returns to the main room.
     */
    private void endBreakoutRoomCallback() {
        if (endCountDown > 0) {
            if (endBreakoutRoomDialog != null && endBreakoutRoomDialog.isShowing()) {
                endBreakoutRoomDialog.setMessage(getString(R.string.breakoutRoomEnds, endCountDown));
            }
            endCountDown--;
            handler.postDelayed(endBreakoutRoomRunnable, 1000);
        } else {
            if (endBreakoutRoomDialog != null && endBreakoutRoomDialog.isShowing()) {
                endBreakoutRoomDialog.dismiss();
            }
            dismissHangupDialog();
            viewModel.backToMainRoom(false);
            viewModel.leaveHall();

            endBreakoutRoom();
        }
    }

    /**
     * Removes a pending tick first so that the countdown cannot fire after the reset. setValue
     * runs the startBreakoutRoom and currentBreakoutRoom observers synchronously, so the breakout
     * icon and header are restored before this returns.
     */
    private void endBreakoutRoom() {
        handler.removeCallbacks(endBreakoutRoomRunnable);
        endBreakoutRoomDialog = null;
        endCountDown = 0;
        dismissHangupDialog();

        viewModel.startBreakoutRoom.setValue(null);
        viewModel.currentBreakoutRoom.setValue(null);
        viewModel.currentBreakoutRoomId = null;
        viewModel.breakoutClientId = null;
    }

    /**
     * Closes the breakout room sheet and any open invite, and clears both fields so a later event
     * starts fresh.
     */
    private void dismissBreakoutRoomDialogs() {
        if (breakoutRoomDialog != null) {
            breakoutRoomDialog.dismiss();
            breakoutRoomDialog = null;
        }
        if (breakoutRoomInviteDialog != null) {
            breakoutRoomInviteDialog.dismiss();
            breakoutRoomInviteDialog = null;
        }
    }

    private void dismissHangupDialog() {
        if (hangupDialog != null) {
            hangupDialog.dismiss();
            hangupDialog = null;
        }
    }

    /**
     * Fallback run 5 seconds after a sharing request, so the spinner cannot stay up when no
     * sharing result arrives.
     */
    private final Runnable hideCastRunnable = () -> {
        if (castBt != null) {
            castBt.showLoading(false);
        }
    };

    /**
     * Posted 3 seconds after status 0 so the user can give up on a join that stays in loading. Any
     * other status, and both waiting-room helpers, remove it.
     */
    private final Runnable showCancelRunnable = () -> {
        binding.btCancel.setVisibility(View.VISIBLE);
    };

    /**
     * The broadcast button calls viewModel.broadcast. When the isBroadcasting observer then sees
     * true, it hides this tip.
     */
    public void showPracticeModeTip() {
        binding.viewPracticeTip.setVisibility(View.VISIBLE);
        binding.viewPracticeTipContent.btBroadcast.setOnClickListener(v -> viewModel.broadcast());
    }

    /**
     * The panelist tip has no broadcast button, only an info icon that explains practice mode.
     */
    public void showPracticeModePanelistTip() {
        binding.viewPracticeTipPanelist.setVisibility(View.VISIBLE);
        binding.viewPracticeTipPanelistContent.ivInfo.setOnClickListener(v -> showPracticeModePanelistAlert());
    }

    public void dismissPracticeTip() {
        binding.viewPracticeTip.setVisibility(View.GONE);
        binding.viewPracticeTipPanelist.setVisibility(View.GONE);
    }

    /**
     * Offers only a pause action. Back or a tap outside closes the dialog without pausing.
     */
    public void showWebinarPauseDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(R.string.pauseBroadcasting);
        dialog.setMessage(getString(R.string.pauseBroadcastingTips));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.pause), (d, which) -> {
            dialog.dismiss();
            viewModel.pauseBroadcast();
        });
        dialog.show();
    }

    /**
     * Resuming calls the same viewModel.broadcast used to leave practice mode.
     */
    public void showWebinarResumeDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle(R.string.resumeBroadcasting);
        dialog.setMessage(getString(R.string.resumeBroadcastingTips));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.resume), (d, which) -> {
            dialog.dismiss();
            viewModel.broadcast();
        });
        dialog.show();
    }

    /**
     * The info icon inside the paused banner opens a dialog that repeats the pause explanation.
     */
    public void showWebinarPausedTip() {
        binding.viewWebinarPaused.setVisibility(View.VISIBLE);
        binding.viewWebinarPaused.findViewById(R.id.iv_info).setOnClickListener(v -> showWebinarPausedAlert());
    }

    public void dismissWebinarPausedTip() {
        binding.viewWebinarPaused.setVisibility(View.GONE);
    }

    private void showPracticeModeAlert() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage(getString(R.string.broadcastTipMessage));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), (d, which) -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showWebinarPausedAlert() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage(getString(R.string.pauseBroadcastingTips));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), (d, which) -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showPracticeModePanelistAlert() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage(getString(R.string.practiceModeTip));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), (d, which) -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Does nothing while a prompt is already open. Both buttons set the mute state explicitly, so
     * the choice is applied even if the mic was changed while the prompt was up.
     */
    private void showAllowSpeakDialog() {
        if (allowSpeakDialog != null && allowSpeakDialog.isShowing()) return;

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage(getString(R.string.hostAllowSpeak));
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.stayMuted), (d, which) -> {
            dialog.dismiss();
            viewModel.muteAudio(true);
        });
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.unmuteMyself), (d, which) -> {
            dialog.dismiss();
            viewModel.muteAudio(false);
        });
        dialog.show();
        allowSpeakDialog = dialog;
    }

    /**
     * Closes the allow-speak prompt if one is open and clears the field so that a new prompt can
     * be shown later.
     */
    public void dismissAllowSpeakDialog() {
        if (allowSpeakDialog != null) {
            allowSpeakDialog.dismiss();
            allowSpeakDialog = null;
        }
    }

    /**
     * When the room is cached, the creator id is compared with the signed-in account id. Otherwise
     * the owner flag of the cached local participant decides. The result is false when neither the
     * room nor the participant is known.
     */
    public boolean isSelfCreated() {
        MeetingRoom meetingRoom = viewModel.getConferenceManager().getMeetingRoom(roomId);
        if (meetingRoom != null) {
            return meetingRoom.getCreatorId().equals(authenticator.getAccountId());
        } else {
            Participant local = viewModel.getConferenceManager().getLocal(roomId);
            return local != null && local.getOwner();
        }
    }


}
