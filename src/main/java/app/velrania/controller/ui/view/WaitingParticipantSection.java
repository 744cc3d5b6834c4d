/*
 * One section of a sectioned RecyclerView adapter that lists participants waiting to join, under a
 * header showing their count and an admit-all action. The list comes in through setParticipants
 * and is read directly while binding, and the row count is zero unless the view model's isHost
 * value is true, so non-hosts see no rows. Row buttons forward to the view model: admit acts at
 * once, while removal first asks for confirmation and then calls reject. Setting the list does not
 * refresh the adapter by itself.
 */
package app.velrania.controller.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.velrania.controller.R;
import app.velrania.controller.mqtt.model.Participant;
import app.velrania.controller.viewmodel.ParticipantViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class WaitingParticipantSection extends Section {

    private final Context context;
    private final ParticipantViewModel viewModel;

    private List<Participant> participants;

    public WaitingParticipantSection(Context context, ParticipantViewModel viewModel) {
        // The library inflates these item and header layouts and hands the resulting views to
        // getItemViewHolder and getHeaderViewHolder.
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_list_waiting_participant)
                .headerResourceId(R.layout.item_list_waiting_participant_header)
                .build());

        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public int getContentItemsTotal() {
        // The host check comes first, so a non-host gets 0 even when a list is set.
        if (!viewModel.isHost.getValue()) {
            return 0;
        }

        return participants != null ? participants.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new WaitingParticipantSection.ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new WaitingParticipantSection.HeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other type is left unbound.
        if (!(holder instanceof WaitingParticipantSection.ViewHolder)) {
            return;
        }

        WaitingParticipantSection.ViewHolder itemHolder = (WaitingParticipantSection.ViewHolder) holder;

        // Position is relative to this section and is valid only while the list has not shrunk
        // since the count was reported.
        Participant participant = participants.get(position);

        itemHolder.nameTv.setText(participant.getName());

        // An empty or null URL shows the default avatar without Glide; otherwise Glide loads a
        // circle-cropped image and shows the default avatar while loading.
        if (TextUtils.isEmpty(participant.getAvatarURL())) {
            itemHolder.avatarIv.setImageResource(R.drawable.ic_avatar_default);
        } else {
            Glide.with(context)
                    .load(participant.getAvatarURL())
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_avatar_default)
                    .into(itemHolder.avatarIv);
        }

        // Listeners are set again on every bind, so a recycled row always acts on the participant
        // it currently shows.
        itemHolder.admitIv.setOnClickListener(v -> viewModel.admit(participant));
        itemHolder.removeIv.setOnClickListener(v -> showRejectParticipant(participant));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof WaitingParticipantSection.HeaderViewHolder)) {
            return;
        }

        WaitingParticipantSection.HeaderViewHolder headerHolder = (WaitingParticipantSection.HeaderViewHolder) holder;
        // The count goes through getContentItemsTotal, so it follows the same host rule; for a
        // host with 3 waiting, the header shows "3".
        String total = getContentItemsTotal() + "";

        headerHolder.textTv.setText(context.getString(R.string.participant_waiting_room, total));
        headerHolder.admitAllTv.setOnClickListener(v -> viewModel.admitAll());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarIv;
        TextView nameTv;
        ImageView admitIv;
        ImageView removeIv;

        public ViewHolder(View itemView) {
            super(itemView);

            avatarIv = itemView.findViewById(R.id.iv_avatar);
            nameTv = itemView.findViewById(R.id.tv_name);
            admitIv = itemView.findViewById(R.id.iv_admit);
            removeIv = itemView.findViewById(R.id.iv_remove);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView textTv;
        TextView admitAllTv;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            textTv = itemView.findViewById(R.id.tv_text);
            admitAllTv = itemView.findViewById(R.id.tv_admit_all);
        }
    }

    /**
     * The cancel button has no listener and only closes the dialog; only OK calls reject.
     */
    public void showRejectParticipant(Participant participant) {
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.removeContent, participant.getName()))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (d, w) -> viewModel.reject(participant))
                .show();
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    /**
     * The list is kept by reference, not copied.
     */
    public void setParticipants(List<Participant> participants) {
        this.participants = participants;
    }
}
