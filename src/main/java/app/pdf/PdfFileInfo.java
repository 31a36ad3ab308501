/*
 * Loads the PDF with PDFBox just to read whether it is encrypted, closing it at once; load
 * failures other than a wrong password propagate as IOException.
 */
package app.pdf;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;
import java.io.IOException;

/** Whether a PDF file is password-protected; an unreadable file throws. */
public final class PdfFileInfo {
    public final boolean encrypted;

    public PdfFileInfo(String path) throws IOException {
        boolean locked;
        try (PDDocument document = PDDocument.load(new File(path))) {
            locked = document.isEncrypted();
        } catch (InvalidPasswordException e) {
            // A file that won't open without a password counts as locked.
            locked = true;
        }
        this.encrypted = locked;
    }
}
