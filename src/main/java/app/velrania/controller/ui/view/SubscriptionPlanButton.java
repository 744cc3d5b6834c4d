/*
 * A compound card view for one subscription plan: it inflates its own layout into itself and
 * exposes setters that restyle or fill the child views. Selection swaps the container background
 * and the checkbox icon, a flag shows or hides the "current plan" label, the price text is chosen
 * by billing period, and an index picks a hidden, expiry or renewal date line. Every constructor
 * funnels into the four-argument one, so the child references are always cached before any setter
 * runs.
 */
package app.velrania.controller.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.velrania.controller.R;
import app.velrania.controller.util.DateUtils;

public class SubscriptionPlanButton extends FrameLayout {
    TextView nameTv;
    TextView timeTv;
    TextView currentTv;
    FrameLayout container;
    ImageView checkIv;

    /**
     * Holds the value last passed to setSelected, which getSelected returns.
     */
    private boolean selected;

    public SubscriptionPlanButton(Context context) {
        this(context, null);
    }

    public SubscriptionPlanButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubscriptionPlanButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SubscriptionPlanButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated layout under this FrameLayout, so the
        // findViewById calls below search that inflated tree.
        inflate(context, R.layout.layout_subscription_button, this);

        nameTv = findViewById(R.id.tv_name);
        timeTv = findViewById(R.id.tv_time);
        currentTv = findViewById(R.id.tv_current);
        container = findViewById(R.id.view_container);
        checkIv = findViewById(R.id.iv_check);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            container.setBackgroundResource(R.drawable.shape_subscription_plan_selected);
            checkIv.setImageResource(R.drawable.ic_checkbox_checked);
        } else {
            container.setBackgroundResource(R.drawable.shape_subscription_plan);
            checkIv.setImageResource(R.drawable.ic_checkbox_unchecked);
        }
    }

    public boolean getSelected() {
        return selected;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden label takes no space in the card.
     */
    public void setCurrentPlan(boolean flag) {
        currentTv.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * Period 0 gives the monthly string and any other value, for example 1 or 12, gives the yearly
     * one; price is inserted as given, so it must already be formatted.
     */
    public void setPrice(String price, int period) {
        // 0 : Monthly, otherwise Yearly
        if (period == 0) {
            nameTv.setText(getContext().getString(R.string.pricePerMonth,  price));
        } else {
            nameTv.setText(getContext().getString(R.string.pricePerYear,  price));
        }
    }

    /**
     * Index 0 hides the date line and never reads time; 1 shows "expires on" and any other value,
     * such as 2, shows "renews on", both formatting time through DateUtils.formatPlanDate.
     */
    public void setTime(int index, Long time) {
        if (index == 0) {
            timeTv.setVisibility(View.GONE);
        } else if (index == 1) {
            timeTv.setVisibility(View.VISIBLE);
            timeTv.setText(getContext().getString(R.string.subscription_expires_on, DateUtils.formatPlanDate(time)));
        } else {
            timeTv.setVisibility(View.VISIBLE);
            timeTv.setText(getContext().getString(R.string.subscription_renews_on, DateUtils.formatPlanDate(time)));
        }
    }
}
