package com.google.android.gms.internal.ads;

/**
 * The app's binding class for layouts of a root and four views, told apart by kind: the text
 * editor of an AI reply (2), the PDF viewer (3: b its options bar, i the PDF view, n the toolbar,
 * c the page counter), the document chooser (4) and an option row (5).
 */
public final class Sc {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object i;
    public final Object n;
    public final Object c;

    public Sc(Object a, Object b, Object i, Object n, Object c, int kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.i = i;
        this.n = n;
        this.c = c;
    }
}
