/*
 * Gives the dashboard layout typed references to its views, including a Material TabLayout and a
 * ViewPager2. The inflate overloads expand R.layout.activity_dashboard and pass the root to bind.
 * bind looks up six required views in order, wraps the toolbar in a ToolbarAppWithAvatarBinding,
 * and builds the instance. If a view is missing, bind throws a NullPointerException that names the
 * first absent ID.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.velrania.controller.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivJoin;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final TabLayout tabView;

  /**
   * Holds the toolbar as a ToolbarAppWithAvatarBinding built in bind, not as a plain view.
   */
  @NonNull
  public final ToolbarAppWithAvatarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private; bind is the only caller, and it passes only references it has already found.
   */
  private ActivityDashboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivJoin, @NonNull LinearLayout layoutList, @NonNull TabLayout tabView,
      @NonNull ToolbarAppWithAvatarBinding toolbar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivJoin = ivJoin;
    this.layoutList = layoutList;
    this.tabView = tabView;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own root, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // Manual attach; parent must be non-null here or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup leaves this block, skipping construction and falling to the error
    // below.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_join;
      ImageView ivJoin = rootView.findViewById(id);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.layout_list;
      LinearLayout layoutList = rootView.findViewById(id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.tab_view;
      TabLayout tabView = rootView.findViewById(id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the toolbar view right after it is found, before view_pager2 is checked.
      ToolbarAppWithAvatarBinding binding_toolbar = ToolbarAppWithAvatarBinding.bind(toolbar);

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityDashboardBinding((LinearLayout) rootView, ivArrow, ivJoin, layoutList,
          tabView, binding_toolbar, viewPager2);
    }
    // Resolves the stored ID to a readable package:id/entry name, for example one ending in
    // id/tab_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
