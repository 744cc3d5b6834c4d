/*
 * Backs an auto-complete drop-down of past meetings. The full history list is never changed, while
 * a separate list holds the rows now shown; the Filter replaces that list and refreshes the view.
 * getCount, getItem and getView read only the shown list, so what the drop-down displays is
 * whatever the last publishResults installed.
 */
package app.velrania.controller.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import app.velrania.controller.authenticator.Authenticator;
import app.velrania.controller.data.MeetingHistory;
import app.velrania.controller.databinding.ItemFilterMeetingBinding;
import app.velrania.controller.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of the meeting history for the meeting ID field. The typed text, with its formatting
 * spaces removed, keeps the meetings whose ID starts with it; empty text keeps them all. Picking
 * one puts its ID into the field (MeetingHistory.toString()).
 */
public class MeetingItemFilterAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    private final List<MeetingHistory> histories;
    private final Authenticator authenticator;
    /**
     * Starts as the same list object as histories, so every meeting is shown before the first
     * filter pass. Afterwards it is replaced with a new list, never changed in place.
     */
    private List<MeetingHistory> filtered;

    public MeetingItemFilterAdapter(Context context, List<MeetingHistory> histories, Authenticator authenticator) {
        this.context = context;
        this.histories = histories;
        this.authenticator = authenticator;
        this.filtered = histories;
    }

    @Override
    public int getCount() {
        return filtered.size();
    }

    @Override
    public MeetingHistory getItem(int position) {
        return filtered.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row IDs are positions in the shown list, so the same meeting gets a different ID after a
        // filter pass drops rows above it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is bound again instead of inflating a new layout.
        ItemFilterMeetingBinding binding = convertView == null
                ? ItemFilterMeetingBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemFilterMeetingBinding.bind(convertView);
        MeetingHistory history = getItem(position);
        binding.tvId.setText(StringUtils.formatMeetingId(history.getId()));
        // Rooms of other accounts are named with their creator, as in the conference title.
        if (history.getCreatorId() != null && history.getCreatorId().equals(authenticator.getAccountId())) {
            binding.tvName.setText(history.getName());
        } else {
            binding.tvName.setText(history.getCreatorName() + " - " + history.getName());
        }
        return binding.getRoot();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on a worker thread, and a null constraint becomes an empty keyword. For
                // example, ' 123 456 ' is trimmed and unformatted to 123456, which keeps a meeting
                // with ID 123456789 but not one with ID 223456789.
                String keyword = constraint == null ? "" : StringUtils.unformatMeetingId(constraint.toString().trim());
                List<MeetingHistory> result = new ArrayList<>();
                for (MeetingHistory history : histories) {
                    // Meetings with a null ID are kept only when the keyword is empty.
                    if (TextUtils.isEmpty(keyword) || (history.getId() != null && history.getId().startsWith(keyword))) {
                        result.add(history);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = result;
                results.count = result.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread, so the shown list is swapped on the same thread that
                // getView reads it from.
                filtered = (List<MeetingHistory>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
