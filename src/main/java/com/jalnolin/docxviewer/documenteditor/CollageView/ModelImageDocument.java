package com.jalnolin.docxviewer.documenteditor.CollageView;

import android.net.Uri;

/** One image of the collage: its uri, and a second value that the PDF maker leaves null. */
public class ModelImageDocument {
    private final Uri imageDocument;
    public final Object extra;

    public ModelImageDocument(Uri imageDocument, Object extra) {
        this.imageDocument = imageDocument;
        this.extra = extra;
    }

    public Uri getImageDocument() {
        return imageDocument;
    }
}
