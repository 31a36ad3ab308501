package com.jalnolin.docxviewer.documenteditor.CollageView;

/** Receives the gestures a {@link TwoPointerGestureTracker} follows. */
public interface GestureListener {
}
