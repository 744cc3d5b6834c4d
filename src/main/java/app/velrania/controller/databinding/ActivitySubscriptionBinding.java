/*
 * Gives typed, ready-made references to the views of the subscription layout, so callers skip
 * repeated ID lookups. An instance comes from inflate, which builds the view tree and passes its
 * root to bind, or from bind alone when the tree already exists. bind looks up the IDs one by one
 * in a fixed order and stops at the first that is absent, reporting it by resource name. The
 * toolbar is wrapped in its own nested binding rather than kept as a raw view.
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
import app.velrania.controller.ui.view.SubscriptionPlanButton;

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btBuy;

  @NonNull
  public final SubscriptionPlanButton btMonth;

  @NonNull
  public final SubscriptionPlanButton btMonth2;

  @NonNull
  public final TextView btRestore;

  @NonNull
  public final SubscriptionPlanButton btYear;

  /**
   * Nested binding for the included toolbar, so its child views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final ToolbarAppWhiteBinding toolbar;

  @NonNull
  public final TextView tvFullFeature;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvTeamPlan;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvYourPlan;

  @NonNull
  public final LinearLayout viewPrice;

  @NonNull
  public final LinearLayout viewPrice2;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field of a finished
   * instance is null.
   */
  private ActivitySubscriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView btBuy,
      @NonNull SubscriptionPlanButton btMonth, @NonNull SubscriptionPlanButton btMonth2,
      @NonNull TextView btRestore, @NonNull SubscriptionPlanButton btYear,
      @NonNull ToolbarAppWhiteBinding toolbar, @NonNull TextView tvFullFeature,
      @NonNull TextView tvPolicy, @NonNull TextView tvTeamPlan, @NonNull TextView tvTerms,
      @NonNull TextView tvTips, @NonNull TextView tvYourPlan, @NonNull LinearLayout viewPrice,
      @NonNull LinearLayout viewPrice2) {
    this.rootView = rootView;
    this.btBuy = btBuy;
    this.btMonth = btMonth;
    this.btMonth2 = btMonth2;
    this.btRestore = btRestore;
    this.btYear = btYear;
    this.toolbar = toolbar;
    this.tvFullFeature = tvFullFeature;
    this.tvPolicy = tvPolicy;
    this.tvTeamPlan = tvTeamPlan;
    this.tvTerms = tvTerms;
    this.tvTips = tvTips;
    this.tvYourPlan = tvYourPlan;
    this.viewPrice = viewPrice;
    this.viewPrice2 = viewPrice2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching. Inflating with true would return the parent instead of the layout root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks straight to the error report after this block. id is reassigned
    // before each search, so at that point it holds the ID that was not found.
    missingId: {
      // findViewById searches rootView and all its descendants. The order of these lookups decides
      // what is reported: if bt_month2 and tv_tips are both absent, only bt_month2 is named.
      id = R.id.bt_buy;
      TextView btBuy = rootView.findViewById(id);
      if (btBuy == null) {
        break missingId;
      }

      id = R.id.bt_month;
      SubscriptionPlanButton btMonth = rootView.findViewById(id);
      if (btMonth == null) {
        break missingId;
      }

      id = R.id.bt_month2;
      SubscriptionPlanButton btMonth2 = rootView.findViewById(id);
      if (btMonth2 == null) {
        break missingId;
      }

      id = R.id.bt_restore;
      TextView btRestore = rootView.findViewById(id);
      if (btRestore == null) {
        break missingId;
      }

      id = R.id.bt_year;
      SubscriptionPlanButton btYear = rootView.findViewById(id);
      if (btYear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because the toolbar binding resolves its own children. That nested
      // bind runs before the IDs below it are checked.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarAppWhiteBinding binding_toolbar = ToolbarAppWhiteBinding.bind(toolbar);

      id = R.id.tv_full_feature;
      TextView tvFullFeature = rootView.findViewById(id);
      if (tvFullFeature == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_team_plan;
      TextView tvTeamPlan = rootView.findViewById(id);
      if (tvTeamPlan == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_your_plan;
      TextView tvYourPlan = rootView.findViewById(id);
      if (tvYourPlan == null) {
        break missingId;
      }

      id = R.id.view_price;
      LinearLayout viewPrice = rootView.findViewById(id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.view_price2;
      LinearLayout viewPrice2 = rootView.findViewById(id);
      if (viewPrice2 == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout. Any other root type fails here with a
      // ClassCastException, even when every ID was found.
      return new ActivitySubscriptionBinding((LinearLayout) rootView, btBuy, btMonth, btMonth2,
          btRestore, btYear, binding_toolbar, tvFullFeature, tvPolicy, tvTeamPlan, tvTerms, tvTips,
          tvYourPlan, viewPrice, viewPrice2);
    }
    // getResourceName turns the integer ID into its package, type and entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
