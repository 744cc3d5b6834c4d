/*
 * Inflates the item_meeting layout and binds three required children by id under a LinearLayout
 * root: a nested LinearLayout and two text views. Both inflate overloads hand the new view to
 * bind, so the object is built only after every lookup has succeeded.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class ItemMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  private ItemMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOptions, @NonNull TextView tvId, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layoutOptions = layoutOptions;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching keeps root as the layout's own top view, which bind
    // needs for its lookups and cast.
    View root = inflater.inflate(R.layout.item_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Views are checked in the order layout_options, tv_id, tv_name, and the first null ends the
    // block, so a layout missing tv_id and tv_name reports tv_id.
    missingId: {
      id = R.id.layout_options;
      LinearLayout layoutOptions = rootView.findViewById(id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different top view fails here.
      return new ItemMeetingBinding((LinearLayout) rootView, layoutOptions, tvId, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
