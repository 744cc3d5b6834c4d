/*
 * Asks for an IP address for a SIP invite. The caller sets the OK and Cancel listeners before
 * showing the dialog and, in the OK handler, reads the typed value through getIp. Cancel dismisses
 * the dialog by default; OK runs only the caller's listener.
 */
package app.velrania.controller.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.velrania.controller.R;

public class InviteSipDialogFragment extends DialogFragment {

    /**
     * Assigned in onViewCreated, so getIp works only once the view exists.
     */
    private EditText ipEt;

    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_invite_sip, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ipEt = view.findViewById(R.id.ip_et);

        TextView okTv = view.findViewById(R.id.ok_tv);
        // The OK listener is attached as given, with no default dismissal, so the caller decides
        // when to close the dialog.
        okTv.setOnClickListener(okListener);

        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        if (cancelListener != null) {
            cancelTv.setOnClickListener(cancelListener);
        } else {
            cancelTv.setOnClickListener(view1 -> dismiss());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the width from a dimension resource and lets the height wrap its content, over a
        // transparent window background.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout((int) getResources().getDimension(R.dimen.password_dialog_width),
                    WindowManager.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public String getIp() {
        return ipEt.getText().toString().trim();
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        this.okListener = listener;
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }
}
