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
    private static final int VIEW_TYPE_TEXT = 0;
    private static final int VIEW_TYPE_FILE = 1;

    private final Context context;
    private List<GetChatMessage> data = new ArrayList<>();


    public ChatItemAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TEXT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_text, parent, false);
            return new TextMessageViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_file, parent, false);
        return new FileMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        int viewType = getItemViewType(position);
        GetChatMessage message = data.get(position);
        if (viewType == VIEW_TYPE_TEXT) {
            TextMessageViewHolder textMsgHolder = (TextMessageViewHolder) holder;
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
            FileMessageViewHolder fileMsgHoler = (FileMessageViewHolder) holder;
            if (message.isPrivate()) {
                fileMsgHoler.youTv.setVisibility(View.VISIBLE);
                fileMsgHoler.everyoneTv.setVisibility(View.GONE);
            } else {
                fileMsgHoler.youTv.setVisibility(View.GONE);
                fileMsgHoler.everyoneTv.setVisibility(View.VISIBLE);
            }

            fileMsgHoler.senderTv.setText(message.getSenderName());
            fileMsgHoler.timeTv.setText(DateUtils.formatMessageDate(message.getTimestamp()));
            fileMsgHoler.fileNameTv.setText(message.getFile().getName());
            fileMsgHoler.cancelIv.setVisibility(View.GONE);
            switch (message.getFile().getStatus()) {
                case 0: // not downloaded yet
                    fileMsgHoler.fileSizeTv.setVisibility(View.VISIBLE);
                    fileMsgHoler.fileSizeTv.setText(message.getFile().getSize());
                    fileMsgHoler.fileStatusTv.setVisibility(View.GONE);
                    fileMsgHoler.retryIv.setVisibility(View.GONE);
                    fileMsgHoler.progressGreyView.setVisibility(View.GONE);
                    fileMsgHoler.progressBlueView.setVisibility(View.GONE);
                    fileMsgHoler.fileView.setOnClickListener(v -> EventBus.getDefault().post(new DownloadFileEvent(message)));
                    break;
                case 1: // downloading
                    fileMsgHoler.fileSizeTv.setVisibility(View.GONE);
                    fileMsgHoler.fileStatusTv.setVisibility(View.VISIBLE);
                    fileMsgHoler.fileStatusTv.setText(R.string.chat_downloading);
                    fileMsgHoler.fileStatusTv.setTextColor(context.getResources().getColor(R.color.black54));
                    fileMsgHoler.retryIv.setVisibility(View.GONE);
                    fileMsgHoler.progressGreyView.setVisibility(View.VISIBLE);
                    fileMsgHoler.progressBlueView.setVisibility(View.VISIBLE);
                    int parentWidth = ViewUtils.dpToPxInt(context, 248);
                    int progressWidth = parentWidth * message.getFile().getProgress() / 100;
                    ViewGroup.LayoutParams lp = fileMsgHoler.progressBlueView.getLayoutParams();
                    lp.width = progressWidth;
                    lp.height = ViewUtils.dpToPxInt(context, 3);
                    fileMsgHoler.progressBlueView.setLayoutParams(lp);
                    fileMsgHoler.fileView.setOnClickListener(null);
                    break;
                case 2: // downloaded
                    fileMsgHoler.fileSizeTv.setVisibility(View.VISIBLE);
                    fileMsgHoler.fileSizeTv.setText(message.getFile().getSize());
                    fileMsgHoler.fileStatusTv.setVisibility(View.GONE);
                    fileMsgHoler.retryIv.setVisibility(View.GONE);
                    fileMsgHoler.progressGreyView.setVisibility(View.GONE);
                    fileMsgHoler.progressBlueView.setVisibility(View.GONE);
                    fileMsgHoler.fileView.setOnClickListener(v -> {
                        FileUtils.viewFile(context, FileUtils.getChatFilePath(context, message.getFile()));
                    });
                    break;
                case 3: // failed to download
                    fileMsgHoler.fileSizeTv.setVisibility(View.GONE);
                    fileMsgHoler.fileStatusTv.setVisibility(View.VISIBLE);
                    fileMsgHoler.fileStatusTv.setText(R.string.chat_failedToDownload);
                    fileMsgHoler.fileStatusTv.setTextColor(context.getResources().getColor(R.color.redPrimary));
                    fileMsgHoler.retryIv.setVisibility(View.VISIBLE);
                    fileMsgHoler.progressGreyView.setVisibility(View.GONE);
                    fileMsgHoler.progressBlueView.setVisibility(View.GONE);
                    fileMsgHoler.retryIv.setOnClickListener(v -> EventBus.getDefault().post(new DownloadFileEvent(message)));
                    fileMsgHoler.fileView.setOnClickListener(null);
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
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
