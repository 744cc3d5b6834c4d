/*
 * Exposes the twenty-seven child views of the dialog_participant layout as typed fields. These are
 * twenty-three LinearLayouts, one FrameLayout and three TextViews. Both inflate overloads inflate
 * the layout, attach it to a parent only when asked, and hand the root to bind. bind finds each
 * child in alphabetical order of its ID and passes all of them to the private constructor. A
 * missing child stops binding with a NullPointerException naming its resource, so a binding is
 * never created with any child missing.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

/**
 * Every field is final and set once in the constructor. The class holds view references only and
 * has no other state.
 */
public final class DialogParticipantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most fields are LinearLayouts; the exceptions are cohostInfoView, a FrameLayout, and the three
   * TextViews spotlightTv, stopRecordingTv and stopSharingTv.
   */
  @NonNull
  public final LinearLayout allowRecordingView;

  @NonNull
  public final LinearLayout allowSpeakView;

  /**
   * cohostInfoView is the only FrameLayout in this binding. A view of another class under
   * cohost_info_view would fail with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final FrameLayout cohostInfoView;

  @NonNull
  public final LinearLayout disableSpeakerView;

  @NonNull
  public final LinearLayout disallowRecordingView;

  @NonNull
  public final LinearLayout lowerHandView;

  @NonNull
  public final LinearLayout makeAttendeeView;

  @NonNull
  public final LinearLayout makeCohostView;

  @NonNull
  public final LinearLayout makeHostView;

  @NonNull
  public final LinearLayout makePanelistView;

  @NonNull
  public final LinearLayout muteAudioView;

  @NonNull
  public final LinearLayout muteVideoView;

  @NonNull
  public final LinearLayout raiseHandView;

  @NonNull
  public final LinearLayout reclaimHostView;

  @NonNull
  public final LinearLayout removeSpotlightView;

  @NonNull
  public final LinearLayout removeView;

  @NonNull
  public final LinearLayout renameView;

  @NonNull
  public final LinearLayout replaceSpotlightView;

  /**
   * spotlightTv and spotlightView come from two separate IDs, spotlight_tv and spotlight_view, and
   * each is required on its own.
   */
  @NonNull
  public final TextView spotlightTv;

  @NonNull
  public final LinearLayout spotlightView;

  /**
   * stopRecordingTv and stopRecordingView are likewise two independent required lookups.
   */
  @NonNull
  public final TextView stopRecordingTv;

  @NonNull
  public final LinearLayout stopRecordingView;

  /**
   * stopSharingTv and stopSharingView are also found separately, under stop_sharing_tv and
   * stop_sharing_view.
   */
  @NonNull
  public final TextView stopSharingTv;

  @NonNull
  public final LinearLayout stopSharingView;

  @NonNull
  public final LinearLayout unmuteAudioView;

  @NonNull
  public final LinearLayout unmuteVideoView;

  @NonNull
  public final LinearLayout withdrawCohostView;

  /**
   * The twenty-seven view parameters follow the order used at the call in bind. Since most share
   * the LinearLayout type, swapping two of them would still compile but bind the wrong views to
   * those fields.
   */
  private DialogParticipantBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allowRecordingView, @NonNull LinearLayout allowSpeakView,
      @NonNull FrameLayout cohostInfoView, @NonNull LinearLayout disableSpeakerView,
      @NonNull LinearLayout disallowRecordingView, @NonNull LinearLayout lowerHandView,
      @NonNull LinearLayout makeAttendeeView, @NonNull LinearLayout makeCohostView,
      @NonNull LinearLayout makeHostView, @NonNull LinearLayout makePanelistView,
      @NonNull LinearLayout muteAudioView, @NonNull LinearLayout muteVideoView,
      @NonNull LinearLayout raiseHandView, @NonNull LinearLayout reclaimHostView,
      @NonNull LinearLayout removeSpotlightView, @NonNull LinearLayout removeView,
      @NonNull LinearLayout renameView, @NonNull LinearLayout replaceSpotlightView,
      @NonNull TextView spotlightTv, @NonNull LinearLayout spotlightView,
      @NonNull TextView stopRecordingTv, @NonNull LinearLayout stopRecordingView,
      @NonNull TextView stopSharingTv, @NonNull LinearLayout stopSharingView,
      @NonNull LinearLayout unmuteAudioView, @NonNull LinearLayout unmuteVideoView,
      @NonNull LinearLayout withdrawCohostView) {
    this.rootView = rootView;
    this.allowRecordingView = allowRecordingView;
    this.allowSpeakView = allowSpeakView;
    this.cohostInfoView = cohostInfoView;
    this.disableSpeakerView = disableSpeakerView;
    this.disallowRecordingView = disallowRecordingView;
    this.lowerHandView = lowerHandView;
    this.makeAttendeeView = makeAttendeeView;
    this.makeCohostView = makeCohostView;
    this.makeHostView = makeHostView;
    this.makePanelistView = makePanelistView;
    this.muteAudioView = muteAudioView;
    this.muteVideoView = muteVideoView;
    this.raiseHandView = raiseHandView;
    this.reclaimHostView = reclaimHostView;
    this.removeSpotlightView = removeSpotlightView;
    this.removeView = removeView;
    this.renameView = renameView;
    this.replaceSpotlightView = replaceSpotlightView;
    this.spotlightTv = spotlightTv;
    this.spotlightView = spotlightView;
    this.stopRecordingTv = stopRecordingTv;
    this.stopRecordingView = stopRecordingView;
    this.stopSharingTv = stopSharingTv;
    this.stopSharingView = stopSharingView;
    this.unmuteAudioView = unmuteAudioView;
    this.unmuteVideoView = unmuteVideoView;
    this.withdrawCohostView = withdrawCohostView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, so it is a LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent still shapes the root's layout
    // params. Attaching is done by the explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParticipantBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups start here and run in alphabetical order of ID, ending with withdraw_cohost_view.
      id = R.id.allow_recording_view;
      LinearLayout allowRecordingView = rootView.findViewById(id);
      if (allowRecordingView == null) {
        break missingId;
      }

      id = R.id.allow_speak_view;
      LinearLayout allowSpeakView = rootView.findViewById(id);
      if (allowSpeakView == null) {
        break missingId;
      }

      // The only FrameLayout lookup; all the others in this run expect a LinearLayout until
      // spotlight_tv.
      id = R.id.cohost_info_view;
      FrameLayout cohostInfoView = rootView.findViewById(id);
      if (cohostInfoView == null) {
        break missingId;
      }

      id = R.id.disable_speaker_view;
      LinearLayout disableSpeakerView = rootView.findViewById(id);
      if (disableSpeakerView == null) {
        break missingId;
      }

      id = R.id.disallow_recording_view;
      LinearLayout disallowRecordingView = rootView.findViewById(id);
      if (disallowRecordingView == null) {
        break missingId;
      }

      id = R.id.lower_hand_view;
      LinearLayout lowerHandView = rootView.findViewById(id);
      if (lowerHandView == null) {
        break missingId;
      }

      id = R.id.make_attendee_view;
      LinearLayout makeAttendeeView = rootView.findViewById(id);
      if (makeAttendeeView == null) {
        break missingId;
      }

      id = R.id.make_cohost_view;
      LinearLayout makeCohostView = rootView.findViewById(id);
      if (makeCohostView == null) {
        break missingId;
      }

      id = R.id.make_host_view;
      LinearLayout makeHostView = rootView.findViewById(id);
      if (makeHostView == null) {
        break missingId;
      }

      id = R.id.make_panelist_view;
      LinearLayout makePanelistView = rootView.findViewById(id);
      if (makePanelistView == null) {
        break missingId;
      }

      id = R.id.mute_audio_view;
      LinearLayout muteAudioView = rootView.findViewById(id);
      if (muteAudioView == null) {
        break missingId;
      }

      id = R.id.mute_video_view;
      LinearLayout muteVideoView = rootView.findViewById(id);
      if (muteVideoView == null) {
        break missingId;
      }

      id = R.id.raise_hand_view;
      LinearLayout raiseHandView = rootView.findViewById(id);
      if (raiseHandView == null) {
        break missingId;
      }

      id = R.id.reclaim_host_view;
      LinearLayout reclaimHostView = rootView.findViewById(id);
      if (reclaimHostView == null) {
        break missingId;
      }

      id = R.id.remove_spotlight_view;
      LinearLayout removeSpotlightView = rootView.findViewById(id);
      if (removeSpotlightView == null) {
        break missingId;
      }

      // remove_view comes after remove_spotlight_view in the lookup order because of alphabetical
      // ordering by full ID.
      id = R.id.remove_view;
      LinearLayout removeView = rootView.findViewById(id);
      if (removeView == null) {
        break missingId;
      }

      id = R.id.rename_view;
      LinearLayout renameView = rootView.findViewById(id);
      if (renameView == null) {
        break missingId;
      }

      id = R.id.replace_spotlight_view;
      LinearLayout replaceSpotlightView = rootView.findViewById(id);
      if (replaceSpotlightView == null) {
        break missingId;
      }

      // The first of three TextView lookups, then spotlight_view; the same
      // TextView-then-LinearLayout pairing repeats for stop_recording and stop_sharing.
      id = R.id.spotlight_tv;
      TextView spotlightTv = rootView.findViewById(id);
      if (spotlightTv == null) {
        break missingId;
      }

      id = R.id.spotlight_view;
      LinearLayout spotlightView = rootView.findViewById(id);
      if (spotlightView == null) {
        break missingId;
      }

      id = R.id.stop_recording_tv;
      TextView stopRecordingTv = rootView.findViewById(id);
      if (stopRecordingTv == null) {
        break missingId;
      }

      id = R.id.stop_recording_view;
      LinearLayout stopRecordingView = rootView.findViewById(id);
      if (stopRecordingView == null) {
        break missingId;
      }

      id = R.id.stop_sharing_tv;
      TextView stopSharingTv = rootView.findViewById(id);
      if (stopSharingTv == null) {
        break missingId;
      }

      id = R.id.stop_sharing_view;
      LinearLayout stopSharingView = rootView.findViewById(id);
      if (stopSharingView == null) {
        break missingId;
      }

      id = R.id.unmute_audio_view;
      LinearLayout unmuteAudioView = rootView.findViewById(id);
      if (unmuteAudioView == null) {
        break missingId;
      }

      id = R.id.unmute_video_view;
      LinearLayout unmuteVideoView = rootView.findViewById(id);
      if (unmuteVideoView == null) {
        break missingId;
      }

      // Last of the twenty-seven lookups; getting past this check means every required child was
      // found.
      id = R.id.withdraw_cohost_view;
      LinearLayout withdrawCohostView = rootView.findViewById(id);
      if (withdrawCohostView == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new DialogParticipantBinding((LinearLayout) rootView, allowRecordingView,
          allowSpeakView, cohostInfoView, disableSpeakerView, disallowRecordingView, lowerHandView,
          makeAttendeeView, makeCohostView, makeHostView, makePanelistView, muteAudioView,
          muteVideoView, raiseHandView, reclaimHostView, removeSpotlightView, removeView,
          renameView, replaceSpotlightView, spotlightTv, spotlightView, stopRecordingTv,
          stopRecordingView, stopSharingTv, stopSharingView, unmuteAudioView, unmuteVideoView,
          withdrawCohostView);
    }
    // id still holds the ID whose lookup returned null. For example, if rename_view is missing,
    // allow_recording_view through remove_view are found first and id stays at R.id.rename_view.
    // The message then ends with a name of the form package:id/rename_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
