/*
 * Binds the join-meeting layout: a LinearLayout root holding a join button, an error text and a
 * MyAutoCompleteTextView. The inflate overloads create the root and pass it to bind. bind resolves
 * the three children in order and throws on the first one missing, so a returned binding always
 * has all three set.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;
import app.velrania.controller.ui.view.MyAutoCompleteTextView;

public final class ActivityJoinMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final TextView tvError;

  /**
   * Typed as MyAutoCompleteTextView, so the view under tv_id must be that class or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final MyAutoCompleteTextView tvId;

  private ActivityJoinMeetingBinding(@NonNull LinearLayout rootView, @NonNull Button btnJoin,
      @NonNull TextView tvError, @NonNull MyAutoCompleteTextView tvId) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.tvError = tvError;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root for bind; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_join_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinMeetingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_join;
      Button btnJoin = rootView.findViewById(id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_id;
      MyAutoCompleteTextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      return new ActivityJoinMeetingBinding((LinearLayout) rootView, btnJoin, tvError, tvId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
