/*
 * Binds the home screen layout: a ConstraintLayout containing a sign-in button, a terms text and
 * an unpair text. bind looks the three children up in field order and builds the binding only when
 * all three are found. The inflate overloads produce the root view and hand it to bind, so every
 * path ends in the same checks.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView unpairTv;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSignIn,
      @NonNull TextView tvTerms, @NonNull TextView unpairTv) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.tvTerms = tvTerms;
    this.unpairTv = unpairTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so this call returns it rather than the parent. A caller
    // asking for attachment must supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_sign_in;
      Button btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.unpair_tv;
      TextView unpairTv = rootView.findViewById(id);
      if (unpairTv == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, btnSignIn, tvTerms, unpairTv);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, it
    // holds R.id.tv_terms if the button was found but the terms text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
