package com.jalnolin.docxviewer.documenteditor.CameraViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A crop page's picture. The first time it draws a picture it tells its listener the size the
 * picture is shown at and its own size, so that the crop outline can be laid over the picture.
 */
public class CropableImageView extends AppCompatImageView {

    public interface OnDrawListener {
        void onDrawn(int width, int height, int viewWidth, int viewHeight);
    }

    private OnDrawListener onDrawListener;

    public CropableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDrawListener(OnDrawListener onDrawListener) {
        this.onDrawListener = onDrawListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        OnDrawListener listener = onDrawListener;
        if (listener != null && drawable != null && drawable.getIntrinsicWidth() > 0) {
            onDrawListener = null;
            float[] values = new float[9];
            getImageMatrix().getValues(values);
            listener.onDrawn(Math.round(drawable.getIntrinsicWidth() * values[Matrix.MSCALE_X]),
                    Math.round(drawable.getIntrinsicHeight() * values[Matrix.MSCALE_Y]), getWidth(), getHeight());
        }
    }
}
