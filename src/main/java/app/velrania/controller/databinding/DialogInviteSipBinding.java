/*
 * Exposes the views of the dialog_invite_sip layout as typed fields, so callers don't have to look
 * them up by ID. Both inflate overloads inflate the layout, attach it to a parent only when asked,
 * and pass the root to bind. bind finds the four required children and builds the one instance. If
 * a child is missing, binding stops with an exception that names that child's resource.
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
 * Holds only view references fixed at construction. The constructor is private, so instances come
 * only from bind.
 */
public final class DialogInviteSipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final EditText ipEt;

  @NonNull
  public final TextView okTv;

  private DialogInviteSipBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView errorTv, @NonNull EditText ipEt, @NonNull TextView okTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.errorTv = errorTv;
    this.ipEt = ipEt;
    this.okTv = okTv;
  }

  /**
   * Returns the same view bind received, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach request, so the returned root has no parent until the caller
   * adds it somewhere.
   */
  @NonNull
  public static DialogInviteSipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteSipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching; when attachToParent is true, the root is added
    // by hand just below. A non-null parent still shapes the root's layout params during
    // inflation.
    View root = inflater.inflate(R.layout.dialog_invite_sip, parent, false);
    // Attaching calls addView on parent, so a caller passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteSipBinding bind(@NonNull View rootView) {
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

      id = R.id.ip_et;
      EditText ipEt = rootView.findViewById(id);
      if (ipEt == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new DialogInviteSipBinding((LinearLayout) rootView, cancelTv, errorTv, ipEt, okTv);
    }
    // After a break, id still holds the ID of the view that was not found, because each break
    // happens before the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
