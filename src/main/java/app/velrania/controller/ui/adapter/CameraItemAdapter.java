/*
 * Shows a camera picker: a leading "none" row followed by one row per MediaDevice. The entry
 * matching currentDeviceId is drawn blue with a check icon, and the none row is the match when the
 * id is null or empty. Row positions are offset by one against the data list. Taps only report the
 * choice to the listener, as a device or null for none. The highlight moves only when the caller
 * passes the new id to setCurrentDeviceId, which redraws every row.
 */
package app.velrania.controller.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.velrania.controller.R;
import app.velrania.controller.mqtt.model.MediaDevice;
import app.velrania.controller.ui.listener.SelectDeviceListener;

import java.util.List;

public class CameraItemAdapter extends RecyclerView.Adapter<CameraItemAdapter.CameraItemViewHolder> {
    private Context context;
    private List<MediaDevice> data;

    private SelectDeviceListener selectDeviceListener;
    private String currentDeviceId;

    public CameraItemAdapter(Context context, String currentDeviceId) {
        this.context = context;
        this.currentDeviceId = currentDeviceId;
    }

    @NonNull
    @Override
    public CameraItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_device, parent, false);
        return new CameraItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CameraItemViewHolder holder, int position) {
        // Position 0 is the synthetic none row, which has no entry in data.
        if (position == 0) {
            holder.labelTv.setText(context.getString(R.string.none));
            // TextUtils.isEmpty treats both null and a zero-length id as "no camera", which
            // highlights this row.
            if (TextUtils.isEmpty(currentDeviceId)) {
                holder.labelTv.setTextColor(context.getResources().getColor(R.color.bluePrimary));
                holder.selectedIv.setVisibility(View.VISIBLE);
            } else {
                holder.labelTv.setTextColor(context.getResources().getColor(R.color.black87));
                holder.selectedIv.setVisibility(View.GONE);
            }
        } else {
            // The row index is shifted by one to skip the none row; for example, position 1 shows
            // data[0] and position 3 shows data[2].
            MediaDevice device = data.get(position - 1);
            holder.labelTv.setText(device.getLabel());
            if (currentDeviceId != null && currentDeviceId.equals(device.getDeviceId())) {
                holder.labelTv.setTextColor(context.getResources().getColor(R.color.bluePrimary));
                holder.selectedIv.setVisibility(View.VISIBLE);
            } else {
                holder.labelTv.setTextColor(context.getResources().getColor(R.color.black87));
                holder.selectedIv.setVisibility(View.GONE);
            }
        }

        // The tap does not change the highlight itself; it only reports the choice, and the caller
        // is expected to respond through setCurrentDeviceId.
        holder.itemView.setOnClickListener(v -> selectDevice(position));
    }

    @Override
    public int getItemCount() {
        // One extra row for none, so an empty device list still yields a count of 1.
        return data.size() + 1;
    }

    public void setData(List<MediaDevice> data) {
        this.data = data;
    }

    public void setSelectDeviceListener(SelectDeviceListener selectDeviceListener) {
        this.selectDeviceListener = selectDeviceListener;
    }

    public void setCurrentDeviceId(String currentDeviceId) {
        this.currentDeviceId = currentDeviceId;
        notifyDataSetChanged();
    }

    private void selectDevice(int pos) {
        // Null is how the listener learns that "none" was chosen; any other position maps back to
        // data[pos - 1].
        MediaDevice selectedDevice = pos == 0 ? null : data.get(pos - 1);
        if (selectDeviceListener != null) {
            selectDeviceListener.onSelect(selectedDevice);
        }
    }

    public static class CameraItemViewHolder extends RecyclerView.ViewHolder {
        private TextView labelTv;
        private ImageView selectedIv;

        public CameraItemViewHolder(View itemView) {
            super(itemView);
            labelTv = itemView.findViewById(R.id.label_tv);
            selectedIv = itemView.findViewById(R.id.selected_iv);
        }
    }
}
