package com.jalnolin.docxviewer.documenteditor.Model;

import androidx.annotation.Keep;

/** One tool on the home and tools grids: its option number, icon and title. */
@Keep
public class OptionItem {
    public final int position;
    public final int iconRes;
    public final String title;

    public OptionItem(int position, int iconRes, String title) {
        this.position = position;
        this.iconRes = iconRes;
        this.title = title;
    }
}
