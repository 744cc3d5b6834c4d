/*
 * Renders chat messages as either text rows or file rows, chosen per message by its type string.
 * Text rows show one audience tag: broadcast, "you" for private, or everyone. File rows show "you"
 * or everyone, plus a state that follows the file's download status: size with tap-to-download, a
 * progress bar while downloading, tap-to-open once downloaded, or red failure text with a retry
 * icon. Download requests are not run here. They are posted as DownloadFileEvent on the default
 * EventBus for a subscriber elsewhere. File status and progress live on the message objects, so
 * rows change only when the caller rebinds them after updating those objects.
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

public class ChatItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view type values are returned by getItemViewType and tested in onCreateViewHolder to
     * pick the layout.
     */
    private static final int VIEW_TYPE_TEXT = 0;
    private static final int VIEW_TYPE_FILE = 1;

    private final Context context;
    /**
     * Starts as an empty list so the count is 0 before setData; a null list passed to setData also
     * gives 0 through the check in getItemCount.
     */
    private List<GetChatMessage> data = new ArrayList<>();


    public ChatItemAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the text type gets the text layout; every other type falls through to the file
        // layout.
        if (viewType == VIEW_TYPE_TEXT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_text, parent, false);
            return new TextMessageViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_file, parent, false);
        return new FileMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The type is derived again from the same message, so the cast below matches the holder
        // class that onCreateViewHolder built for it.
        int viewType = getItemViewType(position);
        GetChatMessage message = data.get(position);
        if (viewType == VIEW_TYPE_TEXT) {
            TextMessageViewHolder textMsgHolder = (TextMessageViewHolder) holder;
            // Broadcast takes precedence over private or everyone. Each branch sets all three tags
            // because recycled holders would otherwise keep a tag from an earlier row.
            if (message.isBroadcastMessage()) {
                textMsgHolder.broadcastTv.setVisibility(View.VISIBLE);
                textMsgHolder.youTv.setVisibility(View.GONE);
                textMsgHolder.everyoneTv.setVisibility(View.GONE);
            } else {
                textMsgHolder.broadcastTv.setVisibility(View.GONE);
                if (message.isPrivate()) {
                    textMsgHolder.youTv.setVisibility(View.VISIBLE);
                    textMsgHolder.everyoneTv.setVisibility(View.GONE);
                } else {
                    textMsgHolder.youTv.setVisibility(View.GONE);
                    textMsgHolder.everyoneTv.setVisibility(View.VISIBLE);
                }
            }

            textMsgHolder.senderTv.setText(message.getSenderName());
            textMsgHolder.messageTv.setText(message.getMessage());
            textMsgHolder.timeTv.setText(DateUtils.formatMessageDate(message.getTimestamp()));
        } else {
            FileMessageViewHolder fileMsgHolder = (FileMessageViewHolder) holder;
            // File rows have no broadcast tag; the audience is only "you" or everyone.
            if (message.isPrivate()) {
                fileMsgHolder.youTv.setVisibility(View.VISIBLE);
                fileMsgHolder.everyoneTv.setVisibility(View.GONE);
            } else {
                fileMsgHolder.youTv.setVisibility(View.GONE);
                fileMsgHolder.everyoneTv.setVisibility(View.VISIBLE);
            }

            fileMsgHolder.senderTv.setText(message.getSenderName());
            fileMsgHolder.timeTv.setText(DateUtils.formatMessageDate(message.getTimestamp()));
            fileMsgHolder.fileNameTv.setText(message.getFile().getName());
            // The cancel icon stays hidden for every status.
            fileMsgHolder.cancelIv.setVisibility(View.GONE);
            // Each status case sets every status view and its own click handler, or null, so a
            // recycled holder never keeps a previous row's state or action.
            switch (message.getFile().getStatus()) {
                case GetChatMessage.FILE_STATUS_NONE:
                    fileMsgHolder.fileSizeTv.setVisibility(View.VISIBLE);
                    fileMsgHolder.fileSizeTv.setText(message.getFile().getSize());
                    fileMsgHolder.fileStatusTv.setVisibility(View.GONE);
                    fileMsgHolder.retryIv.setVisibility(View.GONE);
                    fileMsgHolder.progressGreyView.setVisibility(View.GONE);
                    fileMsgHolder.progressBlueView.setVisibility(View.GONE);
                    // Tapping a file that is not yet downloaded posts a download request carrying
                    // the whole message.
                    fileMsgHolder.fileView.setOnClickListener(v -> EventBus.getDefault().post(new DownloadFileEvent(message)));
                    break;
                case GetChatMessage.FILE_STATUS_DOWNLOADING:
                    fileMsgHolder.fileSizeTv.setVisibility(View.GONE);
                    fileMsgHolder.fileStatusTv.setVisibility(View.VISIBLE);
                    fileMsgHolder.fileStatusTv.setText(R.string.chat_downloading);
                    fileMsgHolder.fileStatusTv.setTextColor(context.getResources().getColor(R.color.black54));
                    fileMsgHolder.retryIv.setVisibility(View.GONE);
                    fileMsgHolder.progressGreyView.setVisibility(View.VISIBLE);
                    fileMsgHolder.progressBlueView.setVisibility(View.VISIBLE);
                    // The bar width scales a 248dp track by percent progress. At 3x density that
                    // is 744 px, so 40 percent gives 744 * 40 / 100 = 297 px. Multiplying before
                    // dividing keeps integer math from truncating to 0 below 100 percent.
                    int parentWidth = ViewUtils.dpToPxInt(context, 248);
                    int progressWidth = parentWidth * message.getFile().getProgress() / 100;
                    ViewGroup.LayoutParams lp = fileMsgHolder.progressBlueView.getLayoutParams();
                    lp.width = progressWidth;
                    // The bar height is fixed at 3dp each time the layout params are rewritten.
                    lp.height = ViewUtils.dpToPxInt(context, 3);
                    fileMsgHolder.progressBlueView.setLayoutParams(lp);
                    // While downloading, taps on the file area do nothing.
                    fileMsgHolder.fileView.setOnClickListener(null);
                    break;
                case GetChatMessage.FILE_STATUS_DOWNLOADED:
                    fileMsgHolder.fileSizeTv.setVisibility(View.VISIBLE);
                    fileMsgHolder.fileSizeTv.setText(message.getFile().getSize());
                    fileMsgHolder.fileStatusTv.setVisibility(View.GONE);
                    fileMsgHolder.retryIv.setVisibility(View.GONE);
                    fileMsgHolder.progressGreyView.setVisibility(View.GONE);
                    fileMsgHolder.progressBlueView.setVisibility(View.GONE);
                    // A downloaded file opens from the local path that FileUtils derives for this
                    // chat file.
                    fileMsgHolder.fileView.setOnClickListener(v -> {
                        FileUtils.viewFile(context, FileUtils.getChatFilePath(context, message.getFile()));
                    });
                    break;
                case GetChatMessage.FILE_STATUS_DOWNLOAD_FAILED:
                    fileMsgHolder.fileSizeTv.setVisibility(View.GONE);
                    fileMsgHolder.fileStatusTv.setVisibility(View.VISIBLE);
                    fileMsgHolder.fileStatusTv.setText(R.string.chat_failedToDownload);
                    fileMsgHolder.fileStatusTv.setTextColor(context.getResources().getColor(R.color.redPrimary));
                    fileMsgHolder.retryIv.setVisibility(View.VISIBLE);
                    fileMsgHolder.progressGreyView.setVisibility(View.GONE);
                    fileMsgHolder.progressBlueView.setVisibility(View.GONE);
                    // Retry posts the same event as the first download tap, and the file area
                    // itself is made inert.
                    fileMsgHolder.retryIv.setOnClickListener(v -> EventBus.getDefault().post(new DownloadFileEvent(message)));
                    fileMsgHolder.fileView.setOnClickListener(null);
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Matching is an exact, case-sensitive comparison with "text" on a type that must not be
        // null.
        if (data.get(position).getMessageType().equals("text")) {
            return VIEW_TYPE_TEXT;
        }

        return VIEW_TYPE_FILE;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(List<GetChatMessage> data) {
        this.data = data;
    }

    public static class TextMessageViewHolder extends RecyclerView.ViewHolder {
        private TextView senderTv;
        private TextView everyoneTv;
        private TextView youTv;
        private TextView broadcastTv;
        private TextView timeTv;
        private TextView messageTv;

        public TextMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            senderTv = itemView.findViewById(R.id.sender_tv);
            everyoneTv = itemView.findViewById(R.id.everyone_tv);
            youTv = itemView.findViewById(R.id.you_tv);
            broadcastTv = itemView.findViewById(R.id.broadcast_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
            messageTv = itemView.findViewById(R.id.message_tv);
        }
    }

    public static class FileMessageViewHolder extends RecyclerView.ViewHolder {
        private TextView senderTv;
        private TextView everyoneTv;
        private TextView youTv;
        private TextView timeTv;
        private TextView fileNameTv;
        private TextView fileSizeTv;
        private TextView fileStatusTv;
        private ImageView cancelIv;
        private ImageView retryIv;
        private View fileView;

        private View progressGreyView;
        private View progressBlueView;

        public FileMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            senderTv = itemView.findViewById(R.id.sender_tv);
            everyoneTv = itemView.findViewById(R.id.everyone_tv);
            youTv = itemView.findViewById(R.id.you_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
            fileNameTv = itemView.findViewById(R.id.file_name_tv);
            fileSizeTv = itemView.findViewById(R.id.file_size_tv);
            fileStatusTv = itemView.findViewById(R.id.file_status_tv);
            cancelIv = itemView.findViewById(R.id.cancel_iv);
            retryIv = itemView.findViewById(R.id.retry_iv);
            fileView = itemView.findViewById(R.id.file_view);
            progressGreyView = itemView.findViewById(R.id.progress_grey_view);
            progressBlueView = itemView.findViewById(R.id.progress_blue_view);
        }
    }
}
