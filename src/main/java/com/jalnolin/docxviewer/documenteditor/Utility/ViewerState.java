package com.jalnolin.docxviewer.documenteditor.Utility;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.documentlist.PdfListAdapter;


/**
 * enabled is static, so it is shared by every instance.
 */
public final class ViewerState extends ItemTouchHelper.Callback {
    public PdfListAdapter callback;
    public int selectedIndex;
    public int scrollOffset;
    public static boolean enabled = true;
}
