/*
 * Wraps the feature-list layout, a LinearLayout root holding one RecyclerView, and exposes that
 * list as a field. Both inflate overloads funnel into bind, which looks the list up and fails at
 * once if it is absent.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class ActivityFeatureListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFeature;

  private ActivityFeatureListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFeature) {
    this.rootView = rootView;
    this.rvFeature = rvFeature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value even when a parent is given. The
    // parent is still used to build layout params, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_feature_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rv_feature;
      RecyclerView rvFeature = rootView.findViewById(id);
      if (rvFeature == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a root of any other type
      // throws ClassCastException.
      return new ActivityFeatureListBinding((LinearLayout) rootView, rvFeature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
