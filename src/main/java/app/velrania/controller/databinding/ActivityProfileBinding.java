/*
 * Wraps the profile screen's layout in a typed object. inflate builds the tree from
 * R.layout.activity_profile, optionally adds it to a parent, and then calls bind. bind finds
 * nineteen child views by ID in a fixed order and passes them, with the root, to a private
 * constructor that stores them in final public fields. The first ID that cannot be found stops the
 * lookup and becomes the exception message, so no partly filled binding is ever returned.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

/**
 * Unlike the participant and settings bindings, this layout has no toolbar entry, so every field
 * is a direct view reference.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioInputLayout;

  @NonNull
  public final LinearLayout audioOutputLayout;

  @NonNull
  public final FrameLayout dualMonitorInfoView;

  /**
   * This is one of three SwitchCompat fields (with swAudio and swVideo); each is found by its own
   * ID, so they are never the same widget.
   */
  @NonNull
  public final SwitchCompat dualMonitorSw;

  @NonNull
  public final LinearLayout dualMonitorView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final LinearLayout layoutReboot;

  @NonNull
  public final LinearLayout layoutSubscription;

  @NonNull
  public final SwitchCompat swAudio;

  @NonNull
  public final SwitchCompat swVideo;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVideoInput;

  @NonNull
  public final LinearLayout videoInputLayout;

  /**
   * The arguments are positional and many share a type, so swapping two LinearLayout or TextView
   * arguments still compiles but binds the wrong views; the order must match the call in bind.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioInputLayout, @NonNull LinearLayout audioOutputLayout,
      @NonNull FrameLayout dualMonitorInfoView, @NonNull SwitchCompat dualMonitorSw,
      @NonNull LinearLayout dualMonitorView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout layoutAbout, @NonNull LinearLayout layoutLogout,
      @NonNull LinearLayout layoutProfile, @NonNull LinearLayout layoutReboot,
      @NonNull LinearLayout layoutSubscription, @NonNull SwitchCompat swAudio,
      @NonNull SwitchCompat swVideo, @NonNull TextView tvMic, @NonNull TextView tvName,
      @NonNull TextView tvSpeaker, @NonNull TextView tvUsername, @NonNull TextView tvVideoInput,
      @NonNull LinearLayout videoInputLayout) {
    this.rootView = rootView;
    this.audioInputLayout = audioInputLayout;
    this.audioOutputLayout = audioOutputLayout;
    this.dualMonitorInfoView = dualMonitorInfoView;
    this.dualMonitorSw = dualMonitorSw;
    this.dualMonitorView = dualMonitorView;
    this.ivAvatar = ivAvatar;
    this.layoutAbout = layoutAbout;
    this.layoutLogout = layoutLogout;
    this.layoutProfile = layoutProfile;
    this.layoutReboot = layoutReboot;
    this.layoutSubscription = layoutSubscription;
    this.swAudio = swAudio;
    this.swVideo = swVideo;
    this.tvMic = tvMic;
    this.tvName = tvName;
    this.tvSpeaker = tvSpeaker;
    this.tvUsername = tvUsername;
    this.tvVideoInput = tvVideoInput;
    this.videoInputLayout = videoInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; any adding to the parent is done by the explicit addView that
    // follows.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends in an exception.
    int id;
    // On a break, control leaves the block with id set to the last ID tried; every ID before it
    // was found.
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

      id = R.id.dual_monitor_info_view;
      FrameLayout dualMonitorInfoView = rootView.findViewById(id);
      if (dualMonitorInfoView == null) {
        break missingId;
      }

      id = R.id.dual_monitor_sw;
      // findViewById is generic, so if a view of another class has this ID, the implicit cast here
      // throws ClassCastException instead of yielding null.
      SwitchCompat dualMonitorSw = rootView.findViewById(id);
      if (dualMonitorSw == null) {
        break missingId;
      }

      id = R.id.dual_monitor_view;
      LinearLayout dualMonitorView = rootView.findViewById(id);
      if (dualMonitorView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_about;
      LinearLayout layoutAbout = rootView.findViewById(id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layout_logout;
      LinearLayout layoutLogout = rootView.findViewById(id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      LinearLayout layoutProfile = rootView.findViewById(id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layout_reboot;
      LinearLayout layoutReboot = rootView.findViewById(id);
      if (layoutReboot == null) {
        break missingId;
      }

      id = R.id.layout_subscription;
      LinearLayout layoutSubscription = rootView.findViewById(id);
      if (layoutSubscription == null) {
        break missingId;
      }

      id = R.id.sw_audio;
      SwitchCompat swAudio = rootView.findViewById(id);
      if (swAudio == null) {
        break missingId;
      }

      id = R.id.sw_video;
      SwitchCompat swVideo = rootView.findViewById(id);
      if (swVideo == null) {
        break missingId;
      }

      id = R.id.tv_mic;
      TextView tvMic = rootView.findViewById(id);
      if (tvMic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_speaker;
      TextView tvSpeaker = rootView.findViewById(id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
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

      // Reached only once all nineteen lookups return non-null; the root is cast to LinearLayout,
      // so another root type throws here.
      return new ActivityProfileBinding((LinearLayout) rootView, audioInputLayout, audioOutputLayout,
          dualMonitorInfoView, dualMonitorSw, dualMonitorView, ivAvatar, layoutAbout, layoutLogout,
          layoutProfile, layoutReboot, layoutSubscription, swAudio, swVideo, tvMic, tvName,
          tvSpeaker, tvUsername, tvVideoInput, videoInputLayout);
    }
    // Runs only after a break, so id is always the ID that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
