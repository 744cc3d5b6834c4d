/*
 * Links the views of the about screen's layout to typed fields, so callers reach them without
 * their own lookups. Either inflate method builds the layout and passes its root to bind, which
 * looks up each required view by id in a fixed order and stops at the first one that is missing.
 * The root is cast to LinearLayout, so the layout's top element must be one. The toolbar comes
 * from an included layout and gets its own ToolbarAppWhiteBinding.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarAppWhiteBinding toolbar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout viewDeveloper;

  @NonNull
  public final LinearLayout viewLicenses;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ToolbarAppWhiteBinding toolbar,
      @NonNull TextView tvInfo, @NonNull TextView tvVersion, @NonNull LinearLayout viewDeveloper,
      @NonNull LinearLayout viewLicenses) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.tvVersion = tvVersion;
    this.viewDeveloper = viewDeveloper;
    this.viewLicenses = viewLicenses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated layout's root attributes for its container are not applied, and
    // the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added by hand, so the parent can still
    // supply layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so leaving the block on a missing view keeps that
    // view's id, e.g. a layout without tv_version leaves id as R.id.tv_version for the error
    // message.
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's root is handed to ToolbarAppWhiteBinding.bind, which finds the included
      // layout's own child views in turn.
      ToolbarAppWhiteBinding binding_toolbar = ToolbarAppWhiteBinding.bind(toolbar);

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_developer;
      LinearLayout viewDeveloper = rootView.findViewById(id);
      if (viewDeveloper == null) {
        break missingId;
      }

      id = R.id.view_licenses;
      LinearLayout viewLicenses = rootView.findViewById(id);
      if (viewLicenses == null) {
        break missingId;
      }

      // This line is reached only once all five lookups return views, so every public field of the
      // binding is non-null.
      return new ActivityAboutBinding((LinearLayout) rootView, binding_toolbar, tvInfo, tvVersion,
          viewDeveloper, viewLicenses);
    }
    // Runs only after a failed lookup; getResourceName turns the numeric id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
