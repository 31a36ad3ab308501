// Working replacement for the PDF writer library the collage saver uses (its file writer), on
// OpenPDF: the document is written to the stream.
package pdfwriter;

import com.lowagie.text.pdf.PdfWriter;

import java.io.OutputStream;

import pdf.PdfDocument2;

public final class PdfFileWriter {
    private PdfFileWriter() {
    }

    public static void write(PdfDocument2 document, OutputStream out) throws Exception {
        PdfWriter.getInstance(document.document, out);
    }
}
