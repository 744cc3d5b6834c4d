/*
 * Builds and runs a pop-up menu of actions for one meeting participant, deciding which entries to
 * show by comparing that participant with the local user, the room counts and the meeting flags.
 * After the view is created, initViews looks up every entry, setListeners wires them, and
 * updateContent turns entries VISIBLE or GONE. Entries it never sets keep the visibility the
 * inflated layout gives them. Each tap then either forwards to the ParticipantActionListener,
 * calls the ParticipantViewModel directly, or opens a confirmation AlertDialog, and this menu
 * always dismisses itself. Confirmations are stored on the host activity, which must be a
 * ParticipantActivity or a WebinarParticipantActivity, because the cast fails for any other
 * activity.
 */
package app.velrania.controller.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.velrania.controller.R;
import app.velrania.controller.databinding.DialogReplaceSpotlightBinding;
import app.velrania.controller.databinding.DialogSpotlightBinding;
import app.velrania.controller.mqtt.model.Participant;
import app.velrania.controller.ui.ParticipantActivity;
import app.velrania.controller.ui.WebinarParticipantActivity;
import app.velrania.controller.ui.listener.ParticipantActionListener;
import app.velrania.controller.viewmodel.ParticipantViewModel;

/**
 * 参会者动作列表弹窗
 */
public class ParticipantDialogFragment extends DialogFragment {
    /**
     * The user running this app. Its audio, video and raised-hand state drives the self entries,
     * and its allowed-recording and allow-speaking id lists decide which toggle a remote
     * participant gets.
     */
    private final Participant local;
    private final Participant participant;
    private final ParticipantActionListener participantActionListener;
    private final ParticipantViewModel viewModel;
    /**
     * These four are shared by both paths. setLocal shows one of each mute/unmute pair for the
     * local user, while the remote path only ever shows the mute side.
     */
    private View muteAudioView, muteVideoView, unmuteAudioView, unmuteVideoView;
    private View makeHostView, reclaimHostView, makeCohostView, withdrawCohostView, cohostInfoView,
            raiseHandView, lowerHandView, stopRecordingView, stopSharingView,
            spotlightView, removeSpotlightView, replaceSpotlightView,
            renameView, removeView,
            allowRecordingView, disallowRecordingView,
            allowSpeakView, disableSpeakView,
            makePanelistView;
    private View makeAttendeeView;// 转为从属参会者
    private TextView spotlightTv;
    private Context activityContext;
    /**
     * Used only by setSpotlight. participantCount gates all spotlight entries, and spotlightCount
     * decides replace versus add.
     */
    private final int participantCount, spotlightCount;
    /**
     * Fixed at construction. updateContent reads them again on every call.
     */
    private final boolean inBreakoutRoom, isWebinar, allowMemberRecording;

    /**
     * Fields are final, so an instance the system builds through this constructor holds only
     * nulls, zeros and false. onViewCreated notices the null participant and closes at once.
     */
    public ParticipantDialogFragment() {
        this(null, null, null, null, 0, 0, false, false, false, null);
    }

    /**
     * Every value is captured once and is not refreshed from the view model. A later change in
     * counts or roles needs a new instance.
     */
    public ParticipantDialogFragment(Context activityContext, ParticipantViewModel viewModel, Participant local, Participant participant, int participantCount, int spotlightCount, boolean inBreakoutRoom, boolean isWebinar, boolean allowMemberRecording, ParticipantActionListener participantActionListener) {
        this.activityContext = activityContext;
        this.viewModel = viewModel;
        this.local = local;
        this.participant = participant;
        this.participantCount = participantCount;
        this.spotlightCount = spotlightCount;
        this.inBreakoutRoom = inBreakoutRoom;
        this.isWebinar = isWebinar;
        this.allowMemberRecording = allowMemberRecording;
        this.participantActionListener = participantActionListener;
    }

    /**
     * Reads the participant's id. On an instance from the no-argument constructor the participant
     * is null, so this call needs the full constructor.
     */
    public String getPid() {
        return participant.getId();
    }

