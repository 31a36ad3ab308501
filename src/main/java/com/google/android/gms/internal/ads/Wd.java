package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.R;

/**
 * The app's binding class for layouts of a root and four views (b, c, i, n in layout order),
 * told apart by kind: the file name dialog (l), the exit thank-you screen (2) and an option row
 * (5), whose root is a.
 */
public final class Wd {
    public final int kind;
    public Object a;
    public Object b;
    public Object c;
    public Object i;
    public Object n;

    public Wd(int kind, Object b, Object c, Object i, Object n) {
        this.kind = kind;
        this.b = b;
        this.c = c;
        this.i = i;
        this.n = n;
    }

    public Wd(Object a, Object b, Object c, Object i, Object n, int kind) {
        this(kind, b, c, i, n);
        this.a = a;
    }

    /** The file name dialog: b its root, c the name field, i cancel, n confirm. */
    public static Wd l(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_file_name, null, false);
        return new Wd(0, root, root.findViewById(R.id.file_name_input), root.findViewById(R.id.file_name_cancel), root.findViewById(R.id.file_name_ok));
    }
}
