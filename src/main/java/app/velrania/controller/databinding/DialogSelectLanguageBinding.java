/*
 * Binds the dialog_select_language layout and exposes its one list view. inflate creates the tree
 * and defers to bind. bind resolves the list once by id and stores it with the root in an
 * immutable holder.
 */
package app.velrania.controller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.velrania.controller.R;

public final class DialogSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLanguage;

  private DialogSelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLanguage) {
    this.rootView = rootView;
    this.rvLanguage = rvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding by hand, keeps one code path for both values of
    // attachToParent, and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_language;
      RecyclerView rvLanguage = rootView.findViewById(id);
      if (rvLanguage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new DialogSelectLanguageBinding((LinearLayout) rootView, rvLanguage);
    }
    // getResourceName turns the numeric id into its package, type and entry name so the message is
    // readable. This is reached only when the lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
