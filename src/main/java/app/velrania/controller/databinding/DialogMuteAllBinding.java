/*
 * Exposes the three child views of the dialog_mute_all layout: one CheckBox and two TextViews.
 * Both inflate overloads inflate the layout, optionally attach it, and pass the root to bind. bind
 * finds allow_unmute_cb, cancel_tv and ok_tv in that order and builds the binding. A missing child
 * ends binding with a NullPointerException that carries its resource name.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

/**
 * Instances are created only through bind and only hold the four view references.
 */
public final class DialogMuteAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * allowUnmuteCb is the layout's only CheckBox.
   */
  @NonNull
  public final CheckBox allowUnmuteCb;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView okTv;

  private DialogMuteAllBinding(@NonNull LinearLayout rootView, @NonNull CheckBox allowUnmuteCb,
      @NonNull TextView cancelTv, @NonNull TextView okTv) {
    this.rootView = rootView;
    this.allowUnmuteCb = allowUnmuteCb;
    this.cancelTv = cancelTv;
    this.okTv = okTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed through bind.
    return rootView;
  }

  @NonNull
  public static DialogMuteAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMuteAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when asked, the root is added to parent explicitly,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_mute_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMuteAllBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.allow_unmute_cb;
      CheckBox allowUnmuteCb = rootView.findViewById(id);
      if (allowUnmuteCb == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogMuteAllBinding((LinearLayout) rootView, allowUnmuteCb, cancelTv, okTv);
    }
    // id names the failed lookup; for example, a missing cancel_tv leaves id at R.id.cancel_tv,
    // because the break comes before ok_tv is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
