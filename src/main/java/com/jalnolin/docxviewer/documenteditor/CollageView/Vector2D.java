package com.jalnolin.docxviewer.documenteditor.CollageView;

import android.graphics.PointF;

/** A two-dimensional vector, such as the offset between two pointers. */
public final class Vector2D extends PointF {
}
