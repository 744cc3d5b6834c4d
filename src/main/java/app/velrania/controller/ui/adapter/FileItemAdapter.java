/*
 * Binds chat messages that carry a file into list rows, and picks one of four looks from the
 * file's status. onBindViewHolder shows or hides the sender name, size, status text, retry icon
 * and the two progress bars, then sets the click that fits that status. In the not-yet-downloaded
 * state, a tap on the row posts a DownloadFileEvent on the default EventBus, and in the failed
 * state a tap on the retry icon does the same. In the downloaded state, a tap opens the local copy
 * through FileUtils. setData only swaps the list reference, so the caller has to ask the
 * RecyclerView to refresh afterwards.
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
import app.velrania.controller.event.DownloadFileEvent;
import app.velrania.controller.mqtt.response.GetChatMessage;
import app.velrania.controller.util.DateUtils;
import app.velrania.controller.util.FileUtils;
import app.velrania.controller.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FileItemAdapter extends RecyclerView.Adapter<FileItemAdapter.FileViewHolder> {

    private final Context context;
    /**
     * Replaced as a whole by setData, never copied; if it is set to null, getItemCount reports
     * zero rows.
     */
    private List<GetChatMessage> data = new ArrayList<>();

    public FileItemAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        GetChatMessage message = data.get(position);
        holder.timeTv.setText(DateUtils.formatMessageDate(message.getTimestamp()));
        holder.userNameTv.setText(message.getSenderName());

        holder.fileNameTv.setText(message.getFile().getName());
        holder.fileSizeTv.setText(message.getFile().getSize());
        // Recycled holders keep whatever an earlier row left behind, so each branch sets the
        // visibility of every view it toggles. A status that matches none of the cases leaves the
        // row exactly as its previous binding left it.
        switch (message.getFile().getStatus()) {
            case GetChatMessage.FILE_STATUS_NONE:
                holder.userNameTv.setVisibility(View.VISIBLE);
                holder.fileSizeTv.setVisibility(View.VISIBLE);
                holder.fileStatusTv.setVisibility(View.GONE);
                holder.retryIv.setVisibility(View.GONE);
                holder.progressGreyView.setVisibility(View.GONE);
                holder.progressBlueView.setVisibility(View.GONE);
                // A row that has not been downloaded is tappable as a whole; the event carries the
                // whole message so the subscriber knows which file to fetch.
                holder.itemView.setOnClickListener(v -> {
                    EventBus.getDefault().post(new DownloadFileEvent(message));
                });
                break;
            case GetChatMessage.FILE_STATUS_DOWNLOADING:
                holder.userNameTv.setVisibility(View.VISIBLE);
                holder.fileSizeTv.setVisibility(View.GONE);
                holder.fileStatusTv.setVisibility(View.VISIBLE);
                holder.fileStatusTv.setText(R.string.chat_downloading);
                holder.fileStatusTv.setTextColor(context.getResources().getColor(R.color.black54));
                holder.retryIv.setVisibility(View.GONE);
                holder.progressGreyView.setVisibility(View.VISIBLE);
                holder.progressBlueView.setVisibility(View.VISIBLE);

                // The full 232dp track is converted to pixels first and only then scaled by the
                // percentage, so the integer division truncates once at the end. For example, at
                // density 2 the track is 464 px, and progress 40 gives 464 * 40 / 100 = 185 px.
                int desiredWidth = ViewUtils.dpToPxInt(context, 232) * message.getFile().getProgress() / 100;
                ViewGroup.LayoutParams layoutParams = holder.progressBlueView.getLayoutParams();
                layoutParams.width = desiredWidth;
                // The height is reset to 3dp each time because the same LayoutParams object is
                // edited in place and reapplied.
                layoutParams.height = ViewUtils.dpToPxInt(context, 3);
                holder.progressBlueView.setLayoutParams(layoutParams);

                // Clears any row click left over from a recycled holder, so tapping a row that is
                // downloading does nothing.
                holder.itemView.setOnClickListener(null);
                break;
            case GetChatMessage.FILE_STATUS_DOWNLOADED:
                holder.userNameTv.setVisibility(View.VISIBLE);
                holder.fileSizeTv.setVisibility(View.VISIBLE);
                holder.fileStatusTv.setVisibility(View.GONE);
                holder.retryIv.setVisibility(View.GONE);
                holder.progressGreyView.setVisibility(View.GONE);
                holder.progressBlueView.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(v -> {
                    // Resolves the local path from the file metadata and hands it to FileUtils to
                    // open.
                    FileUtils.viewFile(context, FileUtils.getChatFilePath(context, message.getFile()));
                });
                break;
            case GetChatMessage.FILE_STATUS_DOWNLOAD_FAILED:
                // In the failed state, the sender name and size are hidden so that the red status
                // text and the retry icon take their place.
                holder.userNameTv.setVisibility(View.GONE);
                holder.fileSizeTv.setVisibility(View.GONE);
                holder.fileStatusTv.setVisibility(View.VISIBLE);
                holder.fileStatusTv.setText(R.string.chat_failedToDownload);
                holder.fileStatusTv.setTextColor(context.getResources().getColor(R.color.redPrimary));
                holder.retryIv.setVisibility(View.VISIBLE);
                holder.progressGreyView.setVisibility(View.GONE);
                holder.progressBlueView.setVisibility(View.GONE);

                holder.retryIv.setOnClickListener(v -> {
                    EventBus.getDefault().post(new DownloadFileEvent(message));
                });
                // Only the retry icon triggers a new download here; the row itself gets no click
                // handler.
                holder.itemView.setOnClickListener(null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to setData.
        return data == null ? 0 : data.size();
    }

    public void setData(List<GetChatMessage> data) {
        // Does not notify the RecyclerView; call notifyDataSetChanged or similar after this.
        this.data = data;
    }

    /**
     * Looks up each child view once per inflated row, so binding does not search the view tree
     * again.
     */
    public static class FileViewHolder extends RecyclerView.ViewHolder {
        private TextView timeTv;
        private TextView userNameTv;
        private TextView fileNameTv;
        private TextView fileSizeTv;
        private TextView fileStatusTv;
        private ImageView retryIv;
        private View progressGreyView;
        private View progressBlueView;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            timeTv = itemView.findViewById(R.id.time_tv);
            userNameTv = itemView.findViewById(R.id.user_name_tv);
            fileNameTv = itemView.findViewById(R.id.file_name_tv);
            fileSizeTv = itemView.findViewById(R.id.file_size_tv);
            fileStatusTv = itemView.findViewById(R.id.file_status_tv);
            retryIv = itemView.findViewById(R.id.retry_iv);
            progressGreyView = itemView.findViewById(R.id.progress_grey_view);
            progressBlueView = itemView.findViewById(R.id.progress_blue_view);
        }
    }
}
