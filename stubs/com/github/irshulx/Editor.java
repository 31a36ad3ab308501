// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package com.github.irshulx;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.internal.ads.Ql;

import editorcore.EditorControls;
import editorcore.EditorListener;

public class Editor extends EditorControls {
    public Ql b;

    public Editor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorListener getEditorListener() {
        throw new UnsupportedOperationException();
    }

    public int e() {
        throw new UnsupportedOperationException();
    }

    public void j(z2.a_2 style) {
        throw new UnsupportedOperationException();
    }

    public String getContentAsHTML() {
        throw new UnsupportedOperationException();
    }

    public void setEditorTextColor(String color) {
        throw new UnsupportedOperationException();
    }

    public void setEditorListener(EditorListener listener) {
        throw new UnsupportedOperationException();
    }

    public android.view.View getActiveView() {
        throw new UnsupportedOperationException();
    }

    public int getParentChildCount() {
        throw new UnsupportedOperationException();
    }
}
