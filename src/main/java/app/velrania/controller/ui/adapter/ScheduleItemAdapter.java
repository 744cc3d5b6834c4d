/*
 * Shows scheduled meetings as a flat list grouped under date headers, with a single empty row when
 * nothing is scheduled. setData copies the schedules. mergeData then expands each schedule into
 * one row per event, sorts the rows by start time and groups them by formatted date into an
 * insertion-ordered map, so sections come out in chronological order. getItemCount,
 * getItemViewType and onBindViewHolder all walk that map with the same layout, one header row
 * followed by its event rows, so any change to that layout must be made in all three. Tapping an
 * event row joins its meeting through DashboardActivity.
 */
package app.velrania.controller.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.velrania.controller.R;
import app.velrania.controller.data.MeetingRoom;
import app.velrania.controller.data.Schedule;
import app.velrania.controller.ui.DashboardActivity;
import app.velrania.controller.util.CLog;
import app.velrania.controller.util.DateUtils;
import app.velrania.controller.util.StringUtils;
import app.velrania.controller.viewmodel.DashboardViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScheduleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ViewTypeEmpty = 0;
    private static final int ViewTypeSection = 1;
    private static final int ViewTypeSchedule = 2;
    private List<Schedule> scheduleList = new ArrayList<>();
    /**
     * Maps a date label to that day's rows. LinkedHashMap keeps the order in which mergeData
     * inserted the sorted rows.
     */
    private LinkedHashMap<String, List<ScheduleDisplay>> scheduleMap = new LinkedHashMap<>();
    private Context context;
    private DashboardViewModel viewModel;

    public ScheduleItemAdapter(Context context, DashboardViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    /**
     * Copies the given items into this adapter's own list, so later changes to the caller's list
     * are not seen until setData is called again.
     */
    public void setData(List<Schedule> scheduleList) {
        this.scheduleList.clear();
        this.scheduleList.addAll(scheduleList);
        mergeData();
    }

    private void mergeData() {
        List<ScheduleDisplay> eventDisplayList = new ArrayList<>();
        for (Schedule schedule : scheduleList) {
            // Schedules without events produce no rows.
            if (schedule.getEvents() == null) continue;

            for (Schedule.ScheduleEvent e : schedule.getEvents()) {
                ScheduleDisplay display = new ScheduleDisplay();
                display.setSchedule(schedule);
                display.setEvent(e);
                // In this adapter the type is only logged at bind time.
                display.setType(0);
                eventDisplayList.add(display);
            }
        }
        // Sorting must happen before grouping. listToMap keeps first-seen order, so sorted rows
        // give sections in date order and events within a day in start order.
        Collections.sort(eventDisplayList, (o1, o2) -> Long.compare(o1.getStartTime(), o2.getStartTime()));
        scheduleMap = listToMap(eventDisplayList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Walks header positions: each section takes one header row plus one row per event. With
        // days of 2 and 3 events, headers sit at positions 0 and 3, and positions 1-2 and 4-6 are
        // event rows.
        if (scheduleMap.isEmpty()) {
            return ViewTypeEmpty;
        }
        int index = 0;
        for (Map.Entry<String, List<ScheduleDisplay>> entry : scheduleMap.entrySet()) {
            if (position == index) {
                return ViewTypeSection;
            }

            index++;
            index += entry.getValue().size();
        }
        return ViewTypeSchedule;
    }

    @Override
    public int getItemCount() {
        // One row is reserved for the empty placeholder when there are no events. Otherwise the
        // total is headers plus events, which is 7 in the 2-and-3 example.
        if (scheduleMap.isEmpty()) {
            return 1;
        }
        int sum = 0;
        for (Map.Entry<String, List<ScheduleDisplay>> entry : scheduleMap.entrySet()) {
            sum++;
            sum += entry.getValue().size();
        }
        return sum;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewTypeEmpty) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view);
        } else if (viewType == ViewTypeSchedule) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule, parent, false);
            return new ScheduleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_section, parent, false);
            return new SectionViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty placeholder has nothing to bind.
        if (scheduleMap.isEmpty()) {
            return;
        }

        int index = 0;
        for (Map.Entry<String, List<ScheduleDisplay>> entry : scheduleMap.entrySet()) {
            if (position == index) {
                SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
                var date = entry.getKey();
                sectionViewHolder.dateTv.setText(date);
                return;
            } else if (position > index + entry.getValue().size()) {
                index++;
                index += entry.getValue().size();
            } else {
                var data = entry.getValue().get(position - index - 1);
                CLog.w("Schedule onBindViewHolder position: " + position + ", type: " + data.getType());
                ScheduleViewHolder viewHolder = (ScheduleViewHolder) holder;
                var schedule = data.getSchedule();
                var event = data.getEvent();
                // A row missing either its schedule or its event is not filled in.
                if (schedule == null || event == null) {
                    return;
                }

                String startTime = DateUtils.formatMessageDate(event.getEventStartTime());
                String endTime = DateUtils.formatMessageDate(event.getEventEndTime());

                // The recurring icon marks schedules that have repeat rules.
                if (TextUtils.isEmpty(schedule.getRepeatRules())) {
                    viewHolder.recurringIv.setVisibility(View.GONE);
                } else {
                    viewHolder.recurringIv.setVisibility(View.VISIBLE);
                }

                viewHolder.nameTv.setText(schedule.getName());
                viewHolder.timeTv.setText(String.format("%s - %s", startTime, endTime));
                viewHolder.idTv.setText(StringUtils.formatMeetingId(schedule.getMeetingId()));

                // Webinar rows show the webinar label and always hide the recurring icon; both
                // branches join the meeting in the same way.
                if (!data.isWebinar()) {
                    viewHolder.webinarTv.setVisibility(View.GONE);
                    viewHolder.itemView.setOnClickListener(view -> {
                        // Taps are ignored while the view model reports a join in progress.
                        if (viewModel.isJoining) {
                            return;
                        }

                        // Requires context to be a DashboardActivity. The password is set only
                        // when the security option carries a non-empty one.
                        DashboardActivity activity = (DashboardActivity) context;
                        MeetingRoom meetingRoom = new MeetingRoom();
                        meetingRoom.setId(schedule.getMeetingId());
                        if (schedule.getSecurityOption() != null && !TextUtils.isEmpty(schedule.getSecurityOption().getPassword())) {
                            meetingRoom.setPassword(schedule.getSecurityOption().getPassword());
                        }
                        activity.enterConference(meetingRoom);
                    });
                } else {
                    viewHolder.webinarTv.setVisibility(View.VISIBLE);
                    viewHolder.recurringIv.setVisibility(View.GONE);
                    viewHolder.itemView.setOnClickListener(view -> {
                        if (viewModel.isJoining) {
                            return;
                        }

                        DashboardActivity activity = (DashboardActivity) context;
                        MeetingRoom meetingRoom = new MeetingRoom();
                        meetingRoom.setId(schedule.getMeetingId());
                        if (schedule.getSecurityOption() != null && !TextUtils.isEmpty(schedule.getSecurityOption().getPassword())) {
                            meetingRoom.setPassword(schedule.getSecurityOption().getPassword());
                        }
                        activity.enterConference(meetingRoom);
                    });
                }
                return;
            }
        }
    }

    /**
     * Groups rows by getDate. Keys appear in the order first seen, and rows keep their input order
     * within each group.
     */
    private LinkedHashMap<String, List<ScheduleDisplay>> listToMap(List<ScheduleDisplay> list) {
        LinkedHashMap<String, List<ScheduleDisplay>> map = new LinkedHashMap<>();
        for (ScheduleDisplay display : list) {
            String date = getDate(display);
            if (!map.containsKey(date)) {
                List<ScheduleDisplay> eventList = new ArrayList<>();
                eventList.add(display);
                map.put(date, eventList);
            } else {
                map.get(date).add(display);
            }
        }
        return map;
    }

    /**
     * Rows starting on the current day are keyed by the localized today string instead of their
     * formatted date. The current date is read on each call, so grouping reflects the day
     * mergeData ran.
     */
    private String getDate(ScheduleDisplay schedule) {
        String today = DateUtils.formatScheduleDate(Calendar.getInstance().getTime().getTime());
        if (DateUtils.formatScheduleDate(schedule.getStartTime()).equals(today)) {
            return context.getString(R.string.today);
        }
        return DateUtils.formatScheduleDate(schedule.getStartTime());
    }

    /**
     * Header row showing a section's date label.
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView dateTv;

        public SectionViewHolder(View view) {
            super(view);
            dateTv = view.findViewById(R.id.tv_date);
        }
    }

    /**
     * Placeholder row for an empty schedule; it has no bound fields.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView timeTv;
        TextView idTv;
        TextView webinarTv;
        ImageView recurringIv;

        public ScheduleViewHolder(View view) {
            super(view);
            nameTv = view.findViewById(R.id.tv_name);
            idTv = view.findViewById(R.id.tv_id);
            timeTv = view.findViewById(R.id.tv_time);
            webinarTv = view.findViewById(R.id.tv_webinar);
            recurringIv = view.findViewById(R.id.iv_recurring);
        }
    }
}
