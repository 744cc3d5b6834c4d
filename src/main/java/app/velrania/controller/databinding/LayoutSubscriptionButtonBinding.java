/*
 * Binds the subscription button layout: a FrameLayout root holding a check icon, three text views
 * and an inner FrameLayout container. inflate creates the tree and passes it to bind, which
 * resolves the five children in order. bind stops at the first child that is absent, so a returned
 * binding has every field set.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class LayoutSubscriptionButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FrameLayout viewContainer;

  /**
   * Private, so every instance comes from bind with all five children already found.
   */
  private LayoutSubscriptionButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvCurrent, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvCurrent = tvCurrent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below so that the
    // value returned is the new root.
    View root = inflater.inflate(R.layout.layout_subscription_button, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscriptionButtonBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order iv_check, tv_current, tv_name, tv_time, view_container;
    // only the first missing one is reported, and later ones are not looked up.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_container;
      FrameLayout viewContainer = rootView.findViewById(id);
      if (viewContainer == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new LayoutSubscriptionButtonBinding((FrameLayout) rootView, ivCheck, tvCurrent, tvName,
          tvTime, viewContainer);
    }
    // Converts the failing ID into its resource name so that the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
