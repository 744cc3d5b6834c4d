/*
 * Binds the dialog_select_device layout and exposes its list and two text views as final fields. A
 * holder comes from inflate, which calls bind on the new tree, or from bind on an existing one.
 * Either way each child is found once, and the holder's root is the same tree that was searched.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class DialogSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceRv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvTest;

  private DialogSelectDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceRv, @NonNull TextView titleTv, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.deviceRv = deviceRv;
    this.titleTv = titleTv;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent still gives the root layout parameters
    // that suit that container.
    View root = inflater.inflate(R.layout.dialog_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The three lookups run in the order device_rv, title_tv, tv_test, and id always holds the
    // last one tried. If only tv_test is missing, the block is left after the third lookup and the
    // error names tv_test.
    missingId: {
      id = R.id.device_rv;
      RecyclerView deviceRv = rootView.findViewById(id);
      if (deviceRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with a different root type fails here with
      // ClassCastException even when all three children exist.
      return new DialogSelectDeviceBinding((LinearLayout) rootView, deviceRv, titleTv, tvTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
