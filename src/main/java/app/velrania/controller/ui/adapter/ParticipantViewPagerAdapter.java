/*
 * Backs a two-page pager of participant lists: page 0 shows panelists and page 1 shows attendees.
 * Each page holds a nested list made of a waiting section followed by an admitted section.
 * setParticipants and setWaitingParticipants split incoming lists by isAttendee into the four
 * lists held here, then call notifyDataSetChanged so both pages are rebuilt from those lists. On
 * the panelist page a host also gets bulk actions. Their visibility and styling are read from the
 * view model's current LiveData values at bind time, so they refresh only when the page is
 * rebound.
 */
package app.velrania.controller.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.velrania.controller.R;
import app.velrania.controller.mqtt.model.MutePolicy;
import app.velrania.controller.mqtt.model.Participant;
import app.velrania.controller.ui.dialog.MuteAllDialogFragment;
import app.velrania.controller.ui.view.ParticipantSection;
import app.velrania.controller.ui.view.WaitingParticipantSection;
import app.velrania.controller.viewmodel.ParticipantViewModel;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ParticipantViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Item view types. getItemViewType maps position 0 to the panelist page and every other
     * position to the attendee page. onBindViewHolder casts holders using the same position test,
     * so the two must stay in step.
     */
    private static final int ViewTypePanelist = 0;
    private static final int ViewTypeAttendee = 1;
    private final Context context;
    private final ParticipantViewModel viewModel;
    /**
     * Admitted and waiting participants, split by isAttendee. The setters below replace their
     * contents wholesale, and every bind reads them.
     */
    private List<Participant> panelists = new ArrayList<>();
    private List<Participant> waitingPanelists = new ArrayList<>();
    private List<Participant> attendees = new ArrayList<>();
    private List<Participant> waitingAttendees = new ArrayList<>();

    public ParticipantViewPagerAdapter(Context context, ParticipantViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewTypePanelist) {
            View viewPool = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_view_pager_panelist, parent, false);
            return new PanelistViewHolder(viewPool);
        } else {
            View viewPool = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager_attendee, parent, false);
            return new AttendeeViewHolder(viewPool);
        }
    }

    /**
     * Every bind builds a fresh layout manager, sectioned adapter and sections from the current
     * lists rather than updating old ones, so notifyDataSetChanged is enough to refresh a page.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // This cast holds because getItemViewType returns ViewTypePanelist for position 0.
            PanelistViewHolder viewHolder = (PanelistViewHolder) holder;
            viewHolder.recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            viewHolder.recyclerView.setLayoutManager(layoutManager);
            SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
            final WaitingParticipantSection waitingParticipantSection = new WaitingParticipantSection(context, viewModel);
            final ParticipantSection participantSection = new ParticipantSection(context, viewModel);
            waitingParticipantSection.setParticipants(waitingPanelists);
            // A null isHost value counts as not host; the same test gates the host controls below.
            participantSection.setData(panelists, viewModel.isHost.getValue() != null && viewModel.isHost.getValue());
            participantSection.updateDialog();
            // The waiting section is added first, so pending participants are listed above
            // admitted ones.
            adapter.addSection(waitingParticipantSection);
            adapter.addSection(participantSection);

            viewHolder.recyclerView.setAdapter(adapter);
            showOrHideSectionHeaders(participantSection, waitingParticipantSection);

            // Host-only controls. Spotlights are counted only in participantList. Raised hands add
            // the raises there to attendee raises in webinarParticipantList. For example, 1 raised
            // panelist and 2 raised attendees give raiseCount 3, which shows the lower-hands
            // button.
            if (viewModel.isHost.getValue() != null && viewModel.isHost.getValue()) {
                int spotlightCount = 0;
                int raiseCount = 0;
                if (viewModel.participantList.getValue() != null) {
                    for (var item : viewModel.participantList.getValue()) {
                        if (item.getSpotlight()) {
                            spotlightCount++;
                        }
                        if (item.getRaise()) {
                            raiseCount++;
                        }
                    }
                }

                if (viewModel.webinarParticipantList.getValue() != null) {
                    for (var item : viewModel.webinarParticipantList.getValue()) {
                        if (item.isAttendee() && item.getRaise()) {
                            raiseCount++;
                        }
                    }
                }

                if (spotlightCount == 0) {
                    viewHolder.removeSpotlightsBt.setVisibility(View.GONE);
                } else {
                    viewHolder.removeSpotlightsBt.setVisibility(View.VISIBLE);
                }

                if (raiseCount > 0) {
                    viewHolder.lowerHandsBt.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.lowerHandsBt.setVisibility(View.GONE);
                }

                // The top bar is hidden only when both of its buttons are hidden, so no empty bar
                // is left on screen.
                if (viewHolder.removeSpotlightsBt.getVisibility() == View.GONE && viewHolder.lowerHandsBt.getVisibility() == View.GONE) {
                    viewHolder.topActionView.setVisibility(View.GONE);
                } else {
                    viewHolder.topActionView.setVisibility(View.VISIBLE);
                }
                viewHolder.bottomActionView.setVisibility(View.VISIBLE);

                // Listeners are set on every bind and replace those from earlier binds of this
                // holder.
                viewHolder.lowerHandsBt.setOnClickListener(view -> viewModel.lowerAllHands());
                viewHolder.removeSpotlightsBt.setOnClickListener(view -> viewModel.removeSpotlights());
                viewHolder.muteAllBt.setOnClickListener(view -> {
                    MutePolicy mutePolicy = viewModel.mutePolicy.getValue();
                    // The dialog starts with unmute allowed when there is no policy yet or the
                    // policy allows audio unmuted. The confirm callback reads the user's final
                    // choice back from the dialog before muting.
                    var fragment = new MuteAllDialogFragment(mutePolicy == null || mutePolicy.getAllowAudioUnmuted());
                    fragment.setOnConfirmListener(v -> {
                        viewModel.muteAll(fragment.getAllowUnmute());
                        fragment.dismiss();
                    });
                    // Requires the adapter's context to be a FragmentActivity; otherwise this cast
                    // throws when the button is pressed.
                    fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "MuteAllDialogFragment");
                });
                viewHolder.allowUnmuteBt.setOnClickListener(view -> viewModel.unmuteAll());

                // Filled styling marks that everyone is muted, and bordered styling that they are
                // not. With no policy yet, the button keeps whatever style it already had.
                MutePolicy mutePolicy = viewModel.mutePolicy.getValue();
                if (mutePolicy != null) {
                    if (mutePolicy.getMutedAll()) {
                        viewHolder.muteAllBt.setTextColor(context.getResources().getColor(R.color.white));
                        viewHolder.muteAllBt.setBackgroundResource(R.drawable.selector_button);
                    } else {
                        viewHolder.muteAllBt.setTextColor(context.getResources().getColor(R.color.bluePrimary));
                        viewHolder.muteAllBt.setBackgroundResource(R.drawable.selector_button_border);
                    }
                }
            } else {
                // Non-hosts see neither action bar.
                viewHolder.topActionView.setVisibility(View.GONE);
                viewHolder.bottomActionView.setVisibility(View.GONE);
            }
        } else {
            // Attendee page: same two sections, but no host controls and no updateDialog call.
            AttendeeViewHolder viewHolder = (AttendeeViewHolder) holder;
            viewHolder.recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            viewHolder.recyclerView.setLayoutManager(layoutManager);
            SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
            final WaitingParticipantSection waitingParticipantSection = new WaitingParticipantSection(context, viewModel);
            final ParticipantSection participantSection = new ParticipantSection(context, viewModel);

            waitingParticipantSection.setParticipants(waitingAttendees);
            participantSection.setData(attendees, viewModel.isHost.getValue() != null && viewModel.isHost.getValue());

            adapter.addSection(waitingParticipantSection);
            adapter.addSection(participantSection);

            viewHolder.recyclerView.setAdapter(adapter);
            showOrHideSectionHeaders(participantSection, waitingParticipantSection);
        }
    }

    /**
     * Precondition: participantList must not be null, since it is iterated without a check.
     * Rebuilds both admitted lists, then rebinds both pages.
     */
    public void setParticipants(List<Participant> participantList) {
        panelists.clear();
        attendees.clear();
        for (var participant : participantList) {
            if (participant.isAttendee()) {
                attendees.add(participant);
            } else {
                panelists.add(participant);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and leaves the previous waiting lists in place. Otherwise both
     * waiting lists are rebuilt and both pages rebound.
     */
    public void setWaitingParticipants(List<Participant> participantList) {
        if (participantList == null) {
            return;
        }
        waitingPanelists.clear();
        waitingAttendees.clear();
        for (var participant : participantList) {
            if (participant.isAttendee()) {
                waitingAttendees.add(participant);
            } else {
                waitingPanelists.add(participant);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Counts only admitted panelists as of the last setParticipants call; waiting panelists are
     * excluded.
     */
    public int getPanelistCount() {
        return panelists.size();
    }

    public int getAttendeeCount() {
        return attendees.size();
    }

    /**
     * Headers on both sections are shown only when the waiting section has someone. With no
     * waiting participants, the page is one plain list without section titles.
     */
    private void showOrHideSectionHeaders(ParticipantSection participantSection, WaitingParticipantSection waitingParticipantSection) {
        List<Participant> data = waitingParticipantSection.getParticipants();
        if (data == null || data.isEmpty()) {
            waitingParticipantSection.setHasHeader(false);
            participantSection.setHasHeader(false);
        } else {
            waitingParticipantSection.setHasHeader(true);
            participantSection.setHasHeader(true);
        }
    }

    @Override
    public int getItemCount() {
        // Always two pages, panelists and attendees, even when a list is empty.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ViewTypePanelist;
        } else {
            return ViewTypeAttendee;
        }
    }

    /**
     * Holder for the attendee page; only the nested list is looked up.
     */
    class AttendeeViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        public AttendeeViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    /**
     * Holder for the panelist page: the nested list plus the host action buttons and the two bars
     * that contain them.
     */
    class PanelistViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView recyclerView;
        private final Button muteAllBt;
        private final Button allowUnmuteBt;
        private final Button removeSpotlightsBt;
        private final Button lowerHandsBt;
        private final View topActionView;
        private final View bottomActionView;

        public PanelistViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            muteAllBt = itemView.findViewById(R.id.bt_mute_all);
            allowUnmuteBt = itemView.findViewById(R.id.bt_allow_unmute);
            removeSpotlightsBt = itemView.findViewById(R.id.bt_remove_spotlights);
            lowerHandsBt = itemView.findViewById(R.id.bt_lower_hands);
            topActionView = itemView.findViewById(R.id.layout_top_action);
            bottomActionView = itemView.findViewById(R.id.layout_bottom_action);
        }
    }
}
