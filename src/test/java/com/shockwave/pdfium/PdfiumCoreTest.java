/*
 * Tests PdfiumCore against PDFs built on the fly with OpenPDF. One test checks page count, page
 * size in points and pixel colours on a plain file. The other opens an encrypted file with a wrong
 * and then the right password. Each PDF is written to a TemporaryFolder that is cleared after each
 * test.
 */
package com.shockwave.pdfium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;
import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The pdfium replacement renders real pages through PDFBox and refuses a wrong password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PdfiumCoreTest {
    /**
     * The rule creates a fresh folder for each test and deletes it afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Two 200×100 pt pages, the left half of the first one filled black. */
    File pdf(String password) throws Exception {
        File file = tmp.newFile();
        Document document = new Document(new Rectangle(200, 100));
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        // The same bytes serve as user and owner password, with printing allowed and 128-bit
        // encryption.
        if (password != null) {
            writer.setEncryption(password.getBytes(), password.getBytes(), PdfWriter.ALLOW_PRINTING,
                    PdfWriter.STANDARD_ENCRYPTION_128);
        }
        document.open();
        PdfContentByte canvas = writer.getDirectContent();
        // PDF space starts at the bottom left, so a 100 × 100 fill on a 200 × 100 page covers the
        // left half.
        canvas.rectangle(0, 0, 100, 100);
        canvas.fill();
        document.newPage();
        // A 1 × 1 stroked square keeps the second page from being empty.
        canvas.rectangle(0, 0, 1, 1);
        canvas.stroke();
        document.close();
        return file;
    }

    @Test
    public void rendersPagesOfAPdf() throws Exception {
        PdfiumCore core = new PdfiumCore(RuntimeEnvironment.getApplication());
        // A null password opens the unencrypted file.
        PdfDocument doc = core.newDocument(
                ParcelFileDescriptor.open(pdf(null), ParcelFileDescriptor.MODE_READ_ONLY), null);
        assertEquals(2, core.getPageCount(doc));
        assertEquals(200, core.getPageWidthPoint(doc, 0));
        assertEquals(100, core.getPageHeightPoint(doc, 0));

        // A 100 × 50 bitmap is half the page's 200 × 100 size.
        Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        // Renders page 0 at (0, 0) at 100 × 50. Bitmap x 20 maps to page x 40, inside the black
        // half; x 80 maps to page x 160, in the white half.
        core.renderPageBitmap(doc, bitmap, 0, 0, 0, 100, 50);
        assertEquals(Color.BLACK, bitmap.getPixel(20, 25));
        assertEquals(Color.WHITE, bitmap.getPixel(80, 25));
        core.closeDocument(doc);
    }

    @Test
    public void protectedPdfNeedsItsPassword() throws Exception {
        PdfiumCore core = new PdfiumCore(RuntimeEnvironment.getApplication());
        File file = pdf("secret");
        // Each open gets its own descriptor; the wrong password raises PdfPasswordException.
        PdfPasswordException refused = assertThrows(PdfPasswordException.class, () -> core.newDocument(
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), "wrong"));
        assertEquals("Password required or incorrect password", refused.getMessage());
        // With the right password the same file opens and shows both pages.
        PdfDocument doc = core.newDocument(
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), "secret");
        assertEquals(2, core.getPageCount(doc));
    }
}
