// Working replacement for the image cropper's zoomable image view: the picture is drawn through
// its base matrix and a display matrix (drawMatrix) that pans and zooms up to maxZoom.
package crop;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class ImageViewBase extends AppCompatImageView {
    public final Matrix drawMatrix = new Matrix();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public float maxZoom = 4;
    public Object changeListener;
    private final Matrix displayMatrix = new Matrix();
    private final float[] values = new float[9];

    public ImageViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public abstract void translateContent(float dx, float dy);

    public abstract void zoomBy(float scale, float x, float y);

    public void setOnChangeListener(Object listener) {
        this.changeListener = listener;
    }

    public float getScale() {
        drawMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public Matrix getImageViewMatrix() {
        displayMatrix.set(drawMatrix);
        return displayMatrix;
    }

    /** Keeps the picture on the view: centred when smaller than the view, else without gaps. */
    public void centerImage() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        float dx = shift(rect.left, rect.right, getWidth());
        float dy = shift(rect.top, rect.bottom, getHeight());
        if (dx != 0 || dy != 0) {
            drawMatrix.postTranslate(dx, dy);
            setImageMatrix(getImageViewMatrix());
        }
    }

    private static float shift(float start, float end, int size) {
        float length = end - start;
        if (length < size) {
            return (size - length) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
