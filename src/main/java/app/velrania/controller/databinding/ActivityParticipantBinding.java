/*
 * Wraps the participant screen's layout in a typed object. inflate builds the view tree from
 * R.layout.activity_participant and passes its root to bind. bind finds eight child views by ID
 * and keeps them in final fields. Callers can also call bind directly on a tree inflated
 * elsewhere. The toolbar is kept as a nested ToolbarAppBinding rather than as a raw View.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

/**
 * Only bind calls the private constructor, so every field of an instance refers to a view found
 * under that instance's root.
 */
public final class ActivityParticipantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllowSpeak;

  @NonNull
  public final ImageView ivLowerHands;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMuteAll;

  @NonNull
  public final ImageView ivRemoveSpotlights;

  @NonNull
  public final FrameLayout muteLayout;

  @NonNull
  public final RecyclerView recycle;

  /**
   * Holds the binding built by ToolbarAppBinding.bind from the toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarAppBinding toolbar;

  private ActivityParticipantBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAllowSpeak, @NonNull ImageView ivLowerHands,
      @NonNull ImageView ivMore, @NonNull ImageView ivMuteAll,
      @NonNull ImageView ivRemoveSpotlights, @NonNull FrameLayout muteLayout,
      @NonNull RecyclerView recycle, @NonNull ToolbarAppBinding toolbar) {
    this.rootView = rootView;
    this.ivAllowSpeak = ivAllowSpeak;
    this.ivLowerHands = ivLowerHands;
    this.ivMore = ivMore;
    this.ivMuteAll = ivMuteAll;
    this.ivRemoveSpotlights = ivRemoveSpotlights;
    this.muteLayout = muteLayout;
    this.recycle = recycle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root and the root is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false, so the inflater can take layout params from
    // the parent without adding the view; the add happens below, which means attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParticipantBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends in an exception.
    int id;
    // Each break skips the constructor and leaves id holding the ID that failed; if iv_more is
    // missing after the first two are found, id is R.id.iv_more when control reaches the throw.
    missingId: {
      id = R.id.iv_allow_speak;
      ImageView ivAllowSpeak = rootView.findViewById(id);
      if (ivAllowSpeak == null) {
        break missingId;
      }

      id = R.id.iv_lower_hands;
      ImageView ivLowerHands = rootView.findViewById(id);
      if (ivLowerHands == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_mute_all;
      ImageView ivMuteAll = rootView.findViewById(id);
      if (ivMuteAll == null) {
        break missingId;
      }

      id = R.id.iv_remove_spotlights;
      ImageView ivRemoveSpotlights = rootView.findViewById(id);
      if (ivRemoveSpotlights == null) {
        break missingId;
      }

      id = R.id.mute_layout;
      FrameLayout muteLayout = rootView.findViewById(id);
      if (muteLayout == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarAppBinding binding_toolbar = ToolbarAppBinding.bind(toolbar);

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityParticipantBinding((LinearLayout) rootView, ivAllowSpeak, ivLowerHands,
          ivMore, ivMuteAll, ivRemoveSpotlights, muteLayout, recycle, binding_toolbar);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
