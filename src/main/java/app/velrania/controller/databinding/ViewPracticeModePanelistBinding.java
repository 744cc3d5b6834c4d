/*
 * Inflates or wraps the panelist practice-mode layout and gives typed access to its info icon and
 * root. Both inflate overloads delegate to bind, which looks up iv_info and throws
 * NullPointerException naming the missing ID if it is absent. The root LinearLayout is returned by
 * getRoot and is also the layoutWebinarBroadcastTips field, so both refer to one view.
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

public final class ViewPracticeModePanelistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final LinearLayout layoutWebinarBroadcastTips;

    private ViewPracticeModePanelistBinding(@NonNull LinearLayout rootView,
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
    public static ViewPracticeModePanelistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPracticeModePanelistBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Inflating with attach set to false keeps root as the new view instead of the parent.
        // addView then attaches it, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_practice_mode_panelist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPracticeModePanelistBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so the exception after the block can name the view that was
        // not found.
        missingId:
        {
            id = R.id.iv_info;
            ImageView ivInfo = rootView.findViewById(R.id.iv_info);
            if (ivInfo != null) {
                // Requires the passed root to be a LinearLayout; any other view type makes this
                // cast throw.
                LinearLayout layoutWebinarBroadcastTips = (LinearLayout) rootView;
                return new ViewPracticeModePanelistBinding((LinearLayout) rootView, ivInfo,
                        layoutWebinarBroadcastTips);
            }
            break missingId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
