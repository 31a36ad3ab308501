// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package pdfrender;

import android.content.Context;
import android.os.HandlerThread;
import android.view.View;

/**
 * Every method here throws UnsupportedOperationException, whereas the library's view returns its
 * page fit policy and its spacing in pixels.
 */
public class PDFView extends View {
    public int j0;
    public pdfcache.ExtensionHolder M;
    public PdfFileModel x;
    public pdfcache.PageCache i;
    public boolean S;
    public boolean e0;
    public boolean Q;
    public HandlerThread J;
    public PdfViewOwner K;
    public Animator r;
    public int R;

    public PDFView(Context context) {
        super(context);
    }

    public Object getPageFitPolicy() {
        throw new UnsupportedOperationException();
    }

    public int getSpacingPx() {
        throw new UnsupportedOperationException();
    }

    public void q() {
        throw new UnsupportedOperationException();
    }

    public void l(int page) {
        throw new UnsupportedOperationException();
    }

    public static class Animator {
        public boolean x;
    }
}
