// Working replacement for the pdfium Android binding (com.shockwave.pdfium.PdfiumCore), whose
// native library cannot load on the JVM: documents are opened and pages measured and rendered
// with Apache PDFBox, and the pixels copied into the Android Bitmap. Only the members the app calls.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PdfiumCore {
    private final int densityDpi;

    public PdfiumCore(Context context) {
        this.densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return newDocument(fd, null);
    }

    /** Opens the PDF behind the descriptor; a missing or wrong password throws PdfPasswordException. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
            return new PdfDocument(PDDocument.load(in, password == null ? "" : password));
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException("Password required or incorrect password");
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    /** Pages need no opening with PDFBox; returns the page index as its handle. */
    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    private PDRectangle box(PdfDocument doc, int pageIndex) {
        PDRectangle box = doc.document.getPage(pageIndex).getCropBox();
        int rotation = doc.document.getPage(pageIndex).getRotation();
        return rotation % 180 == 0 ? box : new PDRectangle(box.getHeight(), box.getWidth());
    }

    /** Width in points (1/72 inch). */
    public int getPageWidthPoint(PdfDocument doc, int pageIndex) {
        return Math.round(box(doc, pageIndex).getWidth());
    }

    public int getPageHeightPoint(PdfDocument doc, int pageIndex) {
        return Math.round(box(doc, pageIndex).getHeight());
    }

    /** Width in pixels at the screen's density. */
    public int getPageWidth(PdfDocument doc, int pageIndex) {
        return Math.round(box(doc, pageIndex).getWidth() * densityDpi / 72f);
    }

    public int getPageHeight(PdfDocument doc, int pageIndex) {
        return Math.round(box(doc, pageIndex).getHeight() * densityDpi / 72f);
    }

    /** Draws the page scaled to drawSizeX × drawSizeY at (startX, startY) of the bitmap. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
            int drawSizeX, int drawSizeY) {
        PDRectangle box = box(doc, pageIndex);
        BufferedImage image = new BufferedImage(drawSizeX, drawSizeY, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        try {
            BufferedImage page = new PDFRenderer(doc.document).renderImage(pageIndex,
                    Math.max(drawSizeX / box.getWidth(), drawSizeY / box.getHeight()));
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(page, 0, 0, drawSizeX, drawSizeY, null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            g.dispose();
        }
        int width = Math.min(drawSizeX, bitmap.getWidth() - startX);
        int height = Math.min(drawSizeY, bitmap.getHeight() - startY);
        if (width <= 0 || height <= 0) {
            return;
        }
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        bitmap.setPixels(pixels, 0, width, startX, startY, width, height);
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
        } catch (IOException ignored) {
            // the document was only read
        }
    }
}
