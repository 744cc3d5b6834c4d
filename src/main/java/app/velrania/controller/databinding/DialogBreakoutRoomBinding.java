/*
 * Binds the three views of the breakout-room dialog layout: a help button, a join button and a
 * RecyclerView of rooms. inflate creates the tree and bind resolves the IDs in order, throwing a
 * NullPointerException naming the first one absent.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class DialogBreakoutRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btHelp;

  @NonNull
  public final Button btJoin;

  @NonNull
  public final RecyclerView rvRooms;

  private DialogBreakoutRoomBinding(@NonNull LinearLayout rootView, @NonNull Button btHelp,
      @NonNull Button btJoin, @NonNull RecyclerView rvRooms) {
    this.rootView = rootView;
    this.btHelp = btHelp;
    this.btJoin = btJoin;
    this.rvRooms = rvRooms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBreakoutRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBreakoutRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment, if requested, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_breakout_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBreakoutRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both bt_join and rv_rooms are absent, only bt_join is reported, because the lookup breaks
    // out at the first null.
    missingId: {
      id = R.id.bt_help;
      Button btHelp = rootView.findViewById(id);
      if (btHelp == null) {
        break missingId;
      }

      id = R.id.bt_join;
      Button btJoin = rootView.findViewById(id);
      if (btJoin == null) {
        break missingId;
      }

      id = R.id.rv_rooms;
      RecyclerView rvRooms = rootView.findViewById(id);
      if (rvRooms == null) {
        break missingId;
      }

      // The dialog's root must be a LinearLayout for this cast to succeed.
      return new DialogBreakoutRoomBinding((LinearLayout) rootView, btHelp, btJoin, rvRooms);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
