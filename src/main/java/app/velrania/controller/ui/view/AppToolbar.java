/*
 * Toolbar subclass with no behavior of its own: each of its three constructors passes its
 * arguments straight to the matching Toolbar constructor.
 */
package app.velrania.controller.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class AppToolbar extends Toolbar {
    public AppToolbar(Context context) {
        super(context);
    }

    public AppToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
