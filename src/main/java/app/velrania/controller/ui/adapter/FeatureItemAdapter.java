/*
 * Shows a fixed list of subscription features built from two parallel arrays of string resource
 * ids, one for titles and one for optional content. No data is passed in. The row count comes from
 * the title array, and row i reads index i of both arrays. The two arrays must therefore keep the
 * same length and the same order, or titles and contents will pair up wrongly or an index will run
 * past the content array.
 */
package app.velrania.controller.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.velrania.controller.R;

public class FeatureItemAdapter extends RecyclerView.Adapter<FeatureItemAdapter.ItemViewHolder> {

    /**
     * Title resource ids in display order. The 17 entries here set the row count, and each one
     * pairs with the entry at the same index in contentIdArr.
     */
    private Integer[] titleIdArr = new Integer[]{
            R.string.subscription_feature_1_1,
            R.string.subscription_feature_2_1,
            R.string.subscription_feature_3_1,
            R.string.subscription_feature_5_1,
            R.string.subscription_feature_10_1,
            R.string.subscription_feature_11_1,
            R.string.subscription_feature_12_1,
            R.string.subscription_feature_13_1,
            R.string.subscription_feature_14_1,
            R.string.subscription_feature_15_1,
            R.string.subscription_feature_17_1,
            R.string.subscription_feature_18_1,
            R.string.subscription_feature_19_1,
            R.string.subscription_feature_20_1,
            R.string.subscription_feature_22_1,
            R.string.subscription_feature_23_1,
            R.string.subscription_feature_24_1,
    };

    // 0 means the feature has no content text
    private Integer[] contentIdArr = new Integer[]{
            R.string.subscription_feature_1_2,
            R.string.subscription_feature_2_2,
            R.string.subscription_feature_3_2,
            R.string.subscription_feature_5_2,
            R.string.subscription_feature_10_2,
            R.string.subscription_feature_11_2,
            R.string.subscription_feature_12_2,
            R.string.subscription_feature_13_2,
            R.string.subscription_feature_14_2,
            0,
            R.string.subscription_feature_17_2,
            R.string.subscription_feature_18_2,
            R.string.subscription_feature_19_2,
            R.string.subscription_feature_20_2,
            R.string.subscription_feature_22_2,
            R.string.subscription_feature_23_2,
            0,
    };

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feature, parent, false);
        // The holder is given the parent's context along with the inflated row.
        return new ItemViewHolder(parent.getContext(), view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // setText with an Integer unboxes to the resource id overload, which looks up the string
        // rather than showing the number.
        holder.tvTitle.setText(titleIdArr[position]);
        // A content id of 0 marks a feature with no description, as at indexes 9 and 16.
        if (contentIdArr[position] == 0) {
            // The text is set explicitly rather than skipped, so a recycled holder does not keep
            // the previous row's content.
            holder.tvContent.setText("");
        } else {
            holder.tvContent.setText(contentIdArr[position]);
        }
    }

    @Override
    public int getItemCount() {
        // Counts only titles, so contentIdArr must have at least as many entries; both hold 17
        // today.
        return titleIdArr.length;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        Context context;
        TextView tvTitle;
        TextView tvContent;
        LinearLayout layoutOptions;

        public ItemViewHolder(Context context, @NonNull View itemView) {
            super(itemView);
            this.context = context;
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            layoutOptions = itemView.findViewById(R.id.layout_options);
        }
    }
}
