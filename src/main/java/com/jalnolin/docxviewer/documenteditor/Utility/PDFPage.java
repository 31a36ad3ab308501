package com.jalnolin.docxviewer.documenteditor.Utility;

import B5.F0_2;
import B5.H0;
import B5.V0_2;
import B5.Z_2;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import v5.z_2;

/**
 * One page of a PDFDocument plus a user rotation in degrees. Full and thumbnail renders share one
 * cached bitmap, so whichever is made first is returned by both getters.
 */
@Keep
public class PDFPage {
    int rotation = 0;
    Bitmap bitmap;
    PDFDocument document;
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
            if (bitmap == null) {
                bitmap = document.showPageThumb(index);
            }
            return bitmap;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * pageNum goes to the reader as given. isPortrait passes index + 1.
     */
    public z_2 getPageSizeWithRotation(int pageNum) {
        Z_2 mediaBox = document.getPdfReader().h.h(pageNum).r(F0_2.G2);
        // The box corners may be stored in any order.
        float leftX = (float) ((H0) V0_2.g(mediaBox.s(0))).c;
        float bottomY = (float) ((H0) V0_2.g(mediaBox.s(1))).c;
        float rightX = (float) ((H0) V0_2.g(mediaBox.s(2))).c;
        float topY = (float) ((H0) V0_2.g(mediaBox.s(3))).c;
        z_2 rect = new z_2(Math.min(leftX, rightX), Math.min(bottomY, topY), Math.max(leftX, rightX), Math.max(bottomY, topY));
        H0 rotation = document.getPdfReader().h.h(pageNum).t(F0_2.z3);
        int finalRotation = 0;
        if (rotation != null) {
            // Brought into 0..359, so -90 becomes 270.
            finalRotation = (int) rotation.c % 360;
            if (finalRotation < 0) {
                finalRotation += 360;
            }
        }
        // The user rotation is added and the sum is corrected by at most one 360 step. For
        // example, 270 + 180 = 450 becomes 90, and exactly 360 is kept.
        int finalRotation1 = finalRotation + this.rotation;
        if (finalRotation1 < 0) {
            finalRotation1 = finalRotation1 + 360;
        } else if (finalRotation1 > 360) {
            finalRotation1 = finalRotation1 - 360;
        }
        // k is applied once per 90 degrees, so 360 applies it four times.
        for (int i = 0; i < finalRotation1; i += 90) {
            rect = rect.k();
        }
        return rect;
    }

    public int getRotation() {
        return rotation;
    }

    public Boolean isPortrait(){
        z_2 size = getPageSizeWithRotation(index + 1);
        if (size.b() >= size.e()) {
            return true;
        }
        return false;
    }

    /**
     * This adds to the current rotation instead of replacing it. Four calls with 90 give 90, 180,
     * 270, then 360.
     */
    public void setRotation(int rotation) {
        this.rotation = this.rotation + rotation;
        if (this.rotation < 0) {
            this.rotation = this.rotation + 360;
        } else if (this.rotation > 360) {
            this.rotation = this.rotation - 360;
        }
    }
}
