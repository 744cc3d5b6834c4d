/*
 * Binds the dialog_spotlight layout to a checkbox and an info icon held in final fields. Callers
 * go through inflate, which builds a fresh tree and passes it to bind, or call bind on a tree they
 * already have. Because the fields are resolved once, a later change to the tree's children is not
 * reflected in the holder.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class DialogSpotlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbShowSpotlightOnly;

  @NonNull
  public final ImageView ivInfo;

  private DialogSpotlightBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbShowSpotlightOnly, @NonNull ImageView ivInfo) {
    this.rootView = rootView;
    this.cbShowSpotlightOnly = cbShowSpotlightOnly;
    this.ivInfo = ivInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, parent must be
    // non-null, or the addView call below throws.
    View root = inflater.inflate(R.layout.dialog_spotlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotlightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById also checks the root itself, so a root carrying this id would be returned as
      // the checkbox if its type matched.
      id = R.id.cb_show_spotlight_only;
      CheckBox cbShowSpotlightOnly = rootView.findViewById(id);
      if (cbShowSpotlightOnly == null) {
        break missingId;
      }

      // This is reached only after the checkbox was found. If the icon is missing, id now holds
      // iv_info and the error names that id.
      id = R.id.iv_info;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      return new DialogSpotlightBinding((LinearLayout) rootView, cbShowSpotlightOnly, ivInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
