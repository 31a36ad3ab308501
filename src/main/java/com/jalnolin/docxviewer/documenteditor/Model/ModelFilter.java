/*
 * Pairs a display name with an imagefilter.FilterType and a pro flag, plus an optional preview
 * Bitmap. Its type is the same kind of value that Filters.getFilteredImage takes, and
 * Filters.getFilterList builds these entries.
 */
package com.jalnolin.docxviewer.documenteditor.Model;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

@Keep
public class ModelFilter {
    private String filterName;
    private boolean isProFilter;
    private imagefilter.FilterType typeFilter;
    private Bitmap bitmap;

    /**
     * The two-argument form leaves isProFilter at the Java default, false.
     */
    public ModelFilter(String filterName, imagefilter.FilterType type) {
        this.filterName = filterName;
        this.typeFilter = type;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getFilterName() {
        return filterName;
    }

    public imagefilter.FilterType getTypeFilter() {
        return typeFilter;
    }

    public boolean isProFilter() {
        return isProFilter;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setProFilter(boolean proFilter) {
        isProFilter = proFilter;
    }

    public void setTypeFilter(imagefilter.FilterType typeFilter) {
        this.typeFilter = typeFilter;
    }

    /**
     * The three-argument form sets the flag; Filters.getFilterList passes true for its pro
     * entries.
     */
    public ModelFilter(String filterName, imagefilter.FilterType type, boolean proFilter) {
        this.filterName = filterName;
        this.isProFilter = proFilter;
        this.typeFilter = type;
    }
}
