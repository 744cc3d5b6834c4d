/*
 * Binds the end-meeting dialog layout, with three text options: end, leave the breakout room and
 * leave the meeting. inflate creates the tree and hands its root to bind, which finds each ID in
 * order and throws on the first one absent.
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

public final class DialogEndMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvLeaveBreakoutRoom;

  @NonNull
  public final TextView tvLeaveMeeting;

  private DialogEndMeetingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEnd,
      @NonNull TextView tvLeaveBreakoutRoom, @NonNull TextView tvLeaveMeeting) {
    this.rootView = rootView;
    this.tvEnd = tvEnd;
    this.tvLeaveBreakoutRoom = tvLeaveBreakoutRoom;
    this.tvLeaveMeeting = tvLeaveMeeting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns detached content with no parent layout params, left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.dialog_end_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndMeetingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks here to the error path, with id still set to that lookup's ID.
    missingId: {
      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      // Looked up after tv_end, so a layout missing both reports tv_end.
      id = R.id.tv_leave_breakout_room;
      TextView tvLeaveBreakoutRoom = rootView.findViewById(id);
      if (tvLeaveBreakoutRoom == null) {
        break missingId;
      }

      id = R.id.tv_leave_meeting;
      TextView tvLeaveMeeting = rootView.findViewById(id);
      if (tvLeaveMeeting == null) {
        break missingId;
      }

      // Every option view exists at this point. The root must be a LinearLayout for the cast.
      return new DialogEndMeetingBinding((LinearLayout) rootView, tvEnd, tvLeaveBreakoutRoom,
          tvLeaveMeeting);
    }
    // Builds the exception message from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