    /**
     * Shows entries first and then hides some in later steps, so later blocks win. For example, a
     * host viewing a remote cohost with allowMemberRecording true first gets withdrawCohost and a
     * recording toggle, and then the recording toggle is hidden again. The local participant
     * returns early, so no remote-only entry is shown for oneself.
     */
    public void updateContent() {
        if (participant.getLocal()) {
            setLocal();
            return;
        }

        // Every remote participant can be removed, whatever the roles and flags below decide.
        removeView.setVisibility(View.VISIBLE);

        if (!participant.getAudioMuted()) {// 远端参会者麦克风开启时显示关麦按钮
            muteAudioView.setVisibility(View.VISIBLE);
        }

        if (!participant.getVideoMuted()) {// 远端参会者摄像头开启时显示关闭摄像头按钮
            muteVideoView.setVisibility(View.VISIBLE);
        }

        if (participant.getRaise()) {
            lowerHandView.setVisibility(View.VISIBLE);
        }

        if (participant.getSharingScreen()) {// 远端分享内容时显示停止分享按钮
            stopSharingView.setVisibility(View.VISIBLE);
        }

        if (participant.getRecording()) {// 远端录制时显示停止录制按钮
            stopRecordingView.setVisibility(View.VISIBLE);
        }

        // Owners, hosts and cohosts get no per-person recording toggle. For anyone else,
        // membership of the participant's id in the local user's allowed list picks disallow over
        // allow.
        if (!participant.isOwnerOrHostOrCohost()) {
            if (local.getAllowedRecordingIds().contains(participant.getId())) {
                disallowRecordingView.setVisibility(View.VISIBLE);
            } else {
                allowRecordingView.setVisibility(View.VISIBLE);
            }
        }
        // When members may already record, both per-person toggles are hidden, overriding the
        // choice just made.
        if (allowMemberRecording) {
            allowRecordingView.setVisibility(View.GONE);
            disallowRecordingView.setVisibility(View.GONE);
        }
        setSpotlight();

        // 当前用户是Owner或Host，显示相应选项
        if (local.isOwnerOrHost()) {
            if (participant.getHost()) {// 远端为主持人时，显示收回主持人按钮
                reclaimHostView.setVisibility(View.VISIBLE);
            } else if (participant.getCohost()) {
                withdrawCohostView.setVisibility(View.VISIBLE);
            } else {// 远端为普通成员，不是当前房间里的主持人，显示指定主持人和设为联合主持人按钮
                makeHostView.setVisibility(View.VISIBLE);
                // An owner who is neither host nor cohost can be offered host but never cohost.
                if (!participant.isOwner()) {
                    makeCohostView.setVisibility(View.VISIBLE);
                }
            }
        }

        // A non-empty main stream client id removes every host and cohost entry, including any
        // shown by the block above.
        if (!TextUtils.isEmpty(participant.getMainStreamClientId())) {
            makeHostView.setVisibility(View.GONE);
            makeCohostView.setVisibility(View.GONE);
            reclaimHostView.setVisibility(View.GONE);
            withdrawCohostView.setVisibility(View.GONE);
        }

        // Role changes are not offered inside a breakout room, with the same four entries hidden
        // as above.
        if (inBreakoutRoom) {
            makeHostView.setVisibility(View.GONE);
            makeCohostView.setVisibility(View.GONE);
            reclaimHostView.setVisibility(View.GONE);
            withdrawCohostView.setVisibility(View.GONE);
        }
        // Runs after the role and spotlight steps so that the GONE calls it makes for attendees
        // take effect last.
        setWebinarAttendee();
        if (isWebinar) {
            // The existing check already skips the owner. An attendee never gets this entry, so it
            // only turns panelists into attendees.
            if (!participant.isAttendee() && !participant.isOwner()) {// 参会者为除了创建者的其他panelist
                makeAttendeeView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with the container passed by the dialog framework.
        return inflater.inflate(R.layout.dialog_participant, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (participant == null) { // made again by the system (a turn, a restore) without what it was opened with
            dismiss();
            return;
        }
        initViews(view);
        setListeners();
        updateContent();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setLayout((int) getResources().getDimension(R.dimen.participant_dialog_width), WindowManager.LayoutParams.WRAP_CONTENT);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    /**
     * Every id must exist in dialog_participant. A missing one leaves a null field that fails in
     * setListeners or updateContent.
     */
    private void initViews(View view) {
        muteAudioView = view.findViewById(R.id.mute_audio_view);
        muteVideoView = view.findViewById(R.id.mute_video_view);
        unmuteAudioView = view.findViewById(R.id.unmute_audio_view);
        unmuteVideoView = view.findViewById(R.id.unmute_video_view);
        makeAttendeeView = view.findViewById(R.id.make_attendee_view);
        makePanelistView = view.findViewById(R.id.make_panelist_view);
        allowRecordingView = view.findViewById(R.id.allow_recording_view);
        disallowRecordingView = view.findViewById(R.id.disallow_recording_view);
        raiseHandView = view.findViewById(R.id.raise_hand_view);
        lowerHandView = view.findViewById(R.id.lower_hand_view);
        renameView = view.findViewById(R.id.rename_view);
        removeView = view.findViewById(R.id.remove_view);
        allowSpeakView = view.findViewById(R.id.allow_speak_view);
        disableSpeakView = view.findViewById(R.id.disable_speaker_view);
        spotlightTv = view.findViewById(R.id.spotlight_tv);
        spotlightView = view.findViewById(R.id.spotlight_view);
        removeSpotlightView = view.findViewById(R.id.remove_spotlight_view);
        replaceSpotlightView = view.findViewById(R.id.replace_spotlight_view);
        makeHostView = view.findViewById(R.id.make_host_view);
        reclaimHostView = view.findViewById(R.id.reclaim_host_view);
        makeCohostView = view.findViewById(R.id.make_cohost_view);
        withdrawCohostView = view.findViewById(R.id.withdraw_cohost_view);
        cohostInfoView = view.findViewById(R.id.cohost_info_view);
        stopSharingView = view.findViewById(R.id.stop_sharing_view);
        stopRecordingView = view.findViewById(R.id.stop_recording_view);
    }

    /**
     * Listeners are set on all entries regardless of visibility. Visibility alone decides which
     * actions a user can reach.
     */
    private void setListeners() {
        muteAudioView.setOnClickListener(v -> muteAudio());
        muteVideoView.setOnClickListener(v -> muteVideo());
        unmuteAudioView.setOnClickListener(v -> unmuteAudio());
        unmuteVideoView.setOnClickListener(v -> unmuteVideo());
        spotlightView.setOnClickListener(v -> spotlight());
        removeSpotlightView.setOnClickListener(v -> removeSpotlight());
        replaceSpotlightView.setOnClickListener(v -> replaceSpotlight());
        makeHostView.setOnClickListener(v -> assignHost());
        reclaimHostView.setOnClickListener(v -> reclaimHost());
        makeCohostView.setOnClickListener(v -> makeCohost());
        withdrawCohostView.setOnClickListener(v -> withdrawCohost());
        cohostInfoView.setOnClickListener(v -> showCoHostInfo());
        removeView.setOnClickListener(v -> showRemoveDialog());
        makePanelistView.setOnClickListener(v -> makePanelist());
        makeAttendeeView.setOnClickListener(v -> makeAttendee());
        raiseHandView.setOnClickListener(v -> raiseHand());
        lowerHandView.setOnClickListener(v -> lowerHand());
        stopRecordingView.setOnClickListener(v -> stopRecording());
        stopSharingView.setOnClickListener(v -> stopSharing());

        allowSpeakView.setOnClickListener(v -> allowSpeak());
        disableSpeakView.setOnClickListener(v -> disableSpeak());

        renameView.setOnClickListener(v -> showRenameDialog());
        allowRecordingView.setOnClickListener(v -> allowRecording());
        disallowRecordingView.setOnClickListener(v -> disallowRecording());
    }

    /**
     * Shows exactly one entry of each pair from the local state. For example, a muted microphone
     * shows unmute and hides mute. Spotlight entries are considered for oneself only when the
     * local user is owner, host or cohost, and then the label switches to the self wording.
     */
    private void setLocal() {
        if (local.getAudioMuted()) {
            unmuteAudioView.setVisibility(View.VISIBLE);
            muteAudioView.setVisibility(View.GONE);
        } else {
            muteAudioView.setVisibility(View.VISIBLE);
            unmuteAudioView.setVisibility(View.GONE);
        }

        if (local.getVideoMuted()) {
            unmuteVideoView.setVisibility(View.VISIBLE);
            muteVideoView.setVisibility(View.GONE);
        } else {
            muteVideoView.setVisibility(View.VISIBLE);
            unmuteVideoView.setVisibility(View.GONE);
        }

        if (local.getRaise()) {
            lowerHandView.setVisibility(View.VISIBLE);
            raiseHandView.setVisibility(View.GONE);
        } else {
            raiseHandView.setVisibility(View.VISIBLE);
            lowerHandView.setVisibility(View.GONE);
        }

        renameView.setVisibility(View.VISIBLE);

        if (local.isOwnerOrHostOrCohost()) {
            spotlightTv.setText(R.string.spotlightMe);
            setSpotlight();
        }
    }

    /**
     * Hides media, role, spotlight and recording entries for a webinar attendee, and offers to
     * promote them to panelist. Hiding comes first so that mute audio can be shown again just
     * below when the attendee's microphone is on.
     */
    private void setWebinarAttendee() {
        if (participant.isAttendee()) {
            makePanelistView.setVisibility(View.VISIBLE);
            muteAudioView.setVisibility(View.GONE);
            unmuteAudioView.setVisibility(View.GONE);
            muteVideoView.setVisibility(View.GONE);
            unmuteVideoView.setVisibility(View.GONE);
            makeHostView.setVisibility(View.GONE);
            makeCohostView.setVisibility(View.GONE);
            spotlightView.setVisibility(View.GONE);
            replaceSpotlightView.setVisibility(View.GONE);
            removeSpotlightView.setVisibility(View.GONE);
            allowRecordingView.setVisibility(View.GONE);
            disallowRecordingView.setVisibility(View.GONE);
            // The local user's allow-speaking list decides which of the two speaking toggles
            // appears.
            if (local.getAllowSpeakingList().contains(participant.getId())) {
                disableSpeakView.setVisibility(View.VISIBLE);
            } else {
                allowSpeakView.setVisibility(View.VISIBLE);
            }

            if (!participant.getAudioMuted()) { // 观众开麦的时候
                muteAudioView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Needs at least two participants. A participant not in the spotlight gets spotlight, plus
     * replace once any spotlight exists, and one already in the spotlight gets remove. At four or
     * more spotlights, adding is hidden but replace stays. For example, with 3 participants and
     * spotlightCount 4, spotlight is shown and then hidden, while replace remains. A share view
     * hides all three entries regardless.
     */
    private void setSpotlight() {
        if (participantCount >= 2) {
            if (!participant.getSpotlight()) {
                spotlightView.setVisibility(View.VISIBLE);
                if (spotlightCount > 0) {
                    replaceSpotlightView.setVisibility(View.VISIBLE);
                }
            } else {
                removeSpotlightView.setVisibility(View.VISIBLE);
            }
            if (spotlightCount >= 4) {
                spotlightView.setVisibility(View.GONE);
            }
        }
        if (viewModel.getShareView()) {
            spotlightView.setVisibility(View.GONE);
            replaceSpotlightView.setVisibility(View.GONE);
            removeSpotlightView.setVisibility(View.GONE);
        }
    }

    /**
     * Each simple action forwards the participant if a listener exists, then closes the menu
     * either way.
     */
    private void muteAudio() {
        if (participantActionListener != null) participantActionListener.onMuteAudio(participant);
        dismiss();
    }

    private void muteVideo() {
        if (participantActionListener != null) participantActionListener.onMuteVideo(participant);
        dismiss();
    }

    /**
     * Takes no participant because only setLocal shows this entry, so it acts for the local user,
     * as do unmuteVideo and raiseHand.
     */
    private void unmuteAudio() {
        if (participantActionListener != null) participantActionListener.onUnmuteAudio();
        dismiss();
    }

    private void unmuteVideo() {
        if (participantActionListener != null) participantActionListener.onUnmuteVideo();
        dismiss();
    }

    private void raiseHand() {
        if (participantActionListener != null) participantActionListener.onRaiseHand();
        dismiss();
    }

    private void lowerHand() {
        if (participantActionListener != null) participantActionListener.onLowerHand(participant);
        dismiss();
    }

    /**
     * Asks for confirmation first. Only OK reaches the listener, and cancel does nothing. The
     * confirmation is handed to the host activity and shown before this menu dismisses, so it
     * stays on screen after the menu closes.
     */
    private void assignHost() {
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).create();
        dialog.setMessage(requireContext().getString(R.string.participant_assignHostMessage, participant.getName()));
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, requireContext().getString(R.string.cancel), (dialog1, which) -> {
        });
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, requireContext().getString(R.string.ok), (dialog1, which) -> {
            if (participantActionListener != null) {
                participantActionListener.onAssignHost(participant);
            }
        });

        // The cast is chosen by type. Any activity that is not a ParticipantActivity is treated as
        // a WebinarParticipantActivity.
        FragmentActivity activity = requireActivity();
        if (activity instanceof ParticipantActivity) {
            ((ParticipantActivity) requireActivity()).assignHostDialog = dialog;
        } else {
            ((WebinarParticipantActivity) requireActivity()).assignHostDialog = dialog;
        }
        dialog.show();
        dismiss();
    }

    private void reclaimHost() {
        if (participantActionListener != null) participantActionListener.onReclaimHost(participant);
        dismiss();
    }

    /**
     * Same confirm, store, show and dismiss pattern as assignHost, but OK calls onMakeCohost.
     */
    private void makeCohost() {
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).create();
        dialog.setMessage(requireContext().getString(R.string.participant_makeCohostMessage, participant.getName()));
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, requireContext().getString(R.string.cancel), (dialog1, which) -> {
        });
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, requireContext().getString(R.string.ok), (dialog1, which) -> {
            if (participantActionListener != null) {
                participantActionListener.onMakeCohost(participant);
            }
        });
        FragmentActivity activity = requireActivity();
        if (activity instanceof ParticipantActivity) {
            ((ParticipantActivity) requireActivity()).makeCohostDialog = dialog;
        } else {
            ((WebinarParticipantActivity) requireActivity()).makeCohostDialog = dialog;
        }
        dialog.show();
        dismiss();
    }

    private void withdrawCohost() {
        if (participantActionListener != null)
            participantActionListener.onWithdrawCohost(participant);
        dismiss();
    }

    private void allowRecording() {
        if (participantActionListener != null) {
            participantActionListener.onAllowRecording(participant);
        }
        dismiss();
    }

    private void disallowRecording() {
        if (participantActionListener != null) {
            participantActionListener.onDisallowRecording(participant);
        }
        dismiss();
    }

    /**
     * The confirmation is built only when a listener exists, but the menu closes in both cases.
     * The checkbox starts from the view model's spotlight-only setting, and OK sends its current
     * state with the participant.
     */
    private void spotlight() {
        if (participantActionListener != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            DialogSpotlightBinding binding = DialogSpotlightBinding.inflate((LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            binding.cbShowSpotlightOnly.setChecked(viewModel.getSpotlightOnly());
            // The info alert can be opened after this menu has been dismissed, so it uses the
            // stored activity context instead of requireContext.
            binding.ivInfo.setOnClickListener(v -> showSpotlightInfoAlert());

            builder.setTitle(R.string.spotlightConfirmTitle);
            builder.setNegativeButton(requireContext().getString(R.string.cancel), (dialog1, which) -> {
            });
            builder.setPositiveButton(requireContext().getString(R.string.ok), (dialog1, which) -> {
                if (participantActionListener != null) {
                    participantActionListener.onSpotlight(participant, binding.cbShowSpotlightOnly.isChecked());
                }
            });
            builder.setView(binding.getRoot());
            AlertDialog dialog = builder.create();
            FragmentActivity activity = requireActivity();
            if (activity instanceof ParticipantActivity) {
                ((ParticipantActivity) requireActivity()).spotlightDialog = dialog;
            } else {
                ((WebinarParticipantActivity) requireActivity()).spotlightDialog = dialog;
            }
            dialog.show();
        }
        dismiss();
    }

    private void removeSpotlight() {
        if (participantActionListener != null) {
            participantActionListener.onRemoveSpotlight(participant);
        }
        dismiss();
    }

    /**
     * Mirrors spotlight with the replace layout and title. The OK handler calls the listener
     * without checking it, which holds because the field is final and was checked non-null just
     * above.
     */
    private void replaceSpotlight() {
        if (participantActionListener != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            DialogReplaceSpotlightBinding binding = DialogReplaceSpotlightBinding.inflate((LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            binding.cbShowSpotlightOnly.setChecked(viewModel.getSpotlightOnly());
            binding.ivInfo.setOnClickListener(v -> showSpotlightInfoAlert());

            builder.setTitle(R.string.replaceSpotlightConfirmTitle);
            builder.setNegativeButton(requireContext().getString(R.string.cancel), (dialog1, which) -> {
            });
            builder.setPositiveButton(requireContext().getString(R.string.ok), (dialog1, which) -> participantActionListener.onReplaceSpotlight(participant, binding.cbShowSpotlightOnly.isChecked()));
            builder.setView(binding.getRoot());
            AlertDialog dialog = builder.create();
            FragmentActivity activity = requireActivity();
            if (activity instanceof ParticipantActivity) {
                ((ParticipantActivity) requireActivity()).replaceSpotlightDialog = dialog;
            } else {
                ((WebinarParticipantActivity) requireActivity()).replaceSpotlightDialog = dialog;
            }
            dialog.show();
        }
        dismiss();
    }

    /**
     * Built on the stored activity context so it still works while this fragment is no longer
     * attached.
     */
    private void showSpotlightInfoAlert() {
        AlertDialog dialog = new AlertDialog.Builder(activityContext).create();
        dialog.setMessage(activityContext.getString(R.string.showSpotlightOnlyInfo));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activityContext.getString(R.string.ok), (dialog1, which) -> {
        });
        dialog.show();
    }

    /**
     * Unlike the other entries, it leaves the menu open behind the explanation.
     */
    private void showCoHostInfo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage(R.string.cohostDes)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Unlike the other confirmations, the rename dialog is not stored on the host activity. The
     * listener receives only the new name, since the rename entry is shown only on the local path.
     */
    private void showRenameDialog() {
        if (participantActionListener != null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_rename, null);
            AlertDialog dialog = new AlertDialog.Builder(requireContext()).create();
            dialog.setTitle(R.string.enterNewName);
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, requireContext().getString(R.string.cancel), (dialog1, which) -> {
            });
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, requireContext().getString(R.string.ok), (dialog1, which) -> {
                // Surrounding spaces are trimmed. For example, "  Ann " becomes "Ann", while an
                // input of only spaces becomes empty and the rename is silently skipped.
                String newName = ((EditText) view.findViewById(R.id.et_name)).getText().toString().trim();
                if (TextUtils.isEmpty(newName)) return;
                if (participantActionListener != null) {
                    participantActionListener.onRename(newName);
                }
            });

            dialog.setView(view);
            dialog.show();
        }
        dismiss();
    }

    /**
     * Confirms removal with the participant's name. The dialog is stored on the host activity, and
     * only OK calls onRemove.
     */
    private void showRemoveDialog() {
        if (participantActionListener != null) {
            AlertDialog dialog = new AlertDialog.Builder(requireContext()).create();
            dialog.setMessage(getString(R.string.removeContent2, participant.getName()));
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, requireContext().getString(R.string.cancel), (dialog1, which) -> {
            });
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, requireContext().getString(R.string.ok), (dialog1, which) -> {
                if (participantActionListener != null) {
                    participantActionListener.onRemove(participant);
                }
            });

            FragmentActivity activity = requireActivity();
            if (activity instanceof ParticipantActivity) {
                ((ParticipantActivity) requireActivity()).removeDialog = dialog;
            } else {
                ((WebinarParticipantActivity) requireActivity()).removeDialog = dialog;
            }
            dialog.show();
        }
        dismiss();
    }

    /**
     * This and the entries below go straight to the view model with the participant's id,
     * bypassing the listener, so they run even when the listener is null.
     */
    private void makePanelist() {
        viewModel.makePanelist(participant.getId());
        dismiss();
    }

    private void makeAttendee() {
        viewModel.makeAttendee(participant.getId());
        dismiss();
    }

    private void stopSharing() {
        viewModel.stopSharing(participant.getId());
        dismiss();
    }

    private void stopRecording() {
        viewModel.stopRecording(participant.getId());
        dismiss();
    }

    private void allowSpeak() {
        viewModel.allowAttendeeSpeak(participant.getId());
        dismiss();
    }

    private void disableSpeak() {
        viewModel.disableAttendeeSpeak(participant.getId());
        dismiss();
    }
}
