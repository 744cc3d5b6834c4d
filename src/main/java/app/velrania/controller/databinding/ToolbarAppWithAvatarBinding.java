/*
 * Binds a toolbar layout whose root is an AppToolbarWithAvatar, exposing the root as toolbar along
 * with an avatar image and a name text found under it. bind finds the avatar, casts the root and
 * then finds the name, returning a binding only when both children exist. A missing child is
 * reported by its resource name.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;
import app.velrania.controller.ui.view.AppToolbarWithAvatar;

public final class ToolbarAppWithAvatarBinding implements ViewBinding {
  @NonNull
  private final AppToolbarWithAvatar rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final AppToolbarWithAvatar toolbar;

  @NonNull
  public final TextView tvName;

  private ToolbarAppWithAvatarBinding(@NonNull AppToolbarWithAvatar rootView,
      @NonNull ImageView ivAvatar, @NonNull AppToolbarWithAvatar toolbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public AppToolbarWithAvatar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAppWithAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place the toolbar itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAppWithAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the toolbar as the returned view; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.toolbar_app_with_avatar, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAppWithAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_avatar is checked first, so if both children are missing only iv_avatar is named.
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root of the wrong class is reported by
      // ClassCastException only after iv_avatar is found, and before tv_name is checked.
      AppToolbarWithAvatar toolbar = (AppToolbarWithAvatar) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The first and third arguments are the same object.
      return new ToolbarAppWithAvatarBinding((AppToolbarWithAvatar) rootView, ivAvatar, toolbar,
          tvName);
    }
    // Reports the first missing child by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
