/*
 * Binds the item_chat_text layout, exposing six text views for the broadcast marker, audience,
 * message, sender, time and own-message labels. A holder is made only through bind, reached either
 * directly on an existing tree or via inflate on a new one. bind checks each child in field order
 * and either returns a holder with all six found or throws naming the first missing id.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class ItemChatTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView broadcastTv;

  @NonNull
  public final TextView everyoneTv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView senderTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView youTv;

  private ItemChatTextBinding(@NonNull FrameLayout rootView, @NonNull TextView broadcastTv,
      @NonNull TextView everyoneTv, @NonNull TextView messageTv, @NonNull TextView senderTv,
      @NonNull TextView timeTv, @NonNull TextView youTv) {
    this.rootView = rootView;
    this.broadcastTv = broadcastTv;
    this.everyoneTv = everyoneTv;
    this.messageTv = messageTv;
    this.senderTv = senderTv;
    this.timeTv = timeTv;
    this.youTv = youTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and never attaches, so the root's XML layout
    // attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching the tree. The manual addView below attaches it
    // only when asked, and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_chat_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters for the error only. With message_tv and time_tv both missing, the third lookup
    // breaks first and the message names message_tv.
    missingId: {
      id = R.id.broadcast_tv;
      TextView broadcastTv = rootView.findViewById(id);
      if (broadcastTv == null) {
        break missingId;
      }

      // This id is shared with the chat file binding. The lookup searches only this rootView's
      // subtree, so a file row elsewhere is never matched.
      id = R.id.everyone_tv;
      TextView everyoneTv = rootView.findViewById(id);
      if (everyoneTv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.sender_tv;
      TextView senderTv = rootView.findViewById(id);
      if (senderTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.you_tv;
      TextView youTv = rootView.findViewById(id);
      if (youTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException, after every lookup
      // has already passed.
      return new ItemChatTextBinding((FrameLayout) rootView, broadcastTv, everyoneTv, messageTv,
          senderTv, timeTv, youTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
