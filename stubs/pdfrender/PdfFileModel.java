// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package pdfrender;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

public class PdfFileModel {
    public int c;
    public int pageCount;

    public PdfFileModel(PdfiumCore core, PdfDocument document, Object fitPolicy, Size viewSize, boolean swipeVertical, int spacing, boolean autoSpacing, boolean fitEachPage) {
    }
}
