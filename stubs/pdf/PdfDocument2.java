// Working replacement for the PDF writer library the collage saver uses (its document), on
// OpenPDF: pages of A4, each holding the images added to it.
package pdf;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

public class PdfDocument2 {
    public final Rectangle pageSize = PageSize.A4;
    public final Document document = new Document(PageSize.A4, 0, 0, 0, 0);

    public void beginDocument() {
        document.open();
    }

    public void addImage(PdfImage image) throws DocumentException {
        image.image.scaleAbsolute(image.width, image.height);
        image.image.setAbsolutePosition(image.x, pageSize.getHeight() - image.y - image.height);
        image.image.setRotationDegrees(image.rotation);
        document.add(image.image);
    }

    public void endPage() {
        document.newPage();
    }

    public void close() {
        document.close();
    }
}
