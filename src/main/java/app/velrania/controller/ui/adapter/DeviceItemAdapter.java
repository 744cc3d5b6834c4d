/*
 * Lists media devices, drawing the one whose id equals currentDeviceId in blue with a check icon
 * and the rest in black87. There is no "none" row, so positions map straight to data. Taps only
 * report the device to the listener. The highlight moves only when the caller passes the new id to
 * setCurrentDeviceId, which redraws every row.
 */
package app.velrania.controller.ui.adapter;

import android.content.Context;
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

public class DeviceItemAdapter extends RecyclerView.Adapter<DeviceItemAdapter.DeviceItemViewHolder> {
    private Context context;
    private List<MediaDevice> data;

    private SelectDeviceListener selectDeviceListener;
    private String currentDeviceId;

    public DeviceItemAdapter(Context context, String currentDeviceId) {
        this.context = context;
        this.currentDeviceId = currentDeviceId;
    }

    @NonNull
    @Override
    public DeviceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_device, parent, false);
        return new DeviceItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceItemViewHolder holder, int position) {
        MediaDevice device = data.get(position);
        holder.labelTv.setText(device.getLabel());
        // equals is called on currentDeviceId, so it must be non-null whenever rows are bound; a
        // device with a null id simply stays unhighlighted.
        if (currentDeviceId.equals(device.getDeviceId())) {
            holder.labelTv.setTextColor(context.getResources().getColor(R.color.bluePrimary));
            holder.selectedIv.setVisibility(View.VISIBLE);
        } else {
            holder.labelTv.setTextColor(context.getResources().getColor(R.color.black87));
            holder.selectedIv.setVisibility(View.GONE);
        }

        // The tap uses the position captured at bind time to fetch the device again from data.
        holder.itemView.setOnClickListener(v -> {
            selectDevice(position);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<MediaDevice> data) {
        this.data = data;
    }

    public void setSelectDeviceListener(SelectDeviceListener selectDeviceListener) {
        this.selectDeviceListener = selectDeviceListener;
    }

    /**
     * Every row is redrawn because both the old and the new highlighted rows change.
     */
    public void setCurrentDeviceId(String currentDeviceId) {
        this.currentDeviceId = currentDeviceId;
        notifyDataSetChanged();
    }

    /**
     * The listener gets the tapped device even when it is already the current one; with no
     * listener set the tap does nothing.
     */
    private void selectDevice(int pos) {
        MediaDevice device = data.get(pos);
        if (selectDeviceListener != null) {
            selectDeviceListener.onSelect(device);
        }
    }

    public static class DeviceItemViewHolder extends RecyclerView.ViewHolder {
        private TextView labelTv;
        private ImageView selectedIv;

        public DeviceItemViewHolder(View itemView) {
            super(itemView);
            labelTv = itemView.findViewById(R.id.label_tv);
            selectedIv = itemView.findViewById(R.id.selected_iv);
        }
    }
}
