/*
 * Sizes the camera preview's frame and draws a grid over it. Callers set ratioWidth and
 * ratioHeight. On each measure, fitRatio (which the texture view also uses) fits the offered size
 * to that ratio. After the children draw, dispatchDraw adds lines at the thirds while setShowGrid
 * has the grid on.
 */
package com.jalnolin.docxviewer.documenteditor.CameraViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame around the camera preview: measured to ratioWidth : ratioHeight once both are set, and
 * drawing the rule-of-thirds grid over its children while the grid is on.
 */
public class AutoResizableFrameLayout extends FrameLayout {
    public int ratioWidth;
    public int ratioHeight;
    private boolean showGrid;
    private final Paint gridPaint = new Paint();

    public AutoResizableFrameLayout(Context context) {
        this(context, null);
    }

    public AutoResizableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setColor(Color.argb(160, 255, 255, 255));
        gridPaint.setStrokeWidth(2f);
        setWillNotDraw(false);
    }

    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
        invalidate();
    }

    /** The largest width and height inside the given ones that keep the ratio; unchanged without one. */
    static int[] fitRatio(int width, int height, int ratioWidth, int ratioHeight) {
        // Without a ratio, or with a zero side (as an unspecified spec gives), the offered size
        // passes through unchanged.
        if (ratioWidth <= 0 || ratioHeight <= 0 || width == 0 || height == 0) {
            return new int[] {width, height};
        }
        // The width limits the result when the full height would need more width than is offered.
        // For 1080 x 1920 at 3:4, 1920*3/4 = 1440 > 1080, so the result is 1080 x 1440. For 1080 x
        // 1200 it is 900 x 1200. Integer division rounds down.
        if (width < height * ratioWidth / ratioHeight) {
            return new int[] {width, width * ratioHeight / ratioWidth};
        }
        return new int[] {height * ratioWidth / ratioHeight, height};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = fitRatio(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec),
                ratioWidth, ratioHeight);
        // Exact specs make FrameLayout take the fitted size and measure its children against it.
        super.onMeasure(MeasureSpec.makeMeasureSpec(size[0], MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size[1], MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showGrid) {
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(getWidth() * i / 3f, 0, getWidth() * i / 3f, getHeight(), gridPaint);
                canvas.drawLine(0, getHeight() * i / 3f, getWidth(), getHeight() * i / 3f, gridPaint);
            }
        }
    }
}
