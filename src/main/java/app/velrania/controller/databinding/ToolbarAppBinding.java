/*
 * Wraps a layout whose root is itself an AppToolbar, exposing that one view both through getRoot
 * and as the toolbar field. No children are looked up, so bind only checks for null and casts the
 * root.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;
import app.velrania.controller.ui.view.AppToolbar;

public final class ToolbarAppBinding implements ViewBinding {
  @NonNull
  private final AppToolbar rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final AppToolbar toolbar;

  private ToolbarAppBinding(@NonNull AppToolbar rootView, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the toolbar is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the toolbar itself as the returned view.
    View root = inflater.inflate(R.layout.toolbar_app, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAppBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check: a null root throws NullPointerException with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppToolbar.
    AppToolbar toolbar = (AppToolbar) rootView;

    return new ToolbarAppBinding((AppToolbar) rootView, toolbar);
  }
}
