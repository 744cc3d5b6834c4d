package app.velrania.controller.ui.view;

import android.content.Context;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull-to-refresh header: a spinner centred in the space the list is pulled down by.
 */
public class RefreshHeader extends SimpleComponent implements com.scwang.smart.refresh.layout.api.RefreshHeader {

    public RefreshHeader(Context context) {
        super(context, null, 0);
        ProgressBar progressBar = new ProgressBar(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(progressBar, params);
    }
}
