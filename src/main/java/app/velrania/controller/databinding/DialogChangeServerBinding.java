/*
 * Binds the server-change dialog layout, exposing its two text inputs for server and port. inflate
 * builds the tree and passes its root to bind, which resolves each ID in turn and throws on the
 * first missing one.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class DialogChangeServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final EditText etServer;

  private DialogChangeServerBinding(@NonNull LinearLayout rootView, @NonNull EditText etPort,
      @NonNull EditText etServer) {
    this.rootView = rootView;
    this.etPort = etPort;
    this.etServer = etServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated dialog content detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeServerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // et_port is checked before et_server, so when both are absent the error names et_port.
      id = R.id.et_port;
      EditText etPort = rootView.findViewById(id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.et_server;
      EditText etServer = rootView.findViewById(id);
      if (etServer == null) {
        break missingId;
      }

      // Both inputs were found. The root must still be a LinearLayout for the cast.
      return new DialogChangeServerBinding((LinearLayout) rootView, etPort, etServer);
    }
    // Reached only after a break, with id naming the input that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
