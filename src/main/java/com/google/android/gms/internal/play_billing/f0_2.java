package com.google.android.gms.internal.play_billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;

/**
 * The app's small view and text helpers (the build moved them into this package): inflating a
 * row layout, reading an EditText, testing a document's file name ending.
 */
public final class f0_2 {

    private f0_2() {
    }

    /** Inflates the layout with the context of the given view. */
    public static View c(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** The EditText's current text. */
    public static String g(EditText editText) {
        return editText.getText().toString();
    }

    /** Whether the document's file name ends with the given extension, e.g. ".pdf". */
    public static boolean t(ModelDocument document, String extension) {
        return document.getName().endsWith(extension);
    }
}
