/*
 * Measures the preview surface with the frame layout's fitRatio, so the surface and its frame take
 * the same fitted size within the offered space.
 */
package com.jalnolin.docxviewer.documenteditor.CameraViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** The camera preview surface, measured to the ratio ratioWidth : ratioHeight once both are set. */
public class AutoResizableTextureView extends TextureView {
    public int ratioWidth;
    public int ratioHeight;

    public AutoResizableTextureView(Context context) {
        super(context);
    }

    public AutoResizableTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The fitted size set below replaces whatever super measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int[] size = AutoResizableFrameLayout.fitRatio(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec), ratioWidth, ratioHeight);
        setMeasuredDimension(size[0], size[1]);
    }
}
