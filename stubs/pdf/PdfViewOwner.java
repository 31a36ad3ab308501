// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package pdf;

import android.os.Looper;

public class PdfViewOwner extends pdfrender.PdfViewOwner {
    public PdfViewOwner(Looper looper) {
        super(looper);
    }
}
