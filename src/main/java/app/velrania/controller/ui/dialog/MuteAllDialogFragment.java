/*
 * Asks the user to confirm muting everyone, with a checkbox for whether participants may unmute
 * themselves, shown in a fixed-width dialog on a transparent window. The checkbox starts from the
 * value given to the constructor and writes each change back to a field. The confirm listener can
 * read that field through getAllowUnmute.
 */
package app.velrania.controller.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.velrania.controller.R;
import app.velrania.controller.databinding.DialogMuteAllBinding;

public class MuteAllDialogFragment extends DialogFragment {

    private boolean allowUnmute;

    private View.OnClickListener okListener;

    /**
     * Leaves allowUnmute false, so the box starts unchecked.
     */
    public MuteAllDialogFragment() {
    }

    public MuteAllDialogFragment(boolean allowUnmute) {
        this.allowUnmute = allowUnmute;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return DialogMuteAllBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view returned from onCreateView is bound again here, and the binding is not kept
        // after this method.
        DialogMuteAllBinding binding = DialogMuteAllBinding.bind(view);

        binding.allowUnmuteCb.setChecked(allowUnmute);
        // Keeps the field in step with the box, so getAllowUnmute reflects the last tap even
        // before OK is pressed.
        binding.allowUnmuteCb.setOnCheckedChangeListener((buttonView, isChecked) -> allowUnmute = isChecked);

        // The listener must be set before the view is created. A supplied listener replaces the
        // default dismiss.
        if (okListener == null) {
            binding.okTv.setOnClickListener(view1 -> dismiss());
        } else {
            binding.okTv.setOnClickListener(okListener);
        }
        // Cancel only dismisses, and no cancel listener can be set.
        binding.cancelTv.setOnClickListener(view1 -> dismiss());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Reuses the password dialog's width dimension, with the height wrapping the content.
            getDialog().getWindow().setLayout((int) getResources().getDimension(R.dimen.password_dialog_width),
                    WindowManager.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public boolean getAllowUnmute() {
        return allowUnmute;
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        this.okListener = listener;
    }
}
