/*
 * Inflates the item_participant layout and binds ten required children by id, nine image views and
 * one text view, under a FrameLayout root. The inflate overloads funnel into bind, which runs the
 * ten lookups one after another. Only when all of them return a view does it call the private
 * constructor; otherwise it throws with the first missing id. The resulting object holds nothing
 * but these references.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class ItemParticipantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView audioIv;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView raiseHandIv;

  @NonNull
  public final ImageView recordingIv;

  @NonNull
  public final ImageView sharingIv;

  @NonNull
  public final ImageView spotlightIv;

  @NonNull
  public final ImageView videoIv;

  /**
   * The argument order must match the call in bind exactly: most parameters share the ImageView
   * type, so a swap would still compile but bind the wrong view to a field.
   */
  private ItemParticipantBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowIv,
      @NonNull ImageView audioIv, @NonNull ImageView avatarIv, @NonNull ImageView ivSpeaker,
      @NonNull TextView nameTv, @NonNull ImageView raiseHandIv, @NonNull ImageView recordingIv,
      @NonNull ImageView sharingIv, @NonNull ImageView spotlightIv, @NonNull ImageView videoIv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.audioIv = audioIv;
    this.avatarIv = avatarIv;
    this.ivSpeaker = ivSpeaker;
    this.nameTv = nameTv;
    this.raiseHandIv = raiseHandIv;
    this.recordingIv = recordingIv;
    this.sharingIv = sharingIv;
    this.spotlightIv = spotlightIv;
    this.videoIv = videoIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root rather than parent;
    // attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipantBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup overwrites id before searching, so at a break id names the view that was absent.
    // For example, with only video_iv missing, all nine earlier lookups succeed and the message
    // names video_iv.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = rootView.findViewById(id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.audio_iv;
      ImageView audioIv = rootView.findViewById(id);
      if (audioIv == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      ImageView avatarIv = rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = rootView.findViewById(id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.raise_hand_iv;
      ImageView raiseHandIv = rootView.findViewById(id);
      if (raiseHandIv == null) {
        break missingId;
      }

      id = R.id.recording_iv;
      ImageView recordingIv = rootView.findViewById(id);
      if (recordingIv == null) {
        break missingId;
      }

      id = R.id.sharing_iv;
      ImageView sharingIv = rootView.findViewById(id);
      if (sharingIv == null) {
        break missingId;
      }

      id = R.id.spotlight_iv;
      ImageView spotlightIv = rootView.findViewById(id);
      if (spotlightIv == null) {
        break missingId;
      }

      id = R.id.video_iv;
      ImageView videoIv = rootView.findViewById(id);
      if (videoIv == null) {
        break missingId;
      }

      // All ten views were found; the root must be a FrameLayout for this cast to succeed.
      return new ItemParticipantBinding((FrameLayout) rootView, arrowIv, audioIv, avatarIv,
          ivSpeaker, nameTv, raiseHandIv, recordingIv, sharingIv, spotlightIv, videoIv);
    }
    // getResourceName gives the package:type/entry form of the id, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
