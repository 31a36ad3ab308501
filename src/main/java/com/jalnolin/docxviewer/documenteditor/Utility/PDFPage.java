/*
 * Holds one page of a PDFDocument by zero-based index, plus extra rotation in degrees added by the
 * user. Bitmaps come from the document's renderer; the full bitmap is cached and the thumbnail is
 * not. Orientation combines the page's media box and /Rotate entry, read through the document's
 * PdfReader, with the added rotation.
 */
package com.jalnolin.docxviewer.documenteditor.Utility;

import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfReader;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.lowagie.text.Rectangle;

@Keep
public class PDFPage {
    /**
     * Degrees added through setRotation, on top of the page's own /Rotate value.
     */
    int rotation = 0;
    Bitmap bitmap;
    PDFDocument document;
    /**
     * Zero-based, as showPage takes it; isPortrait adds 1 for the one-based PdfReader page number.
     */
    int index;
    public int getIndex() {
        return index;
    }

    public PDFPage(int index, PDFDocument document) {
        this.document = document;
        this.index = index;
    }

    public Bitmap getBitmap() {
        try {
            // The full render is cached after the first success, and a null result is tried again
            // on the next call.
            if (bitmap == null) {
                bitmap = document.showPage(index);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }

    public Bitmap getBitmapThumb() {
        try {
            // Returns the cached full bitmap when there is one; otherwise the thumbnail is
            // rendered fresh on each call and never stored.
            return bitmap != null ? bitmap : document.showPageThumb(index);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * pageNum is one-based for PdfReader. Fails if getPdfReader returned null or the page has no
     * MEDIABOX array.
     */
    public Rectangle getPageSizeWithRotation(int pageNum) {
        PdfArray mediaBox = document.getPdfReader().getPageN(pageNum).getAsArray(PdfName.MEDIABOX);
        // The box corners may be stored in any order.
        float leftX = ((PdfNumber) PdfReader.getPdfObject(mediaBox.getPdfObject(0))).floatValue();
        float bottomY = ((PdfNumber) PdfReader.getPdfObject(mediaBox.getPdfObject(1))).floatValue();
        float rightX = ((PdfNumber) PdfReader.getPdfObject(mediaBox.getPdfObject(2))).floatValue();
        float topY = ((PdfNumber) PdfReader.getPdfObject(mediaBox.getPdfObject(3))).floatValue();
        // Using min and max gives a normal rectangle even when the corners are stored
        // right-to-left or top-to-bottom.
        Rectangle rect = new Rectangle(Math.min(leftX, rightX), Math.min(bottomY, topY), Math.max(leftX, rightX), Math.max(bottomY, topY));
        PdfNumber rotation = document.getPdfReader().getPageN(pageNum).getAsNumber(PdfName.ROTATE);
        int finalRotation = 0;
        if (rotation != null) {
            // Brings the stored value into 0 to 359, for example -90 becomes 270.
            finalRotation = rotation.intValue() % 360;
            if (finalRotation < 0) {
                finalRotation += 360;
            }
        }
        // Adds the user rotation, for example a /Rotate of 90 plus 90 gives 180.
        int finalRotation1 = finalRotation + this.rotation;
        if (finalRotation1 < 0) {
            finalRotation1 = finalRotation1 + 360;
        } else if (finalRotation1 > 360) {
            finalRotation1 = finalRotation1 - 360;
        }
        // Each step of 90 swaps width and height. A total of 270 rotates three times and ends in
        // landscape for a portrait box; 180 or 360 keeps the original shape.
        for (int i = 0; i < finalRotation1; i += 90) {
            rect = rect.rotate();
        }
        return rect;
    }

    public int getRotation() {
        return rotation;
    }

    public Boolean isPortrait(){
        Rectangle size = getPageSizeWithRotation(index + 1);
        // A square page counts as portrait.
        if (size.getHeight() >= size.getWidth()) {
            return true;
        }
        return false;
    }

    public void setRotation(int rotation) {
        // Adds the value given, then corrects the range once: 270 + 180 = 450 becomes 90, and -90
        // becomes 270. A total of exactly 360 is kept.
        this.rotation = this.rotation + rotation;
        if (this.rotation < 0) {
            this.rotation = this.rotation + 360;
        } else if (this.rotation > 360) {
            this.rotation = this.rotation - 360;
        }
    }
}
