/*
 * Binds the host settings screen: a LinearLayout root with four container rows, six SwitchCompat
 * toggles, a recording-permissions label and an included toolbar. bind resolves twelve views in a
 * fixed order and stops at the first absent one, reporting its resource name; only when all twelve
 * are present does it build the object. The toolbar is exposed as its own ToolbarAppBinding rather
 * than a raw view, so callers reach its children through that nested binding.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class ActivityHostSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutLock;

  @NonNull
  public final LinearLayout layoutRecordingPermissions;

  @NonNull
  public final LinearLayout llUseMyLayout;

  @NonNull
  public final SwitchCompat swAllowUnmute;

  @NonNull
  public final SwitchCompat swMeetingLock;

  @NonNull
  public final SwitchCompat swMuteEntry;

  @NonNull
  public final SwitchCompat swScreenWatermark;

  @NonNull
  public final SwitchCompat swShareScreen;

  @NonNull
  public final SwitchCompat swUseMyLayout;

  /**
   * Nested binding over the included toolbar view, built inside bind from the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarAppBinding toolbar;

  @NonNull
  public final TextView tvRecordingPermissions;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree.
   */
  private ActivityHostSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutLock,
      @NonNull LinearLayout layoutRecordingPermissions, @NonNull LinearLayout llUseMyLayout,
      @NonNull SwitchCompat swAllowUnmute, @NonNull SwitchCompat swMeetingLock,
      @NonNull SwitchCompat swMuteEntry, @NonNull SwitchCompat swScreenWatermark,
      @NonNull SwitchCompat swShareScreen, @NonNull SwitchCompat swUseMyLayout,
      @NonNull ToolbarAppBinding toolbar, @NonNull TextView tvRecordingPermissions) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutLock = layoutLock;
    this.layoutRecordingPermissions = layoutRecordingPermissions;
    this.llUseMyLayout = llUseMyLayout;
    this.swAllowUnmute = swAllowUnmute;
    this.swMeetingLock = swMeetingLock;
    this.swMuteEntry = swMuteEntry;
    this.swScreenWatermark = swScreenWatermark;
    this.swShareScreen = swShareScreen;
    this.swUseMyLayout = swUseMyLayout;
    this.toolbar = toolbar;
    this.tvRecordingPermissions = tvRecordingPermissions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root instead of the parent; attaching is
    // done separately below when requested.
    View root = inflater.inflate(R.layout.activity_host_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out of this labelled block to the error path after it. When the break
    // happens, id still holds the id of the view being checked.
    missingId: {
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_lock;
      LinearLayout layoutLock = rootView.findViewById(id);
      if (layoutLock == null) {
        break missingId;
      }

      id = R.id.layout_recording_permissions;
      LinearLayout layoutRecordingPermissions = rootView.findViewById(id);
      if (layoutRecordingPermissions == null) {
        break missingId;
      }

      id = R.id.ll_use_my_layout;
      LinearLayout llUseMyLayout = rootView.findViewById(id);
      if (llUseMyLayout == null) {
        break missingId;
      }

      id = R.id.sw_allow_unmute;
      SwitchCompat swAllowUnmute = rootView.findViewById(id);
      if (swAllowUnmute == null) {
        break missingId;
      }

      id = R.id.sw_meeting_lock;
      SwitchCompat swMeetingLock = rootView.findViewById(id);
      if (swMeetingLock == null) {
        break missingId;
      }

      id = R.id.sw_mute_entry;
      SwitchCompat swMuteEntry = rootView.findViewById(id);
      if (swMuteEntry == null) {
        break missingId;
      }

      id = R.id.sw_screen_watermark;
      SwitchCompat swScreenWatermark = rootView.findViewById(id);
      if (swScreenWatermark == null) {
        break missingId;
      }

      id = R.id.sw_share_screen;
      SwitchCompat swShareScreen = rootView.findViewById(id);
      if (swShareScreen == null) {
        break missingId;
      }

      id = R.id.sw_use_my_layout;
      SwitchCompat swUseMyLayout = rootView.findViewById(id);
      if (swUseMyLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and checked only for presence; its children are resolved by
      // ToolbarAppBinding.bind on the next line.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before tv_recording_permissions is looked up, so anything ToolbarAppBinding.bind
      // throws is raised first.
      ToolbarAppBinding binding_toolbar = ToolbarAppBinding.bind(toolbar);

      id = R.id.tv_recording_permissions;
      TextView tvRecordingPermissions = rootView.findViewById(id);
      if (tvRecordingPermissions == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Several of them share a type, such as the six
      // switches, so reordering either side would silently swap same-typed views.
      return new ActivityHostSettingsBinding((LinearLayout) rootView, layoutBottom, layoutLock,
          layoutRecordingPermissions, llUseMyLayout, swAllowUnmute, swMeetingLock, swMuteEntry,
          swScreenWatermark, swShareScreen, swUseMyLayout, binding_toolbar,
          tvRecordingPermissions);
    }
    // getResourceName turns the failing numeric id into its package-qualified name for the
    // message, for example the name of sw_meeting_lock if that switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
