/*
 * Inflates the item_schedule layout and binds one image view and four text views by id under a
 * FrameLayout root. Each inflate overload passes the new view to bind. bind checks the five
 * lookups in order and builds the object only when none is null.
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

public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRecurring;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWebinar;

  /**
   * Four of the parameters are TextViews, so their order must match the call in bind, or fields
   * would receive the wrong views without a compile error.
   */
  private ItemScheduleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRecurring,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvWebinar) {
    this.rootView = rootView;
    this.ivRecurring = ivRecurring;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvWebinar = tvWebinar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout context here; attaching is done separately so that
    // root stays the inflated view.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With tv_time and tv_webinar both missing, the tv_time lookup breaks first, so the exception
    // names tv_time.
    missingId: {
      id = R.id.iv_recurring;
      ImageView ivRecurring = rootView.findViewById(id);
      if (ivRecurring == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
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

      id = R.id.tv_webinar;
      TextView tvWebinar = rootView.findViewById(id);
      if (tvWebinar == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other top view throws ClassCastException.
      return new ItemScheduleBinding((FrameLayout) rootView, ivRecurring, tvId, tvName, tvTime,
          tvWebinar);
    }
    // id still holds the failed lookup's id when control lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
