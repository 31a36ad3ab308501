package com.jalnolin.docxviewer.documenteditor.Utility;

import app.documentlist.PdfListAdapter;

import z0.q_2;

/**
 * enabled is static, so it is shared by every instance.
 */
public final class ViewerState extends q_2 {
    public PdfListAdapter callback;
    public int selectedIndex;
    public int scrollOffset;
    public static boolean enabled = true;
}
