package com.google.android.gms.internal.ads;

/**
 * The app's binding class for layouts of a root and four views, told apart by kind: the text
 * editor of an AI reply (2), the PDF viewer (3: b its options bar, i the PDF view, n the toolbar,
 * c the page counter), the document chooser (4) and an option row (5). Kind 7 is the transport
 * metrics builder that TaskDispatcher fills (b the window, i the log sources, n the storage, c the
 * app namespace).
 */
public final class Sc {
    public final int kind;
    public final Object a;
    public Object b;
    public Object i;
    public Object n;
    public Object c;

    public Sc(int kind, boolean flag) {
        this(null, null, null, null, null, kind);
    }

    public Sc(Object a, Object b, Object i, Object n, Object c, int kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.i = i;
        this.n = n;
        this.c = c;
    }
}
