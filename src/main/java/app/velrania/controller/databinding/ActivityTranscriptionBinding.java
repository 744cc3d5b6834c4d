/*
 * Holds typed references to the views of the transcription settings layout: two switches, their
 * labels and rows, a language row, a transcript row and a toolbar. inflate builds the tree and
 * delegates to bind, which resolves each ID in order and fails on the first one missing. The
 * toolbar is exposed as a nested ToolbarAppBinding.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class ActivityTranscriptionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot, which returns it typed as
   * LinearLayout instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch swOn;

  @NonNull
  public final Switch swShow;

  @NonNull
  public final ToolbarAppBinding toolbar;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvOn;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvViewTranscript;

  @NonNull
  public final LinearLayout viewOn;

  @NonNull
  public final LinearLayout viewSelectLanguage;

  @NonNull
  public final LinearLayout viewShow;

  @NonNull
  public final LinearLayout viewViewTranscript;

  private ActivityTranscriptionBinding(@NonNull LinearLayout rootView, @NonNull Switch swOn,
      @NonNull Switch swShow, @NonNull ToolbarAppBinding toolbar, @NonNull TextView tvLanguage,
      @NonNull TextView tvOn, @NonNull TextView tvShow, @NonNull TextView tvViewTranscript,
      @NonNull LinearLayout viewOn, @NonNull LinearLayout viewSelectLanguage,
      @NonNull LinearLayout viewShow, @NonNull LinearLayout viewViewTranscript) {
    this.rootView = rootView;
    this.swOn = swOn;
    this.swShow = swShow;
    this.toolbar = toolbar;
    this.tvLanguage = tvLanguage;
    this.tvOn = tvOn;
    this.tvShow = tvShow;
    this.tvViewTranscript = tvViewTranscript;
    this.viewOn = viewOn;
    this.viewSelectLanguage = viewSelectLanguage;
    this.viewShow = viewShow;
    this.viewViewTranscript = viewViewTranscript;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no layout params from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transcription, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id and then breaks on null. So the code after the block reports the exact
    // ID that was absent, and only the first one, in the order written here.
    missingId: {
      id = R.id.sw_on;
      // findViewById infers its return type from the variable. A view with this ID that is not a
      // Switch makes the assignment throw a ClassCastException rather than take the break path.
      Switch swOn = rootView.findViewById(id);
      if (swOn == null) {
        break missingId;
      }

      id = R.id.sw_show;
      Switch swShow = rootView.findViewById(id);
      if (swShow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This screen binds the plain toolbar variant, unlike the subscription screen's white one.
      // Both nested binds receive the View found under R.id.toolbar.
      ToolbarAppBinding binding_toolbar = ToolbarAppBinding.bind(toolbar);

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_on;
      TextView tvOn = rootView.findViewById(id);
      if (tvOn == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_view_transcript;
      TextView tvViewTranscript = rootView.findViewById(id);
      if (tvViewTranscript == null) {
        break missingId;
      }

      id = R.id.view_on;
      LinearLayout viewOn = rootView.findViewById(id);
      if (viewOn == null) {
        break missingId;
      }

      id = R.id.view_select_language;
      LinearLayout viewSelectLanguage = rootView.findViewById(id);
      if (viewSelectLanguage == null) {
        break missingId;
      }

      id = R.id.view_show;
      LinearLayout viewShow = rootView.findViewById(id);
      if (viewShow == null) {
        break missingId;
      }

      id = R.id.view_view_transcript;
      LinearLayout viewViewTranscript = rootView.findViewById(id);
      if (viewViewTranscript == null) {
        break missingId;
      }

      // All twelve views were found. The root cast is the last step that can still fail.
      return new ActivityTranscriptionBinding((LinearLayout) rootView, swOn, swShow, binding_toolbar,
          tvLanguage, tvOn, tvShow, tvViewTranscript, viewOn, viewSelectLanguage, viewShow,
          viewViewTranscript);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
