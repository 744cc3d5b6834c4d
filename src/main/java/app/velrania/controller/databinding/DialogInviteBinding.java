/*
 * Binds the invite dialog layout: a divider view and two text options for sharing and SIP. inflate
 * creates the tree and passes its root to bind. bind resolves the three IDs in order and throws a
 * NullPointerException naming the first one not found.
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

public final class DialogInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view type under R.id.divider is accepted without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSip;

  private DialogInviteBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvShare, @NonNull TextView tvSip) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvShare = tvShare;
    this.tvSip = tvSip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller owns adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invite, parent, false);
    // addView runs only on request and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // divider is looked up first, so its absence is reported before either text option's.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_sip;
      TextView tvSip = rootView.findViewById(id);
      if (tvSip == null) {
        break missingId;
      }

      // The root cast requires the dialog's top element to be a LinearLayout.
      return new DialogInviteBinding((LinearLayout) rootView, divider, tvShare, tvSip);
    }
    // id still holds whichever of the three IDs returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
