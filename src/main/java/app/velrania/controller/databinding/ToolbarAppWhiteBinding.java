/*
 * Wraps a layout whose root is itself an AppToolbarWhite, exposing that one view both through
 * getRoot and as toolbar. bind looks up no children; it rejects a null root and casts it, so the
 * two fields always refer to the same object.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;
import app.velrania.controller.ui.view.AppToolbarWhite;

public final class ToolbarAppWhiteBinding implements ViewBinding {
  @NonNull
  private final AppToolbarWhite rootView;

  /**
   * Same reference as rootView, set from one cast of the root.
   */
  @NonNull
  public final AppToolbarWhite toolbar;

  private ToolbarAppWhiteBinding(@NonNull AppToolbarWhite rootView,
      @NonNull AppToolbarWhite toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppToolbarWhite getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAppWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned toolbar.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAppWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the toolbar rather than the parent.
    View root = inflater.inflate(R.layout.toolbar_app_white, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAppWhiteBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView instead of failing later
    // in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    AppToolbarWhite toolbar = (AppToolbarWhite) rootView;

    return new ToolbarAppWhiteBinding((AppToolbarWhite) rootView, toolbar);
  }
}
