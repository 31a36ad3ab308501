/*
 * Builds test PDFs with PDFBox. write adds the requested number of A4 pages, each showing "Page n"
 * in 36-point bold Helvetica. It encrypts the document when a password is given, saves it to file
 * and returns that same file. A page count of 0 or less saves a document with no pages.
 */
package testing;

import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

/** Test helper: writes PDFs of A4 pages, each with its number printed, optionally password-protected. */
public final class TestPdfs {
    private TestPdfs() {
    }

    public static File write(File file, int pages, String password) throws Exception {
        try (PDDocument document = new PDDocument()) {
            for (int i = 1; i <= pages; i++) {
                PDPage page = new PDPage(PDRectangle.A4);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA_BOLD, 36);
                    // 72 points is one inch from the left edge; 700 up from the bottom puts the
                    // text near the top of the 842-point-high page.
                    content.newLineAtOffset(72, 700);
                    content.showText("Page " + i);
                    content.endText();
                }
            }
            if (password != null) {
                // The same password serves as owner and user password, so opening the file
                // requires it; AccessPermission() with no arguments grants every permission once
                // the file is open.
                StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                document.protect(policy);
            }
            // protect only records the policy; encryption is applied when save writes the file.
            document.save(file);
        }
        return file;
    }
}
