/*
 * Lists meeting rooms by name and formatted ID. Tapping a row asks the hosting DashboardActivity
 * to enter that conference, unless the view model shows a join already in progress. The options
 * area opens a popup with two actions. Share sends the room link through the system chooser.
 * Delete asks for confirmation in a dialog and then calls viewModel.deleteRoom; it is hidden for
 * webinar rooms. setData replaces the list and redraws every row.
 */
package app.velrania.controller.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.velrania.controller.R;
import app.velrania.controller.data.MeetingRoom;
import app.velrania.controller.ui.DashboardActivity;
import app.velrania.controller.util.DevPreference;
import app.velrania.controller.util.StringUtils;
import app.velrania.controller.viewmodel.DashboardViewModel;

import java.util.ArrayList;
import java.util.List;

public class MeetingItemAdapter extends RecyclerView.Adapter<MeetingItemAdapter.MeetingItemViewHolder> {

    private DashboardViewModel viewModel;
    private DevPreference devPreference;
    private List<MeetingRoom> data = new ArrayList<>();

    public MeetingItemAdapter(DashboardViewModel viewModel, DevPreference devPreference) {
        this.viewModel = viewModel;
        this.devPreference = devPreference;
    }

    public void setData(List<MeetingRoom> data) {
        this.data = data;
        // The list is swapped as a whole with no diff, so the full data set is invalidated.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MeetingItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting, parent, false);
        // The parent's context is kept in the holder because the row click casts it to
        // DashboardActivity; the list must therefore be hosted inside that activity.
        return new MeetingItemViewHolder(parent.getContext(), rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull MeetingItemViewHolder holder, int position) {
        MeetingRoom room = data.get(position);

        holder.tvName.setText(room.getName());

        holder.tvId.setText(StringUtils.formatMeetingId(room.getId()));

        holder.root.setOnClickListener(v -> {
            // While a join is in progress, further taps are ignored, so a second conference is not
            // started.
            if (viewModel.isJoining) {
                return;
            }
            ((DashboardActivity) holder.context).enterConference(room);
        });

        holder.layoutOptions.setOnClickListener(v -> {
            // Delete is offered only for rooms that are not webinar meetings.
            showPopupWindow(holder.context, v, position, !room.isWebinarMeeting());
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void showPopupWindow(Context context, View anchorView, int position, boolean showDelete) {
        // The layout is inflated without a parent, so it is measured with UNSPECIFIED specs to get
        // its natural size before it is shown.
        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_meeting, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setElevation(10.0f);
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = popupView.getMeasuredWidth();
        int popupHeight = popupView.getMeasuredHeight();

        MeetingRoom room = data.get(position);

        // Negative offsets shift the popup left by half its width and up by half its height from
        // the anchor's bottom-left corner; for a 300x200 px popup, that is -150 and -100.
        popupWindow.showAsDropDown(anchorView, -popupWidth / 2, -popupHeight / 2);

        popupView.findViewById(R.id.layout_share).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The link combines the room with the private-server setting read from devPreference.
            String shareLink = StringUtils.getRoomLink(room, StringUtils.getPrivateServer(devPreference));
            intent.putExtra(Intent.EXTRA_TEXT, shareLink);
            intent.setType("text/plain");

            // A null title leaves the chooser with its default heading.
            context.startActivity(Intent.createChooser(intent, null));

            popupWindow.dismiss();
        });

        popupView.findViewById(R.id.layout_delete).setOnClickListener(v -> {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .create();
            dialog.setMessage(context.getString(R.string.delete_confirm, room.getName()));
            // The cancel button does nothing beyond the dialog's own dismissal.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), (DialogInterface.OnClickListener) (dialog1, which) -> {

            });
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.ok), (DialogInterface.OnClickListener) (dialog1, which) -> {
                // The room is deleted only after the user confirms, and the view model does the
                // deletion.
                viewModel.deleteRoom(room);
            });
            dialog.show();

            // The popup closes at once while the confirmation dialog stays open.
            popupWindow.dismiss();
        });

        // The delete entry is hidden after its listener is attached, so webinar rooms never show
        // it.
        if (!showDelete) {
            // Webinar meetings can't be deleted from here.
            popupView.findViewById(R.id.layout_delete).setVisibility(View.GONE);
        }
    }

    public static class MeetingItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The context of the parent RecyclerView, used both for the activity cast and for building
         * the popup and dialog.
         */
        Context context;
        LinearLayout root;
        TextView tvName;
        TextView tvId;
        LinearLayout layoutOptions;

        public MeetingItemViewHolder(Context context, @NonNull LinearLayout itemView) {
            super(itemView);
            this.context = context;

            root = itemView;
            tvName = itemView.findViewById(R.id.tv_name);
            tvId = itemView.findViewById(R.id.tv_id);
            layoutOptions = itemView.findViewById(R.id.layout_options);
        }
    }
}
