/*
 * Binds the meeting popup layout, giving direct access to its LinearLayout root and to two
 * LinearLayout rows named for delete and share. bind resolves both rows under the given root and
 * returns a binding only when both exist. Otherwise it throws, naming the first row that is
 * missing.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class PopupMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutShare;

  /**
   * Private, so instances come only from bind with both rows found.
   */
  private PopupMeetingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutShare) {
    this.rootView = rootView;
    this.layoutDelete = layoutDelete;
    this.layoutShare = layoutShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the popup content detached; the caller decides where it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the popup root rather than the parent.
    View root = inflater.inflate(R.layout.popup_meeting, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMeetingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout_delete is checked before layout_share, so if both are absent the error names
      // layout_delete.
      id = R.id.layout_delete;
      LinearLayout layoutDelete = rootView.findViewById(id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      // The root is cast only after both rows are found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new PopupMeetingBinding((LinearLayout) rootView, layoutDelete, layoutShare);
    }
    // Reports the missing row by its resource name instead of its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
