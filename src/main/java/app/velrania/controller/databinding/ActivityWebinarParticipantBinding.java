/*
 * Binds the webinar participant screen's views: invite and more icons, a list container, a
 * TabLayout, a ViewPager2 and a nested toolbar binding. inflate creates the tree and hands its
 * root to bind. bind checks the IDs in order and throws on the first one absent, naming it.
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

public final class ActivityWebinarParticipantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final TabLayout tabView;

  /**
   * The toolbar's own views live in this nested binding, built from the View found under
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarAppBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityWebinarParticipantBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInvite, @NonNull ImageView ivMore, @NonNull LinearLayout layoutList,
      @NonNull TabLayout tabView, @NonNull ToolbarAppBinding toolbar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivInvite = ivInvite;
    this.ivMore = ivMore;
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
  public static ActivityWebinarParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebinarParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. Attaching is done
    // separately just below, and only when asked.
    View root = inflater.inflate(R.layout.activity_webinar_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebinarParticipantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_invite;
      ImageView ivInvite = rootView.findViewById(id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_list;
      LinearLayout layoutList = rootView.findViewById(id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.tab_view;
      // A view with this ID that is not a material TabLayout fails the assignment with a
      // ClassCastException, not with the missing-view error.
      TabLayout tabView = rootView.findViewById(id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before view_pager2 is checked, so a problem inside the toolbar
      // surfaces first.
      ToolbarAppBinding binding_toolbar = ToolbarAppBinding.bind(toolbar);

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast means this layout's top element must be a LinearLayout.
      return new ActivityWebinarParticipantBinding((LinearLayout) rootView, ivInvite, ivMore,
          layoutList, tabView, binding_toolbar, viewPager2);
    }
    // Turns the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
