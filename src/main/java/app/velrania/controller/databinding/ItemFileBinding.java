/*
 * Inflates the item_file layout and gathers eight required child views into final fields, so
 * callers can read them without looking them up again. Both inflate overloads finish in bind,
 * which does every lookup and is the only caller of the private constructor, so each entry point
 * gets the same checks. The object keeps no state beyond the views it was built with.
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

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final TextView fileSizeTv;

  @NonNull
  public final TextView fileStatusTv;

  @NonNull
  public final View progressBlueView;

  @NonNull
  public final View progressGreyView;

  @NonNull
  public final ImageView retryIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView userNameTv;

  private ItemFileBinding(@NonNull FrameLayout rootView, @NonNull TextView fileNameTv,
      @NonNull TextView fileSizeTv, @NonNull TextView fileStatusTv, @NonNull View progressBlueView,
      @NonNull View progressGreyView, @NonNull ImageView retryIv, @NonNull TextView timeTv,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.fileNameTv = fileNameTv;
    this.fileSizeTv = fileSizeTv;
    this.fileStatusTv = fileStatusTv;
    this.progressBlueView = progressBlueView;
    this.progressGreyView = progressGreyView;
    this.retryIv = retryIv;
    this.timeTv = timeTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false here because with true LayoutInflater returns the parent instead of
    // the inflated view, and bind would then search and cast the wrong view. Passing parent still
    // lets the root's layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a non-null parent, since the root is added to it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in declaration order and stop at the first null, so if both file_size_tv and
    // time_tv were absent, the message would name only file_size_tv.
    missingId: {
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

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast needs the layout's top view to be a
      // FrameLayout.
      return new ItemFileBinding((FrameLayout) rootView, fileNameTv, fileSizeTv, fileStatusTv,
          progressBlueView, progressGreyView, retryIv, timeTv, userNameTv);
    }
    // After a break, id still holds the id that failed, and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
