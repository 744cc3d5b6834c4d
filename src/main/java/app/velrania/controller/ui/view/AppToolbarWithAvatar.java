/*
 * Toolbar subclass whose only code is three constructors. Each one forwards its context, attribute
 * set and default style unchanged to Toolbar's matching constructor.
 */
package app.velrania.controller.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class AppToolbarWithAvatar extends Toolbar {

    public AppToolbarWithAvatar(Context context) {
        super(context);
    }

    public AppToolbarWithAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppToolbarWithAvatar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
