/*
 * Binds the pairing layout: a FrameLayout root with a progress bar, four text views and a PinView
 * from the com.chaos.view library. bind looks up all six children in field order, stops at the
 * first absent one and names it in a NullPointerException. The inflate overloads end in that same
 * call, so every returned instance has all fields set.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

import com.chaos.view.PinView;

public final class ActivityPairBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvChangeServer;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as PinView, so the view under view_code must be that class or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final PinView viewCode;

  private ActivityPairBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvChangeServer, @NonNull TextView tvError, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull PinView viewCode) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvChangeServer = tvChangeServer;
    this.tvError = tvError;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewCode = viewCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; when attachToParent is
    // true, the root is added to the non-null parent afterwards.
    View root = inflater.inflate(R.layout.activity_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_change_server;
      TextView tvChangeServer = rootView.findViewById(id);
      if (tvChangeServer == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_code;
      PinView viewCode = rootView.findViewById(id);
      if (viewCode == null) {
        break missingId;
      }

      // Four of the arguments are TextViews in a row, so their order must match the constructor
      // exactly or the fields would point at the wrong views with no error.
      return new ActivityPairBinding((FrameLayout) rootView, pbLoading, tvChangeServer, tvError,
          tvTip, tvTitle, viewCode);
    }
    // Reached only by a break. id then holds the id that came back null, such as R.id.tv_tip when
    // the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
