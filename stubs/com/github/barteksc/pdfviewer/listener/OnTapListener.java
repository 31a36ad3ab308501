// Working replacement for the PDF view of com.github.barteksc (android-pdf-viewer), whose renderer
// needs native pdfium: pages are opened and drawn through the pdfium replacement (PDFBox).
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
