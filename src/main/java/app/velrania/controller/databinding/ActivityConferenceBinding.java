/*
 * Gives the conference screen's layout typed, ready-made view references, so callers use fields
 * instead of repeated lookups. Both inflate overloads expand R.layout.activity_conference and pass
 * the new root to bind. bind finds each required view by ID in a fixed order and wraps three
 * included sub-layouts in their own binding types. It then builds the instance through the private
 * constructor. If a required view is absent, bind stops at the first missing one and throws a
 * NullPointerException that names it. The instance holds no state beyond these final references,
 * which are fixed once it is built.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class ActivityConferenceBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot for the ViewBinding contract; it is
   * the same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and is set once by the private constructor from a lookup that
   * succeeded in bind, so none of them is null on a built instance.
   */
  @NonNull
  public final Button btCancel;

  @NonNull
  public final ImageView ivBreakoutRoom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHangup;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivWebinarState;

  @NonNull
  public final LinearLayout layoutMeetingRoom;

  @NonNull
  public final RelativeLayout layoutWaitingRoom;

  @NonNull
  public final TextView leaveTv;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView meetingIdTv;

  @NonNull
  public final TextView meetingNameTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView tvAdmit;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSeeRoom;

  @NonNull
  public final LinearLayout viewId;

  @NonNull
  public final LinearLayout viewLine1;

  @NonNull
  public final LinearLayout viewLine2;

  @NonNull
  public final FrameLayout viewPracticeTip;

  /**
   * Holds a binding object rather than a raw view: bind wraps the view found under
   * view_practice_tip_content in ViewPracticeModeBinding, so callers reach that sub-layout through
   * its binding type.
   */
  @NonNull
  public final ViewPracticeModeBinding viewPracticeTipContent;

  @NonNull
  public final FrameLayout viewPracticeTipPanelist;

  /**
   * Wraps the view found under view_practice_tip_panelist_content, in the same way as
   * viewPracticeTipContent.
   */
  @NonNull
  public final ViewPracticeModePanelistBinding viewPracticeTipPanelistContent;

  @NonNull
  public final FrameLayout viewWebinarPaused;

  /**
   * Wraps the view found under view_webinar_paused_content in ViewWebinarPausedBinding.
   */
  @NonNull
  public final ViewWebinarPausedBinding viewWebinarPausedContent;

  @NonNull
  public final FrameLayout waitingRoomView;

  @NonNull
  public final TextView waitingTitleTv;

  /**
   * Private, so bind is the only way to build an instance; it only stores references and checks
   * nothing, relying on bind having already proved every argument non-null.
   */
  private ActivityConferenceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCancel,
      @NonNull ImageView ivBreakoutRoom, @NonNull ImageView ivClose, @NonNull ImageView ivHangup,
      @NonNull ImageView ivInfo, @NonNull ImageView ivSettings, @NonNull ImageView ivWebinarState,
      @NonNull LinearLayout layoutMeetingRoom, @NonNull RelativeLayout layoutWaitingRoom,
      @NonNull TextView leaveTv, @NonNull LinearLayout loadingLayout,
      @NonNull TextView meetingIdTv, @NonNull TextView meetingNameTv, @NonNull TextView tipTv,
      @NonNull TextView tvAdmit, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull TextView tvSeeRoom, @NonNull LinearLayout viewId, @NonNull LinearLayout viewLine1,
      @NonNull LinearLayout viewLine2, @NonNull FrameLayout viewPracticeTip,
      @NonNull ViewPracticeModeBinding viewPracticeTipContent,
      @NonNull FrameLayout viewPracticeTipPanelist,
      @NonNull ViewPracticeModePanelistBinding viewPracticeTipPanelistContent,
      @NonNull FrameLayout viewWebinarPaused,
      @NonNull ViewWebinarPausedBinding viewWebinarPausedContent,
      @NonNull FrameLayout waitingRoomView, @NonNull TextView waitingTitleTv) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.ivBreakoutRoom = ivBreakoutRoom;
    this.ivClose = ivClose;
    this.ivHangup = ivHangup;
    this.ivInfo = ivInfo;
    this.ivSettings = ivSettings;
    this.ivWebinarState = ivWebinarState;
    this.layoutMeetingRoom = layoutMeetingRoom;
    this.layoutWaitingRoom = layoutWaitingRoom;
    this.leaveTv = leaveTv;
    this.loadingLayout = loadingLayout;
    this.meetingIdTv = meetingIdTv;
    this.meetingNameTv = meetingNameTv;
    this.tipTv = tipTv;
    this.tvAdmit = tvAdmit;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvSeeRoom = tvSeeRoom;
    this.viewId = viewId;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewPracticeTip = viewPracticeTip;
    this.viewPracticeTipContent = viewPracticeTipContent;
    this.viewPracticeTipPanelist = viewPracticeTipPanelist;
    this.viewPracticeTipPanelistContent = viewPracticeTipPanelistContent;
    this.viewWebinarPaused = viewWebinarPaused;
    this.viewWebinarPausedContent = viewWebinarPausedContent;
    this.waitingRoomView = waitingRoomView;
    this.waitingTitleTv = waitingTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root already narrowed to ConstraintLayout, the type bind cast it to, so callers
    // need no cast of their own.
    return rootView;
  }

  @NonNull
  public static ActivityConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters for, so the layout_
    // attributes on the XML root are not applied to it.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the method calls
   * parent.addView directly and would throw a NullPointerException otherwise.
   */
  @NonNull
  public static ActivityConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach always false lets the inflater build layout parameters suited to
    // parent without attaching. Attaching here would make inflate return parent instead of the new
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_conference, parent, false);
    // Attaching by hand after inflation keeps root as the view that gets bound, while still
    // honouring attachToParent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so if a view is missing, root has already been added to
    // parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Also works on a view that was inflated elsewhere. rootView must be a ConstraintLayout or the
   * final cast throws a ClassCastException, but that cast happens only after every lookup has
   * succeeded.
   */
  @NonNull
  public static ActivityConferenceBinding bind(@NonNull View rootView) {
    // Holds the resource ID being looked up, so when the block is left early it names exactly the
    // view that was missing.
    int id;
    // The labeled block gives every failed lookup one shared exit: a break skips the constructor
    // call and falls through to the error below, while the success path returns from inside the
    // block.
    missingId: {
      // Each step sets id before calling findViewById, which searches rootView and all of its
      // descendants. The order of the steps decides which ID is reported when several are absent;
      // for example, if iv_close and tv_name are both missing, only iv_close is named.
      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.iv_breakout_room;
      ImageView ivBreakoutRoom = rootView.findViewById(id);
      if (ivBreakoutRoom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_hangup;
      ImageView ivHangup = rootView.findViewById(id);
      if (ivHangup == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_webinar_state;
      ImageView ivWebinarState = rootView.findViewById(id);
      if (ivWebinarState == null) {
        break missingId;
      }

      id = R.id.layout_meeting_room;
      LinearLayout layoutMeetingRoom = rootView.findViewById(id);
      if (layoutMeetingRoom == null) {
        break missingId;
      }

      id = R.id.layout_waiting_room;
      RelativeLayout layoutWaitingRoom = rootView.findViewById(id);
      if (layoutWaitingRoom == null) {
        break missingId;
      }

      id = R.id.leave_tv;
      TextView leaveTv = rootView.findViewById(id);
      if (leaveTv == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.meeting_id_tv;
      TextView meetingIdTv = rootView.findViewById(id);
      if (meetingIdTv == null) {
        break missingId;
      }

      id = R.id.meeting_name_tv;
      TextView meetingNameTv = rootView.findViewById(id);
      if (meetingNameTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.tv_admit;
      TextView tvAdmit = rootView.findViewById(id);
      if (tvAdmit == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_see_room;
      TextView tvSeeRoom = rootView.findViewById(id);
      if (tvSeeRoom == null) {
        break missingId;
      }

      id = R.id.view_id;
      LinearLayout viewId = rootView.findViewById(id);
      if (viewId == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      LinearLayout viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      LinearLayout viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_practice_tip;
      FrameLayout viewPracticeTip = rootView.findViewById(id);
      if (viewPracticeTip == null) {
        break missingId;
      }

      id = R.id.view_practice_tip_content;
      // Looked up as a plain View because only its presence is checked here; the typed wrapping
      // happens on the next line.
      View viewPracticeTipContent = rootView.findViewById(id);
      if (viewPracticeTipContent == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the later lookups; if a
      // later view turns out to be missing, this object is simply dropped along with the
      // exception.
      ViewPracticeModeBinding binding_viewPracticeTipContent = ViewPracticeModeBinding.bind(viewPracticeTipContent);

      id = R.id.view_practice_tip_panelist;
      FrameLayout viewPracticeTipPanelist = rootView.findViewById(id);
      if (viewPracticeTipPanelist == null) {
        break missingId;
      }

      id = R.id.view_practice_tip_panelist_content;
      View viewPracticeTipPanelistContent = rootView.findViewById(id);
      if (viewPracticeTipPanelistContent == null) {
        break missingId;
      }
      ViewPracticeModePanelistBinding binding_viewPracticeTipPanelistContent = ViewPracticeModePanelistBinding.bind(viewPracticeTipPanelistContent);

      id = R.id.view_webinar_paused;
      FrameLayout viewWebinarPaused = rootView.findViewById(id);
      if (viewWebinarPaused == null) {
        break missingId;
      }

      id = R.id.view_webinar_paused_content;
      View viewWebinarPausedContent = rootView.findViewById(id);
      if (viewWebinarPausedContent == null) {
        break missingId;
      }
      ViewWebinarPausedBinding binding_viewWebinarPausedContent = ViewWebinarPausedBinding.bind(viewWebinarPausedContent);

      id = R.id.waiting_room_view;
      FrameLayout waitingRoomView = rootView.findViewById(id);
      if (waitingRoomView == null) {
        break missingId;
      }

      id = R.id.waiting_title_tv;
      TextView waitingTitleTv = rootView.findViewById(id);
      if (waitingTitleTv == null) {
        break missingId;
      }

      // Reached only when all 29 lookups have succeeded; the cast of rootView to ConstraintLayout
      // happens here, last.
      return new ActivityConferenceBinding((ConstraintLayout) rootView, btCancel, ivBreakoutRoom,
          ivClose, ivHangup, ivInfo, ivSettings, ivWebinarState, layoutMeetingRoom,
          layoutWaitingRoom, leaveTv, loadingLayout, meetingIdTv, meetingNameTv, tipTv, tvAdmit,
          tvId, tvName, tvSeeRoom, viewId, viewLine1, viewLine2, viewPracticeTip,
          binding_viewPracticeTipContent, viewPracticeTipPanelist,
          binding_viewPracticeTipPanelistContent, viewWebinarPaused,
          binding_viewWebinarPausedContent, waitingRoomView, waitingTitleTv);
    }
    // Turns the numeric ID into its full resource name in the form package:id/entry, so a missing
    // bt_cancel is reported with a name ending in id/bt_cancel rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a caller never receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
