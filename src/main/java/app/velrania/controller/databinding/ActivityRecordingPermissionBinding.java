/*
 * Wraps the recording-permission screen's layout in a typed object. inflate builds the tree from
 * R.layout.activity_recording_permission and calls bind. bind finds two image views, two rows and
 * a toolbar by ID. The toolbar view is passed to ToolbarAppBinding.bind, and the result is kept as
 * a nested binding. The first missing ID stops the lookup and is reported by name in the
 * exception.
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

public final class ActivityRecordingPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllSelected;

  @NonNull
  public final ImageView ivHostSelected;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final LinearLayout layoutHost;

  /**
   * A nested binding for the included toolbar, built in bind from the view with ID toolbar.
   */
  @NonNull
  public final ToolbarAppBinding toolbar;

  private ActivityRecordingPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAllSelected, @NonNull ImageView ivHostSelected,
      @NonNull LinearLayout layoutAll, @NonNull LinearLayout layoutHost,
      @NonNull ToolbarAppBinding toolbar) {
    this.rootView = rootView;
    this.ivAllSelected = ivAllSelected;
    this.ivHostSelected = ivHostSelected;
    this.layoutAll = layoutAll;
    this.layoutHost = layoutHost;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it gains the view only in the attachToParent
    // branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recording_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends in an exception.
    int id;
    // A break jumps past the return with id still set; if layout_all is missing, id is
    // R.id.layout_all at the throw.
    missingId: {
      id = R.id.iv_all_selected;
      ImageView ivAllSelected = rootView.findViewById(id);
      if (ivAllSelected == null) {
        break missingId;
      }

      id = R.id.iv_host_selected;
      ImageView ivHostSelected = rootView.findViewById(id);
      if (ivHostSelected == null) {
        break missingId;
      }

      id = R.id.layout_all;
      LinearLayout layoutAll = rootView.findViewById(id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layout_host;
      LinearLayout layoutHost = rootView.findViewById(id);
      if (layoutHost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only the nested binding is stored, not the view.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarAppBinding binding_toolbar = ToolbarAppBinding.bind(toolbar);

      // Assumes the root is a LinearLayout; another type throws ClassCastException.
      return new ActivityRecordingPermissionBinding((LinearLayout) rootView, ivAllSelected,
          ivHostSelected, layoutAll, layoutHost, binding_toolbar);
    }
    // Turns the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
