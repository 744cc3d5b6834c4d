/*
 * A fixed two-page adapter: the meetings page is at position 0 and the schedule page at position
 * 1. Each page holds a nested RecyclerView inside a SmartRefreshLayout. Binding a page creates a
 * new child adapter, feeds it the last stored list, and connects pull-to-refresh (and load-more on
 * the schedule page) to DashboardViewModel calls. setMeeting and setSchedule store the incoming
 * list. If that page has not been bound yet, they request a rebind of that position; once it has,
 * they push the data straight into the child adapter and end the refresh animation through the
 * layout saved during binding.
 */
package app.velrania.controller.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.velrania.controller.R;
import app.velrania.controller.data.MeetingRoom;
import app.velrania.controller.data.Schedule;
import app.velrania.controller.ui.view.RefreshFooter;
import app.velrania.controller.ui.view.RefreshHeader;
import app.velrania.controller.util.DevPreference;
import app.velrania.controller.viewmodel.DashboardViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view-type values equal the page positions, and onBindViewHolder compares the position
     * against VIEW_TYPE_MEETINGS directly, so the two must stay aligned.
     */
    private static final int VIEW_TYPE_MEETINGS = 0;
    private static final int VIEW_TYPE_SCHEDULE = 1;

    private Context context;
    private DashboardViewModel viewModel;
    private DevPreference devPreference;

    private List<MeetingRoom> meetingList = new ArrayList<>();
    private List<Schedule> scheduleList = new ArrayList<>();
    private Handler handler = new Handler(Looper.getMainLooper());

    // meeting
    private MeetingItemAdapter meetingItemAdapter;
    /**
     * Assigned in the same binding as meetingItemAdapter, which is what lets setMeeting call
     * finishRefresh on it without a null check.
     */
    private SmartRefreshLayout meetingRefresh;

    // schedule
    private ScheduleItemAdapter scheduleAdapter;
    private SmartRefreshLayout scheduleRefresh;

    public HomeViewPagerAdapter(Context context, DashboardViewModel viewModel, DevPreference devPreference) {
        this.context = context;
        this.viewModel = viewModel;
        this.devPreference = devPreference;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_MEETINGS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager_meetings, parent, false);
            return new MeetingViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager_schedule, parent, false);
            return new ScheduleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == VIEW_TYPE_MEETINGS) {
            // Each bind creates a new child adapter and overwrites the field, so the setters
            // always reach the adapter of the page bound most recently.
            meetingItemAdapter = new MeetingItemAdapter(viewModel, devPreference);

            MeetingViewHolder viewHolder = (MeetingViewHolder) holder;
            meetingRefresh = viewHolder.refreshLayout;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            viewHolder.recyclerView.setLayoutManager(linearLayoutManager);
            viewHolder.recyclerView.setHasFixedSize(true);
            viewHolder.recyclerView.setAdapter(meetingItemAdapter);
            // Seeds the new child adapter with any list that setMeeting stored before this page
            // was bound.
            meetingItemAdapter.setData(meetingList);

            viewHolder.refreshLayout.setRefreshHeader(new RefreshHeader(context));
            viewHolder.refreshLayout.setOnRefreshListener(refreshLayout -> {
                // Schedules the spinner to stop after 3000 ms even if no data comes back;
                // setMeeting stops it sooner with finishRefresh() once rooms arrive.
                refreshLayout.finishRefresh(3000);
                viewModel.getRooms();
            });
        } else {
            scheduleAdapter = new ScheduleItemAdapter(context, viewModel);

            ScheduleViewHolder viewHolder = (ScheduleViewHolder) holder;
            scheduleRefresh = viewHolder.refreshLayout;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            viewHolder.recyclerView.setLayoutManager(linearLayoutManager);
            viewHolder.recyclerView.setHasFixedSize(true);
            viewHolder.recyclerView.setAdapter(scheduleAdapter);
            // Seeds the new child adapter with any list that setSchedule stored before this page
            // was bound.
            scheduleAdapter.setData(scheduleList);

            viewHolder.refreshLayout.setRefreshHeader(new RefreshHeader(context));
            viewHolder.refreshLayout.setRefreshFooter(new RefreshFooter(context));
            viewHolder.refreshLayout.setOnRefreshListener(refreshLayout -> {
                refreshLayout.finishRefresh(3000);
                viewModel.getScheduleList();
            });
            viewHolder.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                // Like the refresh timeout, this caps the load-more indicator at 3000 ms in case
                // loadMoreSchedule produces no update.
                refreshLayout.finishLoadMore(3000);
                viewModel.loadMoreSchedule();
            });

        }
    }

    /**
     * For example, if rooms arrive before the meetings page has been bound, meetingItemAdapter is
     * null, so notifyItemChanged(0) triggers a bind that reads the stored meetingList.
     */
    public void setMeeting(List<MeetingRoom> data) {
        meetingList = data;
        if (meetingItemAdapter == null) {
            notifyItemChanged(0);
        } else {
            meetingItemAdapter.setData(data);
            meetingRefresh.finishRefresh();
        }
    }

    public void setSchedule(List<Schedule> data) {
        this.scheduleList = data;
        if (scheduleAdapter == null) {
            // Rebinding position 1 creates the schedule adapter, which then picks up the list
            // stored just above.
            notifyItemChanged(1);
        } else {
            scheduleAdapter.setData(data);
            scheduleRefresh.finishRefresh();
            // Load-more is enabled only while the view model reports further schedule pages.
            scheduleRefresh.setEnableLoadMore(viewModel.hasMoreSchedule());
        }
    }

    /**
     * The count is fixed at two and does not depend on the stored lists.
     */
    @Override
    public int getItemCount() {
        // two pages.
        return 2;
    }

    /**
     * Any position past 1 maps to the schedule type, although getItemCount never exposes such a
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return VIEW_TYPE_MEETINGS;
            case 1:
                return VIEW_TYPE_SCHEDULE;
            default:
                return VIEW_TYPE_SCHEDULE;
        }
    }

    /**
     * A non-static inner class; its fields are read directly by onBindViewHolder.
     */
    class ScheduleViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private SmartRefreshLayout refreshLayout;

        public ScheduleViewHolder(@NonNull View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.recycler_view);
            refreshLayout = itemView.findViewById(R.id.refresh_layout);
        }
    }


    class MeetingViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;
        private SmartRefreshLayout refreshLayout;

        public MeetingViewHolder(@NonNull View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.recycler_view);
            refreshLayout = itemView.findViewById(R.id.refresh_layout);
        }
    }
}
