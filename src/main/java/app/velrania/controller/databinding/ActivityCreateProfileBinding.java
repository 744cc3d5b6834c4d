/*
 * Gives the profile-creation layout typed view references. The inflate overloads expand
 * R.layout.activity_create_profile and pass the root to bind. bind finds six required views by ID
 * in a fixed order, wraps the one under toolbar in a ToolbarAppBinding, and builds the instance
 * through the private constructor. If a view is missing, bind throws a NullPointerException that
 * names the first absent ID.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class ActivityCreateProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout avatarContainer;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * A binding object rather than a raw view: bind wraps the view found under the toolbar ID in
   * ToolbarAppBinding.
   */
  @NonNull
  public final ToolbarAppBinding toolbar;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private, so only bind creates instances; every argument has already been checked non-null
   * there.
   */
  private ActivityCreateProfileBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout avatarContainer, @NonNull Button btnSave, @NonNull EditText etName,
      @NonNull ImageView ivAvatar, @NonNull ToolbarAppBinding toolbar,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.btnSave = btnSave;
    this.etName = etName;
    this.ivAvatar = ivAvatar;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout parameters are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the new root itself; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_create_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateProfileBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the error below with id still holding the missing view's ID.
    missingId: {
      id = R.id.avatar_container;
      RelativeLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built as soon as the toolbar root is found; if tv_delete is missing afterwards, this
      // binding is discarded.
      ToolbarAppBinding binding_toolbar = ToolbarAppBinding.bind(toolbar);

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws a ClassCastException after all lookups
      // have passed.
      return new ActivityCreateProfileBinding((FrameLayout) rootView, avatarContainer, btnSave,
          etName, ivAvatar, binding_toolbar, tvDelete);
    }
    // Produces a name in the form package:id/entry for the message, for example ending in
    // id/et_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
