/*
 * Draws a plain rounded box, with elevation as its shadow and no pointing arrow, unlike
 * HappyBubble's bubble.
 */
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.FrameLayout;

/**
 * Stand-in for HappyBubble's BubbleLayout (com.xujiaji:happy-bubble, not served): a FrameLayout
 * drawn on a rounded, coloured background with an optional shadow. Only the members the app calls.
 */
public class BubbleLayout extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();

    public BubbleLayout(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        background.setCornerRadius(8 * density);
        background.setColor(Color.WHITE);
        setBackground(background);
        setBubblePadding((int) (8 * density));
        setShadowRadius((int) (4 * density));
    }

    public void setBubbleColor(int color) {
        background.setColor(color);
    }

    public void setBubblePadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    public void setShadowRadius(int radius) {
        setElevation(radius);
    }

    public void setShadowColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOutlineAmbientShadowColor(color);
            setOutlineSpotShadowColor(color);
        }
    }
}
