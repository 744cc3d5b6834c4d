/*
 * Lists transcript languages, marks the entry whose code matches the code given at construction
 * with a check icon, and reports taps on any other entry to a SelectLanguageListener. Rows reuse
 * the breakout-room item layout. The data list starts null and getItemCount reads it, so setData
 * has to be called before the adapter is attached. setData does not notify the view.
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
import app.velrania.controller.data.TranscriptLanguage;
import app.velrania.controller.ui.listener.SelectLanguageListener;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ItemViewHolder> {

    private Context context;
    private List<TranscriptLanguage> data;
    /**
     * Fixed at construction; nothing here updates it when a language is picked, so the check icon
     * stays on the original entry.
     */
    private String currentCode;
    private SelectLanguageListener selectLanguageListener;

    public LanguageAdapter(Context context, String currentCode, SelectLanguageListener selectLanguageListener) {
        this.context = context;
        this.currentCode = currentCode;
        this.selectLanguageListener = selectLanguageListener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_breakout_room, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        TranscriptLanguage language = data.get(position);

        holder.nameTv.setText(language.getLanguage());

        if (currentCode != null && currentCode.equals(language.getCode())) {
            holder.selectedIv.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIv.setVisibility(View.GONE);
        }
        // The bind-time position is captured and looked up again in the list when tapped.
        holder.itemView.setOnClickListener(v -> {
            selectLanguage(position);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<TranscriptLanguage> data) {
        this.data = data;
    }

    /**
     * A null currentCode matches no entry, so every tap is passed to the listener.
     */
    private void selectLanguage(int position) {
        TranscriptLanguage language = data.get(position);

        if (currentCode != null && currentCode.equals(language.getCode())) {
            // already selected, skip.
            return;
        }
        selectLanguageListener.onSelect(language);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTv;
        private ImageView selectedIv;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            nameTv = itemView.findViewById(R.id.tv_name);
            selectedIv = itemView.findViewById(R.id.iv_selected);
        }
    }
}
