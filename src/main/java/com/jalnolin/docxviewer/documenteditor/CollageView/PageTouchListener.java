/*
 * Moves a collage image by the finger's travel between events. Raw screen coordinates keep the
 * view's own movement out of the deltas.
 */
package com.jalnolin.docxviewer.documenteditor.CollageView;

import android.view.MotionEvent;
import android.view.View;

/** Lets the user drag an image on a collage page with one finger. */
public final class PageTouchListener implements View.OnTouchListener {
    public float lastX;
    public float lastY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
            view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
        }
        // Stored on every event, so a drag's first move counts from its down point.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
