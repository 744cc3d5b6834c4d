package app.velrania.controller.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.velrania.controller.R;
import app.velrania.controller.util.ViewUtils;

/**
 * Builds a button from layout_conference_button: a square container holding an icon, a title and a
 * progress bar. The constructor takes the sizes, title and icon resource, and init inflates the
 * layout and applies them. The setters change both the stored field and the view. showLoading
 * swaps the icon for the progress bar, and setEnabled dims the whole button.
 */
public class ConferenceActionButton extends FrameLayout {
    FrameLayout container;
    TextView titleTv;
    ImageView iconIv;
    ProgressBar loadingPb;

    /**
     * These defaults are always replaced by the only constructor. The sizes are treated as dp and
     * converted with ViewUtils.dpToPxInt.
     */
    private int containerSize = 136;
    private int iconSize = 64;
    private String title = "";
    private int iconSrc = 0;

    public ConferenceActionButton(Context context, int containerSize, int iconSize, String title, int iconSrc) {
        super(context, null, 0, 0);
        this.containerSize = containerSize;
        this.iconSize = iconSize;
        this.title = title;
        this.iconSrc = iconSrc;
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_conference_button, this);
        container = (FrameLayout) findViewById(R.id.view_container);
        titleTv = (TextView) findViewById(R.id.tv_title);
        iconIv = (ImageView) findViewById(R.id.iv_icon);
        loadingPb = (ProgressBar) findViewById(R.id.pb_loading);

        // The container and the icon each get the same width and height, so both stay square at
        // the requested sizes.
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = ViewUtils.dpToPxInt(context, containerSize);
        params.height = ViewUtils.dpToPxInt(context, containerSize);
        container.setLayoutParams(params);

        params = iconIv.getLayoutParams();
        params.width = ViewUtils.dpToPxInt(context, iconSize);
        params.height = ViewUtils.dpToPxInt(context, iconSize);
        iconIv.setLayoutParams(params);
        iconIv.setImageResource(iconSrc);
        titleTv.setText(title);
    }

    public void setImageResource(int imageResource) {
        this.iconSrc = imageResource;
        iconIv.setImageResource(imageResource);
    }

    public void setTitle(String title) {
        this.title = title;
        titleTv.setText(title);
    }

    /**
     * The progress bar takes the icon's place while loading, and the icon comes back when loading
     * ends. The title stays visible in both states.
     */
    public void showLoading(boolean showLoading) {
        if (showLoading) {
            loadingPb.setVisibility(View.VISIBLE);
            iconIv.setVisibility(View.GONE);
        } else {
            loadingPb.setVisibility(View.GONE);
            iconIv.setVisibility(View.VISIBLE);
        }
    }

    public FrameLayout getContainer() {
        return container;
    }

    /**
     * Besides the view itself, the icon gets the same enabled state, and a disabled button is
     * shown at half opacity.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        iconIv.setEnabled(enabled);
        if (enabled) {
            setAlpha(1f);
        } else {
            setAlpha(0.5f);
        }

    }

    public ImageView getImageView() {
        return iconIv;
    }
}
