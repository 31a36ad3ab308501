/*
 * Immutable description of a PDF page size: a title, a description, a com.lowagie Rectangle and a
 * premium flag. All four are final and are set only through the four-argument constructor.
 */
package com.jalnolin.docxviewer.documenteditor.Model;

import androidx.annotation.Keep;

import com.lowagie.text.Rectangle;

@Keep
public class ModelPdfPageSize {

    private final String title;
    private final String desc;
    private final Rectangle size;
    private final boolean isPremium;

    public ModelPdfPageSize(String title, String desc, Rectangle pageSize) {
        // Delegates with premium set to false.
        this(title, desc, pageSize, false);
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Width then height joined by a colon as text, not reduced. For example, A4 (595 by 842
     * points) gives 595.0:842.0.
     */
    public String getDimenRatio() {
        return this.size.getWidth() + ":" + this.size.getHeight();
    }

    public Rectangle getSize() {
        return this.size;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * A rotation other than 0 or 180, such as 90 or 270, appends " horizontal" to the title; 0 and
     * 180 append " vertical".
     */
    public String getTitleWithOrientation() {
        if (this.size.getRotation() != 0 && this.size.getRotation() != 180) {
            return this.title + " horizontal";
        }
        return this.title + " vertical";
    }

    public boolean isPremium() {
        return this.isPremium;
    }

    public ModelPdfPageSize(String title, String desc, Rectangle pageSize, boolean isPremium) {
        this.title = title;
        this.desc = desc;
        this.size = pageSize;
        this.isPremium = isPremium;
    }
}
