/*
 * Wraps the settings screen's layout in a typed object. inflate builds the tree from
 * R.layout.activity_settings and calls bind, which finds six views plus the toolbar by ID. The
 * toolbar becomes a nested ToolbarAppBinding, built as soon as its view is found and before the
 * later lookups. bind returns a binding only when every lookup succeeds; otherwise it throws with
 * the name of the first missing ID.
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

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioInputLayout;

  @NonNull
  public final LinearLayout audioOutputLayout;

  /**
   * A nested binding, not a View, made by ToolbarAppBinding.bind from the view with ID toolbar.
   */
  @NonNull
  public final ToolbarAppBinding toolbar;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvVideoInput;

  @NonNull
  public final LinearLayout videoInputLayout;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioInputLayout, @NonNull LinearLayout audioOutputLayout,
      @NonNull ToolbarAppBinding toolbar, @NonNull TextView tvMic, @NonNull TextView tvSpeaker,
      @NonNull TextView tvVideoInput, @NonNull LinearLayout videoInputLayout) {
    this.rootView = rootView;
    this.audioInputLayout = audioInputLayout;
    this.audioOutputLayout = audioOutputLayout;
    this.toolbar = toolbar;
    this.tvMic = tvMic;
    this.tvSpeaker = tvSpeaker;
    this.tvVideoInput = tvVideoInput;
    this.videoInputLayout = videoInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent is used only for layout params unless attachToParent
    // triggers the explicit add.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends in an exception.
    int id;
    // Each break leaves id at the ID that failed, which the code after the block turns into the
    // message.
    missingId: {
      id = R.id.audio_input_layout;
      LinearLayout audioInputLayout = rootView.findViewById(id);
      if (audioInputLayout == null) {
        break missingId;
      }

      id = R.id.audio_output_layout;
      LinearLayout audioOutputLayout = rootView.findViewById(id);
      if (audioOutputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before tv_mic is looked up, so anything ToolbarAppBinding.bind throws is raised
      // before a missing text view could be reported.
      ToolbarAppBinding binding_toolbar = ToolbarAppBinding.bind(toolbar);

      id = R.id.tv_mic;
      TextView tvMic = rootView.findViewById(id);
      if (tvMic == null) {
        break missingId;
      }

      id = R.id.tv_speaker;
      TextView tvSpeaker = rootView.findViewById(id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_video_input;
      TextView tvVideoInput = rootView.findViewById(id);
      if (tvVideoInput == null) {
        break missingId;
      }

      id = R.id.video_input_layout;
      LinearLayout videoInputLayout = rootView.findViewById(id);
      if (videoInputLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root must be a LinearLayout or
      // the cast throws.
      return new ActivitySettingsBinding((LinearLayout) rootView, audioInputLayout,
          audioOutputLayout, binding_toolbar, tvMic, tvSpeaker, tvVideoInput, videoInputLayout);
    }
    // getResourceName gives the package:id/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
