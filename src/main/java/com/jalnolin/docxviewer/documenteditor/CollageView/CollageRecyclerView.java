package com.jalnolin.docxviewer.documenteditor.CollageView;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The collage's page list: the pages stacked top to bottom. */
public final class CollageRecyclerView extends RecyclerView {
    public CollageRecyclerView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }
}
