/*
 * Binds the login layout: a FrameLayout root with a sign-in button, an email field, two image
 * views and a progress bar, plus the root itself exposed a second time as rootLayout. bind checks
 * the five child views one by one and reports the first missing id; the inflate overloads reach
 * the same checks after inflating. Because rootLayout is the root, it is never looked up and can
 * never be the missing view.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView googleIv;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Same object as getRoot() returns, taken from the root cast rather than found by id.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView wechatIv;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull Button btnSignIn,
      @NonNull EditText etEmail, @NonNull ImageView googleIv, @NonNull ProgressBar pbLoading,
      @NonNull FrameLayout rootLayout, @NonNull ImageView wechatIv) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.etEmail = etEmail;
    this.googleIv = googleIv;
    this.pbLoading = pbLoading;
    this.rootLayout = rootLayout;
    this.wechatIv = wechatIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back instead of the parent. Attaching, when
    // requested, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_sign_in;
      Button btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.google_iv;
      ImageView googleIv = rootView.findViewById(id);
      if (googleIv == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      // Taken directly from the root with no lookup, so there is no null check here; the cast
      // throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.wechat_iv;
      ImageView wechatIv = rootView.findViewById(id);
      if (wechatIv == null) {
        break missingId;
      }

      return new ActivityLoginBinding((FrameLayout) rootView, btnSignIn, etEmail, googleIv,
          pbLoading, rootLayout, wechatIv);
    }
    // id here names the last lookup attempted, for example R.id.wechat_iv if all earlier views
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
