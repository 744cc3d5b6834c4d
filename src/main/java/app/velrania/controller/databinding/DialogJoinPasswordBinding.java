/*
 * Exposes the views of the dialog_join_password layout as typed fields. Both inflate overloads
 * inflate the layout, optionally attach it to a parent, and pass the root to bind. bind looks up
 * the four required children in alphabetical order of their IDs: cancel_tv, error_tv, ok_tv,
 * password_et. It then builds the binding through the private constructor. The first child not
 * found ends binding with a NullPointerException that carries its resource name.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

/**
 * Instances are immutable holders of view references. They keep no other state and are made only
 * in bind.
 */
public final class DialogJoinPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView okTv;

  /**
   * passwordEt is the only EditText here; the other three children are TextViews.
   */
  @NonNull
  public final EditText passwordEt;

  private DialogJoinPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView errorTv, @NonNull TextView okTv, @NonNull EditText passwordEt) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.errorTv = errorTv;
    this.okTv = okTv;
    this.passwordEt = passwordEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, which must already have been a LinearLayout for the cast
    // there to succeed.
    return rootView;
  }

  @NonNull
  public static DialogJoinPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; attaching happens explicitly
    // afterwards, so the returned root and the attached view are the same object.
    View root = inflater.inflate(R.layout.dialog_join_password, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; a non-LinearLayout root fails here with
      // ClassCastException.
      return new DialogJoinPasswordBinding((LinearLayout) rootView, cancelTv, errorTv, okTv,
          passwordEt);
    }
    // For example, if ok_tv is missing, id equals R.id.ok_tv at the break. The message then ends
    // with that ID's full resource name, of the form package:id/ok_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
