/*
 * Routes PdfRenderer to PdfiumCore under Robolectric. The constructor opens a PdfDocument from the
 * descriptor, and openPage builds a Page whose ShadowPage finds this shadow through the owning
 * renderer. Every page size query or render then goes to this one core and document. Closing the
 * renderer closes the document, while closing a page does nothing, so a page used after its
 * renderer closes reaches a closed document.
 */
package testing;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test helper: the platform's PDF renderer has no backend under Robolectric, so a test that needs
 * it renders through the pdfium replacement in stubs/ (PDFBox).
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /**
     * The PdfRenderer this shadow is attached to, passed to each new Page so the page shadow can
     * find its way back here.
     */
    @RealObject
    private PdfRenderer real;
    private PdfiumCore core;
    private PdfDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        core = new PdfiumCore(RuntimeEnvironment.getApplication());
        document = core.newDocument(input);
    }

    @Implementation
    protected int getPageCount() {
        return core.getPageCount(document);
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Robolectric routes this (PdfRenderer, int) constructor call to
        // ShadowPage.__constructor__; the index is not checked against the page count here.
        return Shadow.newInstance(PdfRenderer.Page.class, new Class<?>[] {PdfRenderer.class, int.class}, new Object[] {real, index});
    }

    @Implementation
    protected void close() {
        core.closeDocument(document);
    }

    /** One page of the shadowed renderer: its size in points and its pixels drawn into a bitmap. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private ShadowPdfRenderer renderer;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer owner, int index) {
            // Shadow.extract yields the ShadowPdfRenderer of owner, whose core and document this
            // page then shares.
            this.renderer = Shadow.extract(owner);
            this.index = index;
        }

        @Implementation
        protected int getWidth() {
            // Sizes are in PDF points, 72 per inch, as PdfRenderer.Page reports them; an A4 page
            // is about 595 by 842.
            return renderer.core.getPageWidthPoint(renderer.document, index);
        }

        @Implementation
        protected int getHeight() {
            return renderer.core.getPageHeightPoint(renderer.document, index);
        }

        @Implementation
        protected void render(Bitmap destination, Rect clip, Matrix transform, int mode) {
            // clip, transform and mode are ignored: the whole page is drawn to fill the
            // destination bitmap from its top-left corner.
            renderer.core.renderPageBitmap(renderer.document, destination, index, 0, 0, destination.getWidth(), destination.getHeight());
        }

        @Implementation
        protected void close() {
        }
    }
}
