/*
 * Footer for a SmartRefreshLayout list: a centred ProgressBar whose visibility follows the
 * layout's no-more-data state.
 */
package app.velrania.controller.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Load-more footer: a spinner while the next page loads, hidden once there is no more data.
 */
public class RefreshFooter extends SimpleComponent implements com.scwang.smart.refresh.layout.api.RefreshFooter {
    private final ProgressBar progressBar;

    public RefreshFooter(Context context) {
        // Built only from code, so no attribute set and no default style are passed.
        super(context, null, 0);
        progressBar = new ProgressBar(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(progressBar, params);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        progressBar.setVisibility(noMoreData ? View.GONE : View.VISIBLE);
        // Returning true tells the refresh layout that this footer handles the no-more-data state
        // itself.
        return true;
    }
}
