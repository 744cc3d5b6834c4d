/*
 * Gives typed access to the disconnected screen's layout: a root FrameLayout with a retry button,
 * a loading spinner and an unpair text view. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or call bind directly on a view tree they already
 * hold. Because bind resolves every child before building the object, the public fields are fixed
 * once an instance exists.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class ActivityDisconnectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvUnpair;

  private ActivityDisconnectedBinding(@NonNull FrameLayout rootView, @NonNull Button btRetry,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvUnpair) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.pbLoading = pbLoading;
    this.tvUnpair = tvUnpair;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // casts; attaching is then done by hand. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_disconnected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisconnectedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bt_retry;
      Button btRetry = rootView.findViewById(id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_unpair;
      TextView tvUnpair = rootView.findViewById(id);
      if (tvUnpair == null) {
        break missingId;
      }

      return new ActivityDisconnectedBinding((FrameLayout) rootView, btRetry, pbLoading, tvUnpair);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
