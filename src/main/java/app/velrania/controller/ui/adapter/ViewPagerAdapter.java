/*
 * Shows a horizontal pager of two or three pages: chats, files and, when showTranscript is true,
 * transcripts. Each page holds its own inner RecyclerView. Every bind builds a fresh inner adapter
 * and feeds it the list stored here. The setters replace a stored list and call notifyItemChanged
 * on that page's fixed index, which makes RecyclerView rebind the page. The transcript page also
 * has a save button that builds a text transcript from ConferenceManager state, writes it to a
 * file and opens a share flow for it.
 */
package app.velrania.controller.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.velrania.controller.R;
import app.velrania.controller.data.MeetingRoom;
import app.velrania.controller.data.TranscriptInfo;
import app.velrania.controller.mqtt.response.GetChatMessage;
import app.velrania.controller.mqtt.response.TranscriptionMessage;
import app.velrania.controller.util.ConferenceManager;
import app.velrania.controller.util.FileUtils;
import app.velrania.controller.util.TranscriptUtils;
import app.velrania.controller.viewmodel.ChatViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The three view types equal the page positions they serve; getItemViewType maps 0 and 1
     * directly and treats every other position as transcripts.
     */
    private static final int VIEW_TYPE_CHATS = 0;
    private static final int VIEW_TYPE_FILES = 1;
    private static final int VIEW_TYPE_TRANSCRIPTS = 2;

    /**
     * The setters store the caller's list reference here, so a later rebind of the page shows
     * whatever that list holds at the time.
     */
    private List<GetChatMessage> messageList = new ArrayList<>();
    private List<GetChatMessage> fileList = new ArrayList<>();
    private List<TranscriptionMessage> transcriptList = new ArrayList<>();

    private ChatViewModel chatViewModel;
    private ConferenceManager conferenceManager;

    /**
     * A new inner adapter is created on every bind; these fields only point at the most recent one
     * for each page.
     */
    private ChatItemAdapter chatAdapter;
    private FileItemAdapter fileAdapter;
    private TranscriptItemAdapter transcriptAdapter;

    private Context context;

    /**
     * Decides whether page index 2 exists, through getItemCount, and whether setTranscripts
     * accepts data.
     */
    private boolean showTranscript;

    public ViewPagerAdapter(Context context, ChatViewModel chatViewModel, boolean showTranscript) {
        this.context = context;
        this.chatViewModel = chatViewModel;
        // Fetched once here because the transcript save button, built later in
        // TranscriptsViewHolder, reads the meeting room and transcript info through it.
        conferenceManager = chatViewModel.getConferenceManager();
        this.showTranscript = showTranscript;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than chats or files falls through to the transcript layout.
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_TYPE_CHATS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager_chats, parent, false);
            viewHolder = new ChatsViewHolder(view);
        } else if (viewType == VIEW_TYPE_FILES) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager_files, parent, false);
            viewHolder = new FilesViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager_transcripts, parent, false);
            viewHolder = new TranscriptsViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on position rather than on the holder's view type; the casts succeed only
        // because getItemViewType gives the same position-to-type mapping used in
        // onCreateViewHolder.
        if (position == 0) {
            chatAdapter = new ChatItemAdapter(context);
            ChatsViewHolder chatsViewHolder = (ChatsViewHolder) holder;
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            chatsViewHolder.recyclerView.setLayoutManager(layoutManager);
            chatsViewHolder.recyclerView.setAdapter(chatAdapter);
            chatAdapter.setData(this.messageList);
            // Scrolls to the last item so the newest message is visible, e.g. 5 messages scroll to
            // index 4.
            if (messageList != null) {
                chatsViewHolder.recyclerView.scrollToPosition(messageList.size() - 1);
            }
        } else if (position == 1) {
            // The files page is rebuilt the same way but keeps its scroll at the top.
            fileAdapter = new FileItemAdapter(context);
            FilesViewHolder filesViewHolder = (FilesViewHolder) holder;
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            filesViewHolder.recyclerView.setLayoutManager(layoutManager);
            filesViewHolder.recyclerView.setAdapter(fileAdapter);
            fileAdapter.setData(this.fileList);
        } else {
            transcriptAdapter = new TranscriptItemAdapter(context, chatViewModel);
            TranscriptsViewHolder transcriptsViewHolder = (TranscriptsViewHolder) holder;
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            transcriptsViewHolder.recyclerView.setLayoutManager(layoutManager);
            transcriptsViewHolder.recyclerView.setAdapter(transcriptAdapter);
            transcriptAdapter.setData(this.transcriptList);
            // Same jump to the newest entry as the chats page.
            if (transcriptList != null) {
                transcriptsViewHolder.recyclerView.scrollToPosition(transcriptList.size() - 1);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The transcript page is always last, so hiding it drops only index 2.
        return showTranscript ? 3 : 2;
    }

    public void setShowTranscript(boolean showTranscript) {
        this.showTranscript = showTranscript;
        // A full refresh is used because the page count changes between 2 and 3, which a single
        // item notification would not express.
        notifyDataSetChanged();
    }

    public void setChats(List<GetChatMessage> messageList) {
        this.messageList = messageList;
        // Only page 0 is rebound, which recreates the chat adapter with the new list and scrolls
        // to its end.
        notifyItemChanged(0);
    }

    public void setFiles(List<GetChatMessage> messageList) {
        this.fileList = messageList;
        notifyItemChanged(1);
    }

    public void setTranscripts(List<TranscriptionMessage> transcriptList) {
        // While transcripts are hidden, page 2 does not exist, so the new list is ignored and the
        // previous one stays stored for when the page is shown again.
        if (!showTranscript) return;

        this.transcriptList = transcriptList;
        notifyItemChanged(2);
    }

    class ChatsViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;

        /**
         * The holders only look up their inner RecyclerView; all data wiring happens in
         * onBindViewHolder.
         */
        public ChatsViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    class FilesViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;

        public FilesViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    class TranscriptsViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;
        private TextView saveBt;

        public TranscriptsViewHolder(@NonNull View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.recycler_view);
            saveBt = itemView.findViewById(R.id.bt_save);

            // The listener is attached once, when the holder is created, not on each bind. It
            // marks the transcript as clicked and clears the new-transcript flag. It then builds
            // the content for the view model's current room and saves it under the "transcript"
            // folder name with a generated file name. Sharing happens only when the save returns a
            // file; the button is disabled during this work and re-enabled afterwards in both
            // cases.
            saveBt.setOnClickListener(view -> {
                conferenceManager.setHasTranscriptClicked(true);
                conferenceManager.setHasNewTranscript(false);
                saveBt.setEnabled(false);
                MeetingRoom meetingRoom = conferenceManager.getMeetingRoom(chatViewModel.getRoomId());
                TranscriptInfo transcriptInfo = conferenceManager.getTranscriptInfo(chatViewModel.getRoomId());
                String content = TranscriptUtils.generateTranscriptContent(context, meetingRoom, transcriptInfo);
                File file = FileUtils.saveFile(context, "transcript", TranscriptUtils.getTranscriptFileName(), content);
                if (file != null)
                    FileUtils.shareTxtFile(context, file.getPath());
                saveBt.setEnabled(true);
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_CHATS;
        } else if (position == 1) {
            return VIEW_TYPE_FILES;
        }
        return VIEW_TYPE_TRANSCRIPTS;
    }
}
