/*
 * Inflates the item_list_waiting_participant layout and binds three image views and one text view,
 * found by id, under a LinearLayout root. The inflate overloads delegate to bind, which checks
 * each lookup in turn. It either builds the object through the private constructor or throws,
 * naming the first missing id.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class ItemListWaitingParticipantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdmit;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after every lookup has returned a view, so all four public fields are
   * non-null.
   */
  private ItemListWaitingParticipantBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdmit, @NonNull ImageView ivAvatar, @NonNull ImageView ivRemove,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAdmit = ivAdmit;
    this.ivAvatar = ivAvatar;
    this.ivRemove = ivRemove;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListWaitingParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListWaitingParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_waiting_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListWaitingParticipantBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Order matters for the report: with iv_avatar and tv_name both absent, the iv_avatar lookup
    // breaks first and tv_name is never searched.
    missingId: {
      id = R.id.iv_admit;
      ImageView ivAdmit = rootView.findViewById(id);
      if (ivAdmit == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before the object exists.
      return new ItemListWaitingParticipantBinding((LinearLayout) rootView, ivAdmit, ivAvatar,
          ivRemove, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Views found before the break are dropped; the caller gets only the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
