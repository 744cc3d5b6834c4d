/*
 * Lists live-transcript entries, one row per message, showing sender name, text and time. setData
 * keeps the caller's list by reference and does not notify, so the caller has to trigger a refresh
 * after handing the list over. Sender names prefer the participant currently known to
 * ChatViewModel and fall back to the name carried in the message.
 */
package app.velrania.controller.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.velrania.controller.R;
import app.velrania.controller.mqtt.model.Participant;
import app.velrania.controller.mqtt.response.TranscriptionMessage;
import app.velrania.controller.util.DateUtils;
import app.velrania.controller.viewmodel.ChatViewModel;

import java.util.ArrayList;
import java.util.List;

public class TranscriptItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ChatViewModel viewModel;
    /**
     * Held by reference and may be set to null, which getItemCount treats as zero rows.
     */
    private List<TranscriptionMessage> data = new ArrayList<>();

    public TranscriptItemAdapter(Context context, ChatViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transcript_text, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TranscriptionMessage message = data.get(position);
        MessageViewHolder transcriptHolder = (MessageViewHolder) holder;

        TranscriptionMessage.MessageParticipant messageParticipant = message.getMessage().getParticipant();
        Participant participant = viewModel.getParticipant(messageParticipant.getId());
        // When no participant is found for the id, or the found one has no name, the name stored
        // in the message is used.
        if (participant != null && !TextUtils.isEmpty(participant.getName())) {
            transcriptHolder.senderTv.setText(participant.getName());
        } else {
            transcriptHolder.senderTv.setText(message.getMessage().getParticipant().getName());
        }
        transcriptHolder.messageTv.setText(getMessageContent(message));
        transcriptHolder.timeTv.setText(DateUtils.formatTranscriptDate(message.getMessage().getTimestamp()));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Replaces only the list reference, so the owner's later edits to that list show up on the
     * next bind.
     */
    public void setData(List<TranscriptionMessage> data) {
        this.data = data;
    }

    /**
     * Ordinary messages show only the first transcript segment's text, so they need at least one
     * segment. Participant updates show a join or leave string depending on isParticipantStatus.
     */
    private String getMessageContent(TranscriptionMessage data) {
        if (!data.getMessage().isParticipantUpdate()) {
            return data.getMessage().getTranscript().get(0).getText();
        } else {
            if (data.getMessage().isParticipantStatus()) {
                return context.getString(R.string.live_transcript_join_meeting);
            } else {
                return context.getString(R.string.live_transcript_leave_meeting);
            }
        }
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        private TextView senderTv;
        private TextView messageTv;
        private TextView timeTv;

        public MessageViewHolder(View itemView) {
            super(itemView);
            senderTv = itemView.findViewById(R.id.sender_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
            messageTv = itemView.findViewById(R.id.message_tv);
        }
    }
}
