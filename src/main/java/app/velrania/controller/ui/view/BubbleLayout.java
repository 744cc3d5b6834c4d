/*
 * Paints a filled rounded rectangle with a triangular pointer behind its children, with the
 * pointer on the side chosen by the bubbleDirection attribute. The padding on that side sets both
 * the gap around the body and the size of the triangle. onSizeChanged computes the body rectangle
 * from the paddings and places datumPoint, the midpoint of the triangle's base, at the centre of
 * that edge plus the offset. onDraw then builds one path from both shapes and fills it.
 * setTriangleOffset moves the pointer after layout by removing the old offset and adding the new
 * one.
 */
package app.velrania.controller.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.velrania.controller.R;

/**
 * ViewGroup样式控件，为内部View提供气泡背景的绘制功能。
 */
public class BubbleLayout extends FrameLayout {

    /**
     * These are the values of the bubbleDirection attribute. The attribute defaults to 1, so a
     * bubble with no direction set gets its pointer on the left.
     */
    public static final int LEFT = 0x01;
    public static final int TOP = 0x02;
    public static final int RIGHT = 0x03;
    public static final int BOTTOM = 0x04;

    private Paint borderPaint;
    private Path path;
    private RectF rect;
    /**
     * This point stays at (0,0) until onSizeChanged runs. onDraw skips drawing while either of its
     * coordinates is not positive.
     */
    private Point datumPoint;
    private int defaultColor = Color.parseColor("#de3d464d");
    private int radius;
    private int direction;
    /**
     * Pixels added to datumPoint along the pointer's edge: to y for LEFT and RIGHT, to x for TOP
     * and BOTTOM. Positive values move the pointer down or right.
     */
    private int offset;

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // All four attributes are read here and the TypedArray is recycled right after. Radius and
        // offset default to 0, and the color falls back to defaultColor.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout);
        int color = a.getColor(R.styleable.BubbleLayout_bubbleColor, defaultColor);
        radius = a.getDimensionPixelSize(R.styleable.BubbleLayout_bubbleRadius, 0);
        direction = a.getInt(R.styleable.BubbleLayout_bubbleDirection, 1);
        offset = a.getDimensionPixelOffset(R.styleable.BubbleLayout_bubbleOffset, 0);
        a.recycle();

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(color);

        path = new Path();
        rect = new RectF();
        datumPoint = new Point();

        // ViewGroups skip onDraw by default, and clearing this flag lets the bubble be painted.
        // Children are drawn after onDraw, so the bubble lies behind them.
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first layout, or when direction matches no constant, because
        // datumPoint then stays at (0,0).
        if (datumPoint.x > 0 && datumPoint.y > 0) {
            path.reset();
            switch (direction) {
                case LEFT:
                    drawLeftTriangle(canvas);
                    break;
                case TOP:
                    drawTopTriangle(canvas);
                    break;
                case RIGHT:
                    drawRightTriangle(canvas);
                    break;
                case BOTTOM:
                    drawBottomTriangle(canvas);
                    break;
            }
        }
    }

    /**
     * The left padding is both the room left for the pointer and its base length. With paddingLeft
     * 20 and height 100, the base runs from (20,40) to (20,60) and the tip sits at (10,50). With
     * zero padding the method returns early, so neither body nor pointer is drawn. An odd padding
     * loses a pixel to integer division.
     */
    private void drawLeftTriangle(Canvas canvas) {
        int length = getPaddingLeft();
        if (length == 0) {
            return;
        }
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        path.moveTo(datumPoint.x, datumPoint.y - length / 2);
        path.lineTo(datumPoint.x - length / 2, datumPoint.y);
        path.lineTo(datumPoint.x, datumPoint.y + length / 2);
        path.close();
        canvas.drawPath(path, borderPaint);
    }

    /**
     * Same scheme using the top padding: the base lies on the body's top edge and the tip sits
     * length/2 above it.
     */
    private void drawTopTriangle(Canvas canvas) {
        int length = getPaddingTop();
        if (length == 0) {
            return;
        }
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        path.moveTo(datumPoint.x + length / 2, datumPoint.y);
        path.lineTo(datumPoint.x, datumPoint.y - length / 2);
        path.lineTo(datumPoint.x - length / 2, datumPoint.y);
        path.close();
        canvas.drawPath(path, borderPaint);
    }

    /**
     * Mirror of the left case: the tip points right, length/2 past the body's right edge.
     */
    private void drawRightTriangle(Canvas canvas) {
        int length = getPaddingRight();
        if (length == 0) {
            return;
        }
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        path.moveTo(datumPoint.x, datumPoint.y - length / 2);
        path.lineTo(datumPoint.x + length / 2, datumPoint.y);
        path.lineTo(datumPoint.x, datumPoint.y + length / 2);
        path.close();
        canvas.drawPath(path, borderPaint);
    }

    /**
     * Mirror of the top case: the tip points down, length/2 below the body's bottom edge.
     */
    private void drawBottomTriangle(Canvas canvas) {
        int length = getPaddingBottom();
        if (length == 0) {
            return;
        }
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        path.moveTo(datumPoint.x + length / 2, datumPoint.y);
        path.lineTo(datumPoint.x, datumPoint.y + length / 2);
        path.lineTo(datumPoint.x - length / 2, datumPoint.y);
        path.close();
        canvas.drawPath(path, borderPaint);
    }

    /**
     * The body is the view inset by all four paddings. The centre point is recomputed before the
     * offset is added, so each resize starts from the centre and applies the current offset
     * exactly once.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.left = getPaddingLeft();
        rect.top = getPaddingTop();
        rect.right = w - getPaddingRight();
        rect.bottom = h - getPaddingBottom();

        switch (direction) {
            case LEFT:
                datumPoint.x = getPaddingLeft();
                datumPoint.y = h / 2;
                break;
            case TOP:
                datumPoint.x = w / 2;
                datumPoint.y = getPaddingTop();
                break;
            case RIGHT:
                datumPoint.x = w - getPaddingRight();
                datumPoint.y = h / 2;
                break;
            case BOTTOM:
                datumPoint.x = w / 2;
                datumPoint.y = h - getPaddingBottom();
                break;
        }
        if (offset != 0) {
            applyOffset();
        }
    }

    /**
     * The stored offset is negated and applied, which undoes the old shift, and then the new
     * offset is applied. For example, with y 60 and old offset 10: the negated -10 brings y to 50,
     * then a new offset of 25 makes it 75.
     */
    public void setTriangleOffset(int offset) {
        this.offset = -this.offset;
        applyOffset();
        this.offset = offset;
        applyOffset();
        invalidate();
    }

    private void applyOffset() {
        switch (direction) {
            case LEFT:
            case RIGHT:
                datumPoint.y += offset;
                break;
            case TOP:
            case BOTTOM:
                datumPoint.x += offset;
                break;
        }
    }

    private @interface Direction {
    }
}
