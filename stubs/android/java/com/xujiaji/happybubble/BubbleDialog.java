/*
 * Puts the window's top-left corner under the clicked view, pushed down by the margin. When the
 * width is fixed, it centres the window on the view and keeps it from going past the left screen
 * edge.
 */
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for HappyBubble's BubbleDialog (com.xujiaji:happy-bubble, not served): a Dialog that
 * shows its content view inside a BubbleLayout just below the clicked view. BOTTOM, the one
 * position the app uses, is the only one. Only the members the app calls.
 */
public class BubbleDialog extends Dialog {

    public enum Position {
        BOTTOM
    }

    private View contentView;
    private BubbleLayout bubbleLayout;
    private View clickedView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int margin;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BubbleDialog addContentView(View view) {
        contentView = view;
        return this;
    }

    public BubbleDialog setBubbleLayout(BubbleLayout layout) {
        bubbleLayout = layout;
        return this;
    }

    public BubbleDialog setLayout(int width, int height, int margin) {
        this.width = width;
        this.height = height;
        this.margin = margin;
        return this;
    }

    public BubbleDialog setTransParentBackground() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return this;
    }

    /**
     * The position is ignored here, so the bubble always opens below the clicked view.
     * HappyBubble's dialog places it on the side given.
     */
    public BubbleDialog setPosition(Position position) {
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (bubbleLayout == null) {
            bubbleLayout = new BubbleLayout(getContext());
        }
        bubbleLayout.addView(contentView);
        setContentView(bubbleLayout);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        if (clickedView != null) {
            int[] location = new int[2];
            clickedView.getLocationOnScreen(location);
            params.gravity = Gravity.TOP | Gravity.START;
            int x = location[0];
            if (width > 0) {
                x += (clickedView.getWidth() - width) / 2;
            }
            params.x = Math.max(0, x);
            params.y = location[1] + clickedView.getHeight() + margin;
        }
        window.setAttributes(params);
    }
}
