/*
 * Section of a sectioned RecyclerView adapter that lists meeting participants under a header
 * showing their count. setData supplies the list and whether the local user is host.
 * onBindItemViewHolder renders each row's name tags, status icons and avatar. Clicking a row the
 * local user may act on opens a ParticipantDialogFragment. The dialog receives an inner
 * ParticipantActionListener whose every callback forwards to the shared ParticipantViewModel, and
 * the section keeps the dialog so updateDialog and hideDialog can reach it later.
 */
package app.velrania.controller.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.velrania.controller.R;
import app.velrania.controller.core.TeamLinkApplication;
import app.velrania.controller.mqtt.model.Participant;
import app.velrania.controller.ui.dialog.ParticipantDialogFragment;
import app.velrania.controller.ui.listener.ParticipantActionListener;
import app.velrania.controller.viewmodel.ParticipantViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class ParticipantSection extends Section {
    /**
     * Rows of the section. This stays null until setData, which stores the caller's list itself
     * rather than a copy.
     */
    private List<Participant> participants;
    /**
     * When true, every row is clickable; otherwise only the local participant's row is.
     */
    private boolean isHost;
    private final ParticipantViewModel viewModel;
    private final Context context;
    /**
     * The dialog most recently opened by showDialog. It is null before the first open and after
     * hideDialog.
     */
    private ParticipantDialogFragment dialog;

    /**
     * Every callback forwards to the view model. Muting, host, cohost and recording actions pass
     * only participant.getId(). Lowering a hand, the spotlight actions and removal pass the whole
     * Participant, with the spotlight flag passed through unchanged.
     */
    private final ParticipantActionListener participantActionListener = new ParticipantActionListener() {
        @Override
        public void onMuteAudio(Participant participant) {
            viewModel.muteParticipantAudio(participant.getId());
        }

        @Override
        public void onMuteVideo(Participant participant) {
            viewModel.muteParticipantVideo(participant.getId());
        }

        @Override
        public void onUnmuteAudio() {
            viewModel.unmuteAudio();
        }

        @Override
        public void onUnmuteVideo() {
            viewModel.unmuteVideo();
        }

        @Override
        public void onRaiseHand() {
            viewModel.raiseHand();
        }

        @Override
        public void onLowerHand(Participant participant) {
            viewModel.lowerHand(participant);
        }

        @Override
        public void onAssignHost(Participant participant) {
            viewModel.assignHost(participant.getId());
        }

        @Override
        public void onReclaimHost(Participant participant) {
            viewModel.reclaimHost(participant.getId());
        }

        @Override
        public void onMakeCohost(Participant participant) {
            viewModel.makeCohost(participant.getId());
        }

        @Override
        public void onWithdrawCohost(Participant participant) {
            viewModel.withdrawCohost(participant.getId());
        }

        @Override
        public void onAllowRecording(Participant participant) {
            viewModel.allowRecording(participant.getId());
        }

        @Override
        public void onDisallowRecording(Participant participant) {
            viewModel.disallowRecording(participant.getId());
        }

        @Override
        public void onSpotlight(Participant participant, boolean manual) {
            viewModel.spotlight(participant, manual);
        }

        @Override
        public void onRemoveSpotlight(Participant participant) {
            viewModel.removeSpotlight(participant);
        }

        @Override
        public void onReplaceSpotlight(Participant participant, boolean manual) {
            viewModel.replaceSpotlight(participant, manual);
        }

        @Override
        public void onRemove(Participant participant) {
            viewModel.removeParticipant(participant);
        }

        @Override
        public void onRename(String fullName) {
            viewModel.rename(fullName);
        }
    };


    /**
     * Both an item layout and a header layout are registered, so the adapter asks this section for
     * a header holder as well as row holders.
     */
    public ParticipantSection(Context context, ParticipantViewModel viewModel) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_participant)
                .headerResourceId(R.layout.item_list_participant_header)
                .build());
        this.context = context;
        this.viewModel = viewModel;
    }

    /**
     * This only assigns the two fields. The new values show up when rows and the header are next
     * bound.
     */
    public void setData(List<Participant> list, boolean isHost) {
        this.isHost = isHost;
        this.participants = list;
    }

    /**
     * The dialog receives the local participant, counts, breakout and webinar flags, and the
     * member-recording setting as read at this moment. It is shown on the fragment manager of the
     * activity that TeamLinkApplication reports as current.
     */
    public void showDialog(Participant target) {
        dialog = new ParticipantDialogFragment(context, viewModel, viewModel.getLocal(), target, viewModel.getParticipantCount(),
                viewModel.getSpotlightCount(), viewModel.isInBreakoutRoom(), viewModel.isWebinar(), viewModel.getAllowMemberRecording(), participantActionListener);
        dialog.show(TeamLinkApplication.getInstance().getCurrentActivity().getSupportFragmentManager(), "ParticipantDialog");
    }

    /**
     * Clearing the reference after dismissing makes repeated calls do nothing, and turns a later
     * updateDialog into a no-op.
     */
    public void hideDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Does nothing when no dialog is held. Otherwise it asks the dialog that is already open to
     * refresh itself.
     */
    public void updateDialog() {
        if (dialog != null) {
            dialog.updateContent();
        }
    }

    /**
     * The checks run in order, so a host flag wins over a cohost flag. A local host named N
     * becomes "N (me, host)" built from the me and host strings. A remote cohost becomes "N
     * (cohost)", and anyone else keeps the bare name.
     */
    private String getDisplayName(Participant participant) {
        StringBuilder name = new StringBuilder(participant.getName());
        if (participant.getLocal() && participant.getHost()) {
            name.append(" (")
                    .append(context.getResources().getString(R.string.me))
                    .append(", ")
                    .append(context.getResources().getString(R.string.host))
                    .append(")");
        } else if (participant.getLocal() && participant.getCohost()) {
            name.append(" (")
                    .append(context.getResources().getString(R.string.me))
                    .append(", ")
                    .append(context.getResources().getString(R.string.cohost))
                    .append(")");
        } else if (participant.getLocal()) {
            name.append(" (")
                    .append(context.getResources().getString(R.string.me))
                    .append(")");
        } else if (!participant.getLocal() && participant.getHost()) {
            name.append(" (")
                    .append(context.getResources().getString(R.string.host))
                    .append(")");
        } else if (!participant.getLocal() && participant.getCohost()) {
            name.append(" (")
                    .append(context.getResources().getString(R.string.cohost))
                    .append(")");
        }
        return name.toString();
    }

    /**
     * The local user can always open their own row. Other rows open only when the local user is
     * host.
     */
    private boolean isClickable(Participant participant) {
        return participant.getLocal() || isHost;
    }

    @Override
    public int getContentItemsTotal() {
        // A null list, before setData, counts as an empty section.
        return participants == null ? 0 : participants.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are ignored.
        if (!(holder instanceof ParticipantSection.ViewHolder)) {
            return;
        }
        ParticipantSection.ViewHolder itemHolder = (ParticipantSection.ViewHolder) holder;
        // The position is relative to this section, so it indexes straight into participants.
        Participant participant = participants.get(position);
        itemHolder.nameTv.setText(getDisplayName(participant));
        // Only the participant whose id equals the view model's last speaker shows the speaker
        // icon. The id must be non-null for this comparison.
        if (participant.getId().equals(viewModel.getLastSpeaker())) {
            itemHolder.speakerIv.setVisibility(View.VISIBLE);
        } else {
            itemHolder.speakerIv.setVisibility(View.GONE);
        }
        // Each icon is set in both branches because holders are recycled, and a value left over
        // from another participant would otherwise remain.
        if (participant.getAudioMuted()) {
            itemHolder.audioIv.setImageResource(R.drawable.ic_participants_audio_muted);
        } else {
            itemHolder.audioIv.setImageResource(R.drawable.ic_participants_audio_unmuted);
        }
        if (participant.getVideoMuted()) {
            itemHolder.videoIv.setImageResource(R.drawable.ic_participants_video_muted);
        } else {
            itemHolder.videoIv.setImageResource(R.drawable.ic_participants_video_unmuted);
        }
        if (participant.getSpotlight()) {
            itemHolder.spotlightIv.setVisibility(View.VISIBLE);
        } else {
            itemHolder.spotlightIv.setVisibility(View.GONE);
        }
        // This check comes after the spotlight one, so attendees never show it. The non-attendee
        // branch leaves the spotlight visibility as set above.
        if (participant.isAttendee()) {
            itemHolder.audioIv.setVisibility(View.GONE);
            itemHolder.videoIv.setVisibility(View.GONE);
            itemHolder.spotlightIv.setVisibility(View.GONE);
        } else {
            itemHolder.audioIv.setVisibility(View.VISIBLE);
            itemHolder.videoIv.setVisibility(View.VISIBLE);
        }
        if (participant.getRaise()) {
            itemHolder.raiseHandIv.setVisibility(View.VISIBLE);
        } else {
            itemHolder.raiseHandIv.setVisibility(View.GONE);
        }
        if (participant.getRecording()) {
            itemHolder.recordingIv.setVisibility(View.VISIBLE);
        } else {
            itemHolder.recordingIv.setVisibility(View.GONE);
        }
        if (participant.getSharingScreen()) {
            itemHolder.sharingIv.setVisibility(View.VISIBLE);
        } else {
            itemHolder.sharingIv.setVisibility(View.GONE);
        }
        // Clearing any pending Glide load first keeps an earlier request for a recycled row from
        // later replacing the default avatar. A non-empty URL loads circle-cropped, with the
        // default avatar as placeholder.
        if (TextUtils.isEmpty(participant.getAvatarURL())) {
            Glide.with(context).clear(itemHolder.avatarIv);
            itemHolder.avatarIv.setImageResource(R.drawable.ic_avatar_default);
        } else {
            Glide.with(context)
                    .load(participant.getAvatarURL())
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_avatar_default)
                    .into(itemHolder.avatarIv);
        }
        // The listener is set again on each bind and captures this row's participant. It re-checks
        // isClickable on each click, so a later setData host change applies at that time.
        itemHolder.arrowIv.setVisibility(isClickable(participant) ? View.VISIBLE : View.GONE);
        itemHolder.itemView.setOnClickListener(view -> {
            if (isClickable(participant)) {
                showDialog(participant);
            }
        });
        // This runs last so it overrides the name and sharing icon set above: a non-empty main
        // stream client id gives, for example, "N (me) +" and always shows the sharing icon.
        if (!TextUtils.isEmpty(participant.getMainStreamClientId())) {
            itemHolder.nameTv.setText(getDisplayName(participant) + " " + "+");
            itemHolder.sharingIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof ParticipantSection.HeaderViewHolder)) {
            return;
        }
        HeaderViewHolder itemHolder = (HeaderViewHolder) holder;
        // The count is the current number of rows, turned into a string and formatted into the
        // participant_in_this_meeting text.
        itemHolder.textTv.setText(context.getString(R.string.participant_in_this_meeting, "" + getContentItemsTotal()));
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView textTv;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            textTv = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView avatarIv;
        private final TextView nameTv;
        private final ImageView speakerIv;
        private final ImageView audioIv;
        private final ImageView videoIv;
        private final ImageView arrowIv;
        private final ImageView spotlightIv;
        private final ImageView raiseHandIv;
        private final ImageView recordingIv;
        private final ImageView sharingIv;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarIv = (ImageView) itemView.findViewById(R.id.avatar_iv);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            speakerIv = (ImageView) itemView.findViewById(R.id.iv_speaker);
            audioIv = (ImageView) itemView.findViewById(R.id.audio_iv);
            videoIv = (ImageView) itemView.findViewById(R.id.video_iv);
            arrowIv = (ImageView) itemView.findViewById(R.id.arrow_iv);
            spotlightIv = (ImageView) itemView.findViewById(R.id.spotlight_iv);
            raiseHandIv = (ImageView) itemView.findViewById(R.id.raise_hand_iv);
            recordingIv = (ImageView) itemView.findViewById(R.id.recording_iv);
            sharingIv = (ImageView) itemView.findViewById(R.id.sharing_iv);
        }

    }
}
