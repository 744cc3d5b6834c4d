/*
 * Shows a password prompt with an error line and OK and Cancel buttons, as a fixed-width dialog on
 * a transparent window. Callers set the click listeners before the view is created, show the
 * dialog, and then drive it with getPassword, setError, setBtEnable and reset. Those four methods
 * go through the view binding, so they work only after onCreateView has run.
 */
package app.velrania.controller.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.velrania.controller.R;
import app.velrania.controller.databinding.DialogJoinPasswordBinding;

public class JoinPasswordDialogFragment extends DialogFragment {

    private DialogJoinPasswordBinding binding;

    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogJoinPasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the error row until setError is given non-empty text.
        setError(null);
        // A listener set after this point is not attached. With no listener, the button just
        // dismisses the dialog. A supplied listener replaces the dismiss, so it must close the
        // dialog itself when that is wanted.
        if (okListener == null) {
            binding.okTv.setOnClickListener(view1 -> dismiss());
        } else {
            binding.okTv.setOnClickListener(okListener);
        }
        if (cancelListener == null) {
            binding.cancelTv.setOnClickListener(view1 -> dismiss());
        } else {
            binding.cancelTv.setOnClickListener(cancelListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The width comes from a dimension resource in pixels, cast down to an int; for
            // example, 300dp on a 2.0-density screen gives 600. The height wraps the content.
            getDialog().getWindow().setLayout((int) getResources().getDimension(R.dimen.password_dialog_width),
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // A transparent window background leaves only the layout's own background visible.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public String getPassword() {
        return binding.passwordEt.getText().toString();
    }

    public void setError(String error) {
        binding.errorTv.setText(error);
        // Null or empty text sets the row to GONE, so it takes no space.
        binding.errorTv.setVisibility(TextUtils.isEmpty(error) ? View.GONE : View.VISIBLE);
    }

    public void setBtEnable(boolean enable) {
        binding.okTv.setEnabled(enable);
    }

    /**
     * Returns the dialog to its first state for another attempt: empty field, no error, and OK
     * enabled.
     */
    public void reset() {
        binding.passwordEt.setText("");
        setError(null);
        setBtEnable(true);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        this.okListener = listener;
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }
}
