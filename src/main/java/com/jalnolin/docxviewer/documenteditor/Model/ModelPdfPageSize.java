package com.jalnolin.docxviewer.documenteditor.Model;

import androidx.annotation.Keep;

import pdfpage.PageSize;

@Keep
public class ModelPdfPageSize {

    private final String title;
    private final String desc;
    private final PageSize size;
    private final boolean isPremium;

    /**
     * Defaults isPremium to false.
     */
    public ModelPdfPageSize(String title, String desc, PageSize pageSize) {
        this(title, desc, pageSize, false);
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Width then height joined by a colon as text, not reduced. For example, width 3 and height 4
     * give 3:4.
     */
    public String getDimenRatio() {
        return this.size.width + ":" + this.size.height;
    }

    public PageSize getSize() {
        return this.size;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Any rotation other than exactly 0 or 180, such as 90, 270 or a negative value, is treated as
     * horizontal.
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

    public ModelPdfPageSize(String title, String desc, PageSize pageSize, boolean isPremium) {
        this.title = title;
        this.desc = desc;
        this.size = pageSize;
        this.isPremium = isPremium;
    }
}
