/*
 * Links the views of the code-entry screen to typed fields: a progress bar, three text views, a
 * PinView and a hint container. The inflate methods build the layout and pass its root to bind,
 * which finds each required view by id in order and throws NullPointerException naming the first
 * one that is absent. The root is cast to FrameLayout, so the layout's top element must be one. No
 * view here is an included layout, so every field is a plain view reference.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

import com.chaos.view.PinView;

public final class ActivityCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final PinView viewCode;

  @NonNull
  public final LinearLayout viewHint;

  private ActivityCodeBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvEmail, @NonNull TextView tvError, @NonNull TextView tvHint,
      @NonNull PinView viewCode, @NonNull LinearLayout viewHint) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvEmail = tvEmail;
    this.tvError = tvError;
    this.tvHint = tvHint;
    this.viewCode = viewCode;
    this.viewHint = viewHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout's root attributes for its container are dropped, and the
    // caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so a given parent can still supply layout params; the root is
    // added only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so when a lookup fails the block ends with that
    // id, e.g. R.id.tv_hint if the hint text is the first view missing.
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.view_code;
      // The PinView comes from an outside library and is found like any other view; it must appear
      // with this exact type under view_code.
      PinView viewCode = rootView.findViewById(id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.view_hint;
      LinearLayout viewHint = rootView.findViewById(id);
      if (viewHint == null) {
        break missingId;
      }

      // Only reached when all six lookups found their views, so each public field is non-null.
      return new ActivityCodeBinding((FrameLayout) rootView, pbLoading, tvEmail, tvError, tvHint,
          viewCode, viewHint);
    }
    // getResourceName gives the full resource name of the failed id, and this line runs only after
    // a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
