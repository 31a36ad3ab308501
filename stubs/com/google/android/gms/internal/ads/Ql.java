// Working replacement for the rich-text editor library's state holder (merged under this name):
// f is the view that holds the editor's blocks.
package com.google.android.gms.internal.ads;

public class Ql {
    public Object f;
}
