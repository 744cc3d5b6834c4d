/*
 * Binds the dialog_replace_spotlight layout to typed references for its checkbox and info icon.
 * inflate builds the tree, optionally adds it to a parent, and always ends in bind. bind finds
 * both children once and stores them in final fields, so a holder made here is immutable and tied
 * to that one tree.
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

public final class DialogReplaceSpotlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbShowSpotlightOnly;

  @NonNull
  public final ImageView ivInfo;

  private DialogReplaceSpotlightBinding(@NonNull LinearLayout rootView,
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
  public static DialogReplaceSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater gets no container to build layout parameters from, so the
    // root's layout attributes from XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplaceSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_replace_spotlight, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The one-argument inflate always passes null with false, so it never reaches this
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplaceSpotlightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_show_spotlight_only;
      CheckBox cbShowSpotlightOnly = rootView.findViewById(id);
      if (cbShowSpotlightOnly == null) {
        break missingId;
      }

      // Lookups run in field order, so if both children are absent, the error names
      // cb_show_spotlight_only, the first one checked.
      id = R.id.iv_info;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      return new DialogReplaceSpotlightBinding((LinearLayout) rootView, cbShowSpotlightOnly,
          ivInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
