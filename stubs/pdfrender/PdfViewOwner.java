// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package pdfrender;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

public class PdfViewOwner extends Handler {
    public RectF pageBounds;
    public Rect roundedBounds;
    public Matrix renderMatrix;
    public PDFView pdfView;
    public boolean running;

    public PdfViewOwner(Looper looper) {
        super(looper);
    }
}
