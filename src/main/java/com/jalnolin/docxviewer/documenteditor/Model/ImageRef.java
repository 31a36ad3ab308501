/*
 * Mutable holder of an image's Uri with its width and height.
 */
package com.jalnolin.docxviewer.documenteditor.Model;

import android.net.Uri;

public final class ImageRef {
    public Uri uri;
    public int width;
    public int height;
}
