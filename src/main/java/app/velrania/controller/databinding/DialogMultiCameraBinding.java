/*
 * Exposes the fifteen child views of the dialog_multi_camera layout as typed fields. These are two
 * CheckBoxes, four ImageViews, four TextViews, three LinearLayouts and two FrameLayouts. Both
 * inflate overloads inflate the layout, attach it only on request, and hand the root to bind. bind
 * finds each child in alphabetical order of its ID and passes all of them to the private
 * constructor. The first child that cannot be found stops binding with a NullPointerException
 * naming that resource.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

/**
 * The fields are final and set once in the constructor. Every field is required, so a binding
 * never exists with any of them missing.
 */
public final class DialogMultiCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbPip and cbSide are the layout's only CheckBoxes, found under cb_pip and cb_side.
   */
  @NonNull
  public final CheckBox cbPip;

  @NonNull
  public final CheckBox cbSide;

  /**
   * Four ImageViews in total: iv_pip, iv_side, iv_swap_pip and iv_swap_side.
   */
  @NonNull
  public final ImageView ivPip;

  @NonNull
  public final ImageView ivSide;

  @NonNull
  public final ImageView ivSwapPip;

  @NonNull
  public final ImageView ivSwapSide;

  /**
   * Four TextViews in total: title_tv, tv_camera, tv_camera2 and tv_test.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCamera2;

  @NonNull
  public final TextView tvTest;

  /**
   * viewCamera1, viewCamera2 and viewLayout are LinearLayouts, while viewPip and viewSide are
   * FrameLayouts. A lookup returning a view of another class fails at assignment with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final LinearLayout viewCamera1;

  @NonNull
  public final LinearLayout viewCamera2;

  @NonNull
  public final LinearLayout viewLayout;

  @NonNull
  public final FrameLayout viewPip;

  @NonNull
  public final FrameLayout viewSide;

  /**
   * The parameter order must match the argument order in bind. Several parameters share a type, so
   * swapping two of the same type would compile but bind views to the wrong fields.
   */
  private DialogMultiCameraBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPip,
      @NonNull CheckBox cbSide, @NonNull ImageView ivPip, @NonNull ImageView ivSide,
      @NonNull ImageView ivSwapPip, @NonNull ImageView ivSwapSide, @NonNull TextView titleTv,
      @NonNull TextView tvCamera, @NonNull TextView tvCamera2, @NonNull TextView tvTest,
      @NonNull LinearLayout viewCamera1, @NonNull LinearLayout viewCamera2,
      @NonNull LinearLayout viewLayout, @NonNull FrameLayout viewPip, @NonNull FrameLayout viewSide) {
    this.rootView = rootView;
    this.cbPip = cbPip;
    this.cbSide = cbSide;
    this.ivPip = ivPip;
    this.ivSide = ivSide;
    this.ivSwapPip = ivSwapPip;
    this.ivSwapSide = ivSwapSide;
    this.titleTv = titleTv;
    this.tvCamera = tvCamera;
    this.tvCamera2 = tvCamera2;
    this.tvTest = tvTest;
    this.viewCamera1 = viewCamera1;
    this.viewCamera2 = viewCamera2;
    this.viewLayout = viewLayout;
    this.viewPip = viewPip;
    this.viewSide = viewSide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogMultiCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root must be added to a hierarchy by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the flag is handled by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_multi_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiCameraBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in alphabetical order of ID, from cb_pip to view_side.
      id = R.id.cb_pip;
      CheckBox cbPip = rootView.findViewById(id);
      if (cbPip == null) {
        break missingId;
      }

      id = R.id.cb_side;
      CheckBox cbSide = rootView.findViewById(id);
      if (cbSide == null) {
        break missingId;
      }

      id = R.id.iv_pip;
      ImageView ivPip = rootView.findViewById(id);
      if (ivPip == null) {
        break missingId;
      }

      id = R.id.iv_side;
      ImageView ivSide = rootView.findViewById(id);
      if (ivSide == null) {
        break missingId;
      }

      id = R.id.iv_swap_pip;
      ImageView ivSwapPip = rootView.findViewById(id);
      if (ivSwapPip == null) {
        break missingId;
      }

      id = R.id.iv_swap_side;
      ImageView ivSwapSide = rootView.findViewById(id);
      if (ivSwapSide == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      // tv_camera2 is checked separately from tv_camera, and both must be present.
      id = R.id.tv_camera2;
      TextView tvCamera2 = rootView.findViewById(id);
      if (tvCamera2 == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.view_camera1;
      LinearLayout viewCamera1 = rootView.findViewById(id);
      if (viewCamera1 == null) {
        break missingId;
      }

      id = R.id.view_camera2;
      LinearLayout viewCamera2 = rootView.findViewById(id);
      if (viewCamera2 == null) {
        break missingId;
      }

      id = R.id.view_layout;
      LinearLayout viewLayout = rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      id = R.id.view_pip;
      FrameLayout viewPip = rootView.findViewById(id);
      if (viewPip == null) {
        break missingId;
      }

      // Last of the fifteen lookups; falling through here means every child was found.
      id = R.id.view_side;
      FrameLayout viewSide = rootView.findViewById(id);
      if (viewSide == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogMultiCameraBinding((LinearLayout) rootView, cbPip, cbSide, ivPip, ivSide,
          ivSwapPip, ivSwapSide, titleTv, tvCamera, tvCamera2, tvTest, viewCamera1, viewCamera2,
          viewLayout, viewPip, viewSide);
    }
    // Example: if iv_swap_side is absent, lookups cb_pip through iv_swap_pip succeed and id is
    // left at R.id.iv_swap_side. The thrown message then ends with that ID's full name, of the
    // form package:id/iv_swap_side.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
