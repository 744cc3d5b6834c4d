/*
 * Binds the attendee speaker layout, exposing its LinearLayout root both through getRoot and as
 * layoutWebinarBroadcastTips, plus one speaker text view. bind uses the root directly instead of
 * looking it up, and only searches for the text view. A returned binding has all fields set;
 * otherwise bind throws, naming tv_speaker.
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

public final class ViewAttendeeSpeakerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutWebinarBroadcastTips;

  @NonNull
  public final TextView tvSpeaker;

  private ViewAttendeeSpeakerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutWebinarBroadcastTips, @NonNull TextView tvSpeaker) {
    this.rootView = rootView;
    this.layoutWebinarBroadcastTips = layoutWebinarBroadcastTips;
    this.tvSpeaker = tvSpeaker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttendeeSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttendeeSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root as the return value.
    View root = inflater.inflate(R.layout.view_attendee_speaker, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttendeeSpeakerBinding bind(@NonNull View rootView) {
    // Cast outside the labelled block, so a root that is not a LinearLayout throws
    // ClassCastException before tv_speaker is looked up.
    LinearLayout layoutWebinarBroadcastTips = (LinearLayout) rootView;

    int id;
    missingId: {
      // tv_speaker is the only child checked, so it is the only ID that can appear in the error.
      id = R.id.tv_speaker;
      TextView tvSpeaker = rootView.findViewById(id);
      if (tvSpeaker == null) {
        break missingId;
      }

      // The first two arguments are the same object.
      return new ViewAttendeeSpeakerBinding((LinearLayout) rootView, layoutWebinarBroadcastTips,
          tvSpeaker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
