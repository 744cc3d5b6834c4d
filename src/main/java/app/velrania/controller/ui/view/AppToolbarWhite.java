/*
 * Plain Toolbar subclass that adds nothing. Its three constructors only forward their context,
 * attributes and style to the Toolbar constructors with the same signature.
 */
package app.velrania.controller.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class AppToolbarWhite extends Toolbar {

    public AppToolbarWhite(Context context) {
        super(context);
    }

    public AppToolbarWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppToolbarWhite(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
