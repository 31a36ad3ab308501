// Working replacement for the image cropper's highlight (the crop frame over a picture): the frame
// in picture coordinates (displayRect), mapped through the picture's matrix to the view
// (cropRect), with its paints, handles and drag mode.
package crop;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class HighlightView {
    public final View hostView;
    public Matrix matrix = new Matrix();
    public Rect cropRect = new Rect();
    public RectF displayRect = new RectF();
    public RectF imageRect = new RectF();
    public boolean keepAspect;
    public float aspectRatio = 1;
    public int mode = 1;
    public boolean focused;
    public final Paint focusPaint = new Paint();
    public final Paint noFocusPaint = new Paint();
    public final Paint outlinePaint = new Paint();
    public Drawable horizontalHandle;
    public Drawable verticalHandle;

    public HighlightView(View hostView) {
        this.hostView = hostView;
    }

    /** The frame on the view: displayRect mapped through the matrix. */
    public Rect computeCropRect() {
        RectF mapped = new RectF(displayRect);
        matrix.mapRect(mapped);
        return new Rect(Math.round(mapped.left), Math.round(mapped.top), Math.round(mapped.right), Math.round(mapped.bottom));
    }

    public RectF getDisplayRect() {
        return displayRect;
    }

    public Rect getBounds() {
        return computeCropRect();
    }
}
