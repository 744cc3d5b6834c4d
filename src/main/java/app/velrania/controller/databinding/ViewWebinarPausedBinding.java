/*
 * Binds the webinar-paused layout: inflate builds the view tree and bind resolves iv_info inside
 * it. When iv_info is not found, bind fails with a NullPointerException naming the missing ID.
 * getRoot and layoutWebinarBroadcastTips both return the same root LinearLayout, so changes
 * through either affect one view.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class ViewWebinarPausedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final LinearLayout layoutWebinarBroadcastTips;

    private ViewWebinarPausedBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView ivInfo,
                                     @NonNull LinearLayout layoutWebinarBroadcastTips) {
        this.rootView = rootView;
        this.ivInfo = ivInfo;
        this.layoutWebinarBroadcastTips = layoutWebinarBroadcastTips;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWebinarPausedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWebinarPausedBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The inflater gets parent only for layout params, and root stays the inflated view
        // because attach is false. The explicit addView then needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_webinar_paused, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWebinarPausedBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block with break, rather than returning, is the only way to reach the
        // throw, and at that point id is iv_info.
        missingId:
        {
            id = R.id.iv_info;
            ImageView ivInfo = rootView.findViewById(R.id.iv_info);
            if (ivInfo != null) {
                // Throws ClassCastException if the root handed to bind is not a LinearLayout.
                LinearLayout layoutWebinarBroadcastTips = (LinearLayout) rootView;
                return new ViewWebinarPausedBinding((LinearLayout) rootView, ivInfo,
                        layoutWebinarBroadcastTips);
            }
            break missingId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
