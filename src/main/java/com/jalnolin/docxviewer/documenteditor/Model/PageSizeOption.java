/*
 * Immutable, Serializable page size choice made of an int id, a title, a description and a ratio
 * string, all set once by the constructor.
 */
package com.jalnolin.docxviewer.documenteditor.Model;

import java.io.Serializable;

public final class PageSizeOption implements Serializable {
    public final int id;
    public final String title;
    public final String description;
    public final String ratio;

    public PageSizeOption(int id, String title, String description, String ratio) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.ratio = ratio;
    }
}
