/*
 * A reusable two-button dialog. The caller sets the title, content and optional OK and Cancel
 * listeners through the setters before the dialog is shown. onViewCreated reads those fields once
 * to fill the views and attach the handlers. A button with no listener simply dismisses the
 * dialog.
 */
package app.velrania.controller.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.velrania.controller.R;

public class CommonDialogFragment extends DialogFragment {

    /**
     * Read only in onViewCreated, so values set after the view exists do not reach the shown text.
     */
    private String title;
    private String content;

    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_common, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView okTv = view.findViewById(R.id.ok_tv);
        // A supplied OK listener replaces the default dismissal, so closing the dialog is then up
        // to that listener.
        if (okListener == null) {
            okTv.setOnClickListener(view1 -> dismiss());
        } else {
            okTv.setOnClickListener(okListener);
        }

        TextView titleTv = view.findViewById(R.id.title_tv);
        titleTv.setText(title);

        TextView contentTv = view.findViewById(R.id.content_tv);
        contentTv.setText(content);

        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        // Cancel follows the same rule: dismiss by default, or the caller's listener instead.
        if (cancelListener == null) {
            cancelTv.setOnClickListener(view1 -> dismiss());
        } else {
            cancelTv.setOnClickListener(cancelListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the width from the shared dialog dimension and lets the height wrap its content,
        // over a transparent window background.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout((int) getResources().getDimension(R.dimen.password_dialog_width),
                    WindowManager.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Must be set before the view is created to take effect.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        this.okListener = listener;
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }
}
