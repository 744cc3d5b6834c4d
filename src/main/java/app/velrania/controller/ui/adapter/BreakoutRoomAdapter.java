/*
 * Shows the breakout rooms in a list. The joined room's name is marked through a string resource,
 * the selected room gets a check icon, and rooms the user may not pick are greyed. The selection
 * starts at the joined room and moves only through selectRoom. selectRoom ignores a tap on the
 * current selection and blocks disallowed rooms with a dialog. Otherwise it stores the new id,
 * redraws every row and hands the room to the listener. Binding and counting read the list given
 * to setData, so it has to be set before the adapter is shown.
 */
package app.velrania.controller.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.velrania.controller.R;
import app.velrania.controller.mqtt.model.BreakoutRoomSingleModel;
import app.velrania.controller.ui.listener.SelectRoomListener;

import java.util.List;

public class BreakoutRoomAdapter extends RecyclerView.Adapter<BreakoutRoomAdapter.RoomItemViewHolder> {
    private Context context;
    private List<BreakoutRoomSingleModel> data;
    private String joinedId; // The room user is joined
    private String selectedId; // The room user is selecting
    /**
     * When false, only the room whose id equals allowId can be chosen; every other room is drawn
     * grey and a tap on it only opens a dialog.
     */
    private boolean allowChooseRoom;
    private String allowId;

    private SelectRoomListener selectRoomListener;

    public BreakoutRoomAdapter(Context context, String joinedId, boolean allowChooseRoom, String allowId, SelectRoomListener selectRoomListener) {
        this.context = context;
        this.joinedId = joinedId;
        // The selection starts at the joined room, so that room shows the check icon until another
        // is picked, and tapping it again does nothing.
        this.selectedId = joinedId;
        this.allowChooseRoom = allowChooseRoom;
        this.allowId = allowId;
        this.selectRoomListener = selectRoomListener;
    }

    @NonNull
    @Override
    public RoomItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_breakout_room, parent, false);
        return new RoomItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RoomItemViewHolder holder, @SuppressLint("RecyclerView") int position) {
        BreakoutRoomSingleModel room = data.get(position);
        // A null joinedId means no room gets the joined label; the room's name is passed as the
        // argument of the joined format string.
        if (joinedId != null && room.getRoomId().equals(joinedId)) {
            holder.nameTv.setText(context.getString(R.string.joined, room.getRoomName()));
        } else {
            holder.nameTv.setText(room.getRoomName());
        }

        if (selectedId != null && selectedId.equals(room.getRoomId())) {
            holder.selectedIv.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIv.setVisibility(View.GONE);
        }

        // With free choice every name is black; otherwise only the allowed room is black and the
        // rest use the dimmer black38.
        if (allowChooseRoom) {
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            if (allowId != null && allowId.equals(room.getRoomId())) {
                holder.nameTv.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                holder.nameTv.setTextColor(context.getResources().getColor(R.color.black38));
            }
        }

        // The click reuses the position bound here, and selectRoom looks the room up again in data
        // at that index.
        holder.itemView.setOnClickListener(v -> selectRoom(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<BreakoutRoomSingleModel> data) {
        this.data = data;
    }

    public String getSelectedId() {
        return selectedId;
    }

    private void selectRoom(int pos) {
        BreakoutRoomSingleModel room = data.get(pos);
        // A tap on the room that is already selected returns early, so the listener never gets the
        // same room twice in a row.
        if (selectedId != null && selectedId.equals(room.getRoomId())) {
            return; // Selected the selected room
        }
        if (!allowChooseRoom) {
            if (allowId == null || !allowId.equals(room.getRoomId())) {
                AlertDialog dialog = new AlertDialog.Builder(context).create();
                dialog.setCancelable(true);
                dialog.setMessage(context.getString(R.string.breakoutRoomNotAllowChooseAlertTitle));
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.ok), (dialogInterface, i) -> {
                });
                dialog.show();
                return;
            }
        }
        // The id is stored before notifyDataSetChanged so that rebinding moves the check icon to
        // the new row; only then is the listener told.
        selectedId = room.getRoomId();
        notifyDataSetChanged();
        if (selectRoomListener != null) {
            selectRoomListener.onSelect(room);
        }
    }

    public static class RoomItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTv;
        private ImageView selectedIv;

        public RoomItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_name);
            selectedIv = itemView.findViewById(R.id.iv_selected);
        }
    }
}
