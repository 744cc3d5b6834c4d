/*
 * Binds the item_chat_file layout, exposing twelve child views: the sender, time and audience
 * labels, the file's name, size and status labels, a file container, two progress views, and
 * cancel and retry icons. inflate builds the tree and always ends in bind. bind looks up each
 * child once, in field order, and fails on the first missing one, so a holder exists only when all
 * twelve were found.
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

public final class ItemChatFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final TextView everyoneTv;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final TextView fileSizeTv;

  @NonNull
  public final TextView fileStatusTv;

  /**
   * fileView is a separate FrameLayout from rootView. Since findViewById also checks the root
   * itself, it would be the root only if the root carried the file_view id.
   */
  @NonNull
  public final FrameLayout fileView;

  /**
   * This field and progressGreyView are typed as plain View, so callers get only View methods such
   * as visibility and layout parameters through them.
   */
  @NonNull
  public final View progressBlueView;

  @NonNull
  public final View progressGreyView;

  @NonNull
  public final ImageView retryIv;

  @NonNull
  public final TextView senderTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView youTv;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found
   * non-null.
   */
  private ItemChatFileBinding(@NonNull FrameLayout rootView, @NonNull ImageView cancelIv,
      @NonNull TextView everyoneTv, @NonNull TextView fileNameTv, @NonNull TextView fileSizeTv,
      @NonNull TextView fileStatusTv, @NonNull FrameLayout fileView, @NonNull View progressBlueView,
      @NonNull View progressGreyView, @NonNull ImageView retryIv, @NonNull TextView senderTv,
      @NonNull TextView timeTv, @NonNull TextView youTv) {
    this.rootView = rootView;
    this.cancelIv = cancelIv;
    this.everyoneTv = everyoneTv;
    this.fileNameTv = fileNameTv;
    this.fileSizeTv = fileSizeTv;
    this.fileStatusTv = fileStatusTv;
    this.fileView = fileView;
    this.progressBlueView = progressBlueView;
    this.progressGreyView = progressGreyView;
    this.retryIv = retryIv;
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
  public static ItemChatFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from XML are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens below, and with
    // attachToParent true a null parent would throw at addView.
    View root = inflater.inflate(R.layout.item_chat_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Twelve lookups run in field order, and id keeps the last one tried. If retry_iv and you_tv
    // are both missing, the break after retry_iv, the ninth lookup, comes first, so the message
    // names retry_iv.
    missingId: {
      id = R.id.cancel_iv;
      ImageView cancelIv = rootView.findViewById(id);
      if (cancelIv == null) {
        break missingId;
      }

      // everyone_tv, sender_tv, time_tv and you_tv are also looked up by the chat text binding.
      // Each search is confined to its own rootView, so the shared ids do not mix rows.
      id = R.id.everyone_tv;
      TextView everyoneTv = rootView.findViewById(id);
      if (everyoneTv == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      TextView fileNameTv = rootView.findViewById(id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.file_size_tv;
      TextView fileSizeTv = rootView.findViewById(id);
      if (fileSizeTv == null) {
        break missingId;
      }

      id = R.id.file_status_tv;
      TextView fileStatusTv = rootView.findViewById(id);
      if (fileStatusTv == null) {
        break missingId;
      }

      id = R.id.file_view;
      FrameLayout fileView = rootView.findViewById(id);
      if (fileView == null) {
        break missingId;
      }

      id = R.id.progress_blue_view;
      View progressBlueView = rootView.findViewById(id);
      if (progressBlueView == null) {
        break missingId;
      }

      id = R.id.progress_grey_view;
      View progressGreyView = rootView.findViewById(id);
      if (progressGreyView == null) {
        break missingId;
      }

      id = R.id.retry_iv;
      ImageView retryIv = rootView.findViewById(id);
      if (retryIv == null) {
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

      // The root must be a FrameLayout; any other root type throws ClassCastException even after
      // all twelve lookups succeeded.
      return new ItemChatFileBinding((FrameLayout) rootView, cancelIv, everyoneTv, fileNameTv,
          fileSizeTv, fileStatusTv, fileView, progressBlueView, progressGreyView, retryIv, senderTv,
          timeTv, youTv);
    }
    // The resource name gives the package, type and entry of the first missing id, so the message
    // points to the exact view absent from item_chat_file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
