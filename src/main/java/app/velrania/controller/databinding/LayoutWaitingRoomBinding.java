/*
 * Binds the waiting room layout, exposing its RelativeLayout root both through getRoot and as
 * layoutWaitingRoom, together with four text views. bind uses the root directly for
 * layoutWaitingRoom instead of searching for it, so only the four text views are looked up and
 * checked. A returned binding has all fields set; otherwise bind throws, naming the first text
 * view that is absent.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class LayoutWaitingRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout layoutWaitingRoom;

  @NonNull
  public final TextView leaveTv;

  @NonNull
  public final TextView meetingIdTv;

  @NonNull
  public final TextView meetingNameTv;

  @NonNull
  public final TextView tipTv;

  private LayoutWaitingRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutWaitingRoom, @NonNull TextView leaveTv,
      @NonNull TextView meetingIdTv, @NonNull TextView meetingNameTv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.layoutWaitingRoom = layoutWaitingRoom;
    this.leaveTv = leaveTv;
    this.meetingIdTv = meetingIdTv;
    this.meetingNameTv = meetingNameTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaitingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root as the return value; attaching, if asked for, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.layout_waiting_room, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaitingRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child can be reported.
      RelativeLayout layoutWaitingRoom = (RelativeLayout) rootView;

      // Lookups run in the order leave_tv, meeting_id_tv, meeting_name_tv, tip_tv, and the first
      // miss ends the search.
      id = R.id.leave_tv;
      TextView leaveTv = rootView.findViewById(id);
      if (leaveTv == null) {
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

      // The first two arguments are the same object.
      return new LayoutWaitingRoomBinding((RelativeLayout) rootView, layoutWaitingRoom, leaveTv,
          meetingIdTv, meetingNameTv, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
