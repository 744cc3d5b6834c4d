/*
 * Inflates or wraps the practice-mode layout and exposes its child views as typed fields, so
 * callers avoid repeated lookups. Both inflate overloads end in bind, the single place where views
 * are found and checked. Because bind throws when a required child is absent, a finished instance
 * always holds non-null views. The root FrameLayout is stored twice: as the private root returned
 * by getRoot, and as the public layoutWebinarBroadcastTips field.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class ViewPracticeModeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout btBroadcast;

    @NonNull
    public final FrameLayout layoutWebinarBroadcastTips;

    @NonNull
    public final TextView tvWebinarBroadcastTips;

    private ViewPracticeModeBinding(@NonNull FrameLayout rootView,
                                    @NonNull LinearLayout btBroadcast,
                                    @NonNull FrameLayout layoutWebinarBroadcastTips,
                                    @NonNull TextView tvWebinarBroadcastTips) {
        this.rootView = rootView;
        this.btBroadcast = btBroadcast;
        this.layoutWebinarBroadcastTips = layoutWebinarBroadcastTips;
        this.tvWebinarBroadcastTips = tvWebinarBroadcastTips;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPracticeModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPracticeModeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing false keeps root as the inflated view rather than the parent, while parent still
        // supplies layout params. Attaching manually afterwards means parent must be non-null
        // whenever attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.view_practice_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPracticeModeBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup being tried, so breaking out of this block reports exactly
        // which view was missing. For example, if the first lookup fails, the message names
        // bt_broadcast.
        missingId:
        {
            id = R.id.bt_broadcast;
            LinearLayout btBroadcast = rootView.findViewById(R.id.bt_broadcast);
            if (btBroadcast != null) {
                // The root itself must be a FrameLayout; otherwise this cast throws
                // ClassCastException before the text view is checked.
                FrameLayout layoutWebinarBroadcastTips = (FrameLayout) rootView;
                id = R.id.tv_webinar_broadcast_tips;
                TextView tvWebinarBroadcastTips = rootView.findViewById(R.id.tv_webinar_broadcast_tips);
                if (tvWebinarBroadcastTips != null) {
                    return new ViewPracticeModeBinding(layoutWebinarBroadcastTips, btBroadcast,
                            layoutWebinarBroadcastTips, tvWebinarBroadcastTips);
                }
            }
            break missingId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
