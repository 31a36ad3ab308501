// Working replacement for the PDF writer library the collage saver uses (its image), on OpenPDF:
// an image placed at x, y and fitted, keeping its ratio, into pageWidth by pageHeight.
package pdf;

import com.lowagie.text.Image;

public class PdfImage {
    public final Image image;
    public float x;
    public float y;
    public float pageWidth;
    public float pageHeight;
    public float width;
    public float height;
    public float rotation;

    private PdfImage(Image image) {
        this.image = image;
    }

    public static PdfImage fromBytes(byte[] bytes) throws Exception {
        return new PdfImage(Image.getInstance(bytes));
    }

    /** The fitted box at the given scale: elements 4 to 7 are its left, top, right and bottom. */
    public float[] getTransform(float scale) {
        float imageWidth = image.getPlainWidth();
        float imageHeight = image.getPlainHeight();
        float fit = scale;
        if (pageWidth > 0 && pageHeight > 0) {
            fit *= Math.min(pageWidth / imageWidth, pageHeight / imageHeight);
        } else if (pageWidth > 0) {
            fit *= pageWidth / imageWidth;
        } else if (pageHeight > 0) {
            fit *= pageHeight / imageHeight;
        }
        return new float[]{0, 0, 0, 0, x, y, x + imageWidth * fit, y + imageHeight * fit};
    }
}
