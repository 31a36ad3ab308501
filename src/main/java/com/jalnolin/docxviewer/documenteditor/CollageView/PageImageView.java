package com.jalnolin.docxviewer.documenteditor.CollageView;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/** One image on a collage page. */
public final class PageImageView extends AppCompatImageView {
    public PageImageView(Context context) {
        super(context);
    }
}
