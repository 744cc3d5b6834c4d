/*
 * Wraps the dialog_transcript layout, whose only held view is its root. inflate builds the tree
 * and passes it to bind, which checks for null and casts. No child lookups happen, so any tree
 * with a LinearLayout root binds.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class DialogTranscriptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogTranscriptBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranscriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_transcript, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranscriptBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass the cast, since casting null succeeds, and
    // yield a holder with a null root. Here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogTranscriptBinding((LinearLayout) rootView);
  }
}
