/*
 * Gives the developer-settings layout typed references to its text fields, switches, labels and
 * containers. Both inflate overloads expand R.layout.activity_developer and pass the root to bind.
 * bind checks 16 required views by ID in a fixed order and wraps the toolbar view in a
 * ToolbarAppWhiteBinding. It then builds the instance through the private constructor. If any view
 * is missing, bind throws a NullPointerException that names the first one not found, and no
 * binding is returned. Apart from these final references, the instance holds no state.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class ActivityDeveloperBinding implements ViewBinding {
  /**
   * The private root is returned by getRoot; it is the view passed to bind, narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, it is final and non-null once the instance exists, because bind
   * refuses to construct with any lookup missing.
   */
  @NonNull
  public final EditText etAccountServer;

  @NonNull
  public final EditText etConferenceServer;

  @NonNull
  public final EditText etPairServer;

  @NonNull
  public final EditText etSip;

  @NonNull
  public final EditText etUserRegion;

  @NonNull
  public final LinearLayout settingsContainer;

  /**
   * Held as the AppCompat SwitchCompat type found in the layout; a view with this ID of another
   * type would fail in findViewById's generic cast rather than be reported as missing.
   */
  @NonNull
  public final SwitchCompat swConferenceServer;

  @NonNull
  public final SwitchCompat swMain;

  @NonNull
  public final SwitchCompat swUserRegion;

  /**
   * A ToolbarAppWhiteBinding wrapping the toolbar view, rather than the view itself.
   */
  @NonNull
  public final ToolbarAppWhiteBinding toolbar;

  @NonNull
  public final TextView tvAccountServer;

  @NonNull
  public final TextView tvAccountServerName;

  @NonNull
  public final TextView tvPairServer;

  @NonNull
  public final TextView tvPairServerName;

  @NonNull
  public final LinearLayout viewAccountServer;

  @NonNull
  public final LinearLayout viewPairServer;

  /**
   * Private, so bind is the only path to an instance; it stores its 17 arguments without checking
   * them.
   */
  private ActivityDeveloperBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAccountServer, @NonNull EditText etConferenceServer,
      @NonNull EditText etPairServer, @NonNull EditText etSip, @NonNull EditText etUserRegion,
      @NonNull LinearLayout settingsContainer, @NonNull SwitchCompat swConferenceServer,
      @NonNull SwitchCompat swMain, @NonNull SwitchCompat swUserRegion,
      @NonNull ToolbarAppWhiteBinding toolbar, @NonNull TextView tvAccountServer,
      @NonNull TextView tvAccountServerName, @NonNull TextView tvPairServer,
      @NonNull TextView tvPairServerName, @NonNull LinearLayout viewAccountServer,
      @NonNull LinearLayout viewPairServer) {
    this.rootView = rootView;
    this.etAccountServer = etAccountServer;
    this.etConferenceServer = etConferenceServer;
    this.etPairServer = etPairServer;
    this.etSip = etSip;
    this.etUserRegion = etUserRegion;
    this.settingsContainer = settingsContainer;
    this.swConferenceServer = swConferenceServer;
    this.swMain = swMain;
    this.swUserRegion = swUserRegion;
    this.toolbar = toolbar;
    this.tvAccountServer = tvAccountServer;
    this.tvAccountServerName = tvAccountServerName;
    this.tvPairServer = tvPairServer;
    this.tvPairServerName = tvPairServerName;
    this.viewAccountServer = viewAccountServer;
    this.viewPairServer = viewPairServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no layout parameters from a container are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so inflate returns the layout's own root; attaching
    // inside inflate would return parent instead and bind the wrong view.
    View root = inflater.inflate(R.layout.activity_developer, parent, false);
    // Attaches by hand, which requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a lookup fails, the exception comes after root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeveloperBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the error path below knows which view was missing.
    int id;
    // Each break leaves this block and skips the constructor; the success path returns from inside
    // the block instead.
    missingId: {
      // Lookups run top to bottom and stop at the first absence. For example, if et_sip and
      // toolbar are both missing, et_sip is reported, because it is checked fourth and toolbar
      // tenth.
      id = R.id.et_account_server;
      EditText etAccountServer = rootView.findViewById(id);
      if (etAccountServer == null) {
        break missingId;
      }

      id = R.id.et_conference_server;
      EditText etConferenceServer = rootView.findViewById(id);
      if (etConferenceServer == null) {
        break missingId;
      }

      id = R.id.et_pair_server;
      EditText etPairServer = rootView.findViewById(id);
      if (etPairServer == null) {
        break missingId;
      }

      id = R.id.et_sip;
      EditText etSip = rootView.findViewById(id);
      if (etSip == null) {
        break missingId;
      }

      id = R.id.et_user_region;
      EditText etUserRegion = rootView.findViewById(id);
      if (etUserRegion == null) {
        break missingId;
      }

      id = R.id.settings_container;
      LinearLayout settingsContainer = rootView.findViewById(id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.sw_conference_server;
      SwitchCompat swConferenceServer = rootView.findViewById(id);
      if (swConferenceServer == null) {
        break missingId;
      }

      id = R.id.sw_main;
      SwitchCompat swMain = rootView.findViewById(id);
      if (swMain == null) {
        break missingId;
      }

      id = R.id.sw_user_region;
      SwitchCompat swUserRegion = rootView.findViewById(id);
      if (swUserRegion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only its presence is checked before it is wrapped on the
      // next line.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The wrapper is built immediately; if any of the six later lookups fails, it is discarded.
      ToolbarAppWhiteBinding binding_toolbar = ToolbarAppWhiteBinding.bind(toolbar);

      id = R.id.tv_account_server;
      TextView tvAccountServer = rootView.findViewById(id);
      if (tvAccountServer == null) {
        break missingId;
      }

      id = R.id.tv_account_server_name;
      TextView tvAccountServerName = rootView.findViewById(id);
      if (tvAccountServerName == null) {
        break missingId;
      }

      id = R.id.tv_pair_server;
      TextView tvPairServer = rootView.findViewById(id);
      if (tvPairServer == null) {
        break missingId;
      }

      id = R.id.tv_pair_server_name;
      TextView tvPairServerName = rootView.findViewById(id);
      if (tvPairServerName == null) {
        break missingId;
      }

      id = R.id.view_account_server;
      LinearLayout viewAccountServer = rootView.findViewById(id);
      if (viewAccountServer == null) {
        break missingId;
      }

      id = R.id.view_pair_server;
      LinearLayout viewPairServer = rootView.findViewById(id);
      if (viewPairServer == null) {
        break missingId;
      }

      // Reached only after all 16 lookups succeed; rootView must be a LinearLayout, or the cast
      // throws a ClassCastException.
      return new ActivityDeveloperBinding((LinearLayout) rootView, etAccountServer,
          etConferenceServer, etPairServer, etSip, etUserRegion, settingsContainer,
          swConferenceServer, swMain, swUserRegion, binding_toolbar, tvAccountServer,
          tvAccountServerName, tvPairServer, tvPairServerName, viewAccountServer, viewPairServer);
    }
    // getResourceName gives the package:id/entry form, so the message names the view, for example
    // ending in id/view_pair_server.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never hold a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
