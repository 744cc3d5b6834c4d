/*
 * Holds direct references to the fourteen named child views of the room info layout and to its
 * LinearLayout root, so callers can read and update them without repeating lookups. A binding
 * comes from one of the two inflate methods or from bind on an existing view tree. inflate always
 * builds the tree unattached and then hands it to bind. bind looks up each child in a fixed order
 * and either returns a binding with every field filled or throws, so no field of a returned
 * instance is null.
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
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class LayoutRoomInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvMeetingId;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvReceiveBitrate;

  @NonNull
  public final TextView tvReceivePacketLoss;

  @NonNull
  public final TextView tvReceiveVideo;

  @NonNull
  public final TextView tvSendBitrate;

  @NonNull
  public final TextView tvSendPacketLoss;

  @NonNull
  public final TextView tvSendVideo;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final FrameLayout viewPassword;

  @NonNull
  public final FrameLayout viewServer;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * for null.
   */
  private LayoutRoomInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCopy,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvLink, @NonNull TextView tvMeetingId,
      @NonNull TextView tvPassword, @NonNull TextView tvReceiveBitrate,
      @NonNull TextView tvReceivePacketLoss, @NonNull TextView tvReceiveVideo,
      @NonNull TextView tvSendBitrate, @NonNull TextView tvSendPacketLoss,
      @NonNull TextView tvSendVideo, @NonNull TextView tvServer,
      @NonNull FrameLayout viewPassword, @NonNull FrameLayout viewServer) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.tvInfoTitle = tvInfoTitle;
    this.tvLink = tvLink;
    this.tvMeetingId = tvMeetingId;
    this.tvPassword = tvPassword;
    this.tvReceiveBitrate = tvReceiveBitrate;
    this.tvReceivePacketLoss = tvReceivePacketLoss;
    this.tvReceiveVideo = tvReceiveVideo;
    this.tvSendBitrate = tvSendBitrate;
    this.tvSendPacketLoss = tvSendPacketLoss;
    this.tvSendVideo = tvSendVideo;
    this.tvServer = tvServer;
    this.viewPassword = viewPassword;
    this.viewServer = viewServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and its layout params are not resolved
    // against any container; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the inflater returns the new root
    // itself rather than the parent; the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.layout_room_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break out of the labelled block it
    // names exactly the view that was not found.
    int id;
    // Each failed lookup breaks out of this block, and a successful run returns from inside it, so
    // the code after the block runs only after a miss.
    missingId: {
      id = R.id.iv_copy;
      // findViewById searches the root and all its descendants, so a view need not be a direct
      // child; a view of another class under this ID fails the assignment with ClassCastException.
      ImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = rootView.findViewById(id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_meeting_id;
      TextView tvMeetingId = rootView.findViewById(id);
      if (tvMeetingId == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_receive_bitrate;
      TextView tvReceiveBitrate = rootView.findViewById(id);
      if (tvReceiveBitrate == null) {
        break missingId;
      }

      id = R.id.tv_receive_packet_loss;
      TextView tvReceivePacketLoss = rootView.findViewById(id);
      if (tvReceivePacketLoss == null) {
        break missingId;
      }

      id = R.id.tv_receive_video;
      TextView tvReceiveVideo = rootView.findViewById(id);
      if (tvReceiveVideo == null) {
        break missingId;
      }

      id = R.id.tv_send_bitrate;
      TextView tvSendBitrate = rootView.findViewById(id);
      if (tvSendBitrate == null) {
        break missingId;
      }

      id = R.id.tv_send_packet_loss;
      TextView tvSendPacketLoss = rootView.findViewById(id);
      if (tvSendPacketLoss == null) {
        break missingId;
      }

      id = R.id.tv_send_video;
      TextView tvSendVideo = rootView.findViewById(id);
      if (tvSendVideo == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = rootView.findViewById(id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.view_password;
      FrameLayout viewPassword = rootView.findViewById(id);
      if (viewPassword == null) {
        break missingId;
      }

      id = R.id.view_server;
      FrameLayout viewServer = rootView.findViewById(id);
      if (viewServer == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a missing child is reported
      // before a root of the wrong type would raise ClassCastException.
      return new LayoutRoomInfoBinding((LinearLayout) rootView, ivCopy, tvInfoTitle, tvLink,
          tvMeetingId, tvPassword, tvReceiveBitrate, tvReceivePacketLoss, tvReceiveVideo,
          tvSendBitrate, tvSendPacketLoss, tvSendVideo, tvServer, viewPassword, viewServer);
    }
    // Turns the numeric ID into its full resource name, so a missing tv_server is reported as
    // app.velrania.controller:id/tv_server rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException even though nothing was dereferenced,
    // so callers handling this failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
