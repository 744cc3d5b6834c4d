/*
 * Binds the QR code popup layout, giving direct access to its FrameLayout root and to two image
 * views, one for closing and one for the code image. bind looks up both under the given root and
 * returns a binding only if both exist. Otherwise it throws, naming the first one that is absent.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class PopupQrcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView qrcodeIv;

  /**
   * Private, so instances come only from bind after both image views are found.
   */
  private PopupQrcodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull ImageView qrcodeIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.qrcodeIv = qrcodeIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root as the result; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.popup_qrcode, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupQrcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // close_iv is checked first, so if both IDs are missing only close_iv is reported.
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.qrcode_iv;
      ImageView qrcodeIv = rootView.findViewById(id);
      if (qrcodeIv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups
      // succeed.
      return new PopupQrcodeBinding((FrameLayout) rootView, closeIv, qrcodeIv);
    }
    // Reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
