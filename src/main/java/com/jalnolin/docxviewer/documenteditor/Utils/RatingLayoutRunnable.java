/*
 * Calls requestLayout on the given RatingBar when run. Every action value, including unknown ones,
 * takes the same path, so the action does not change the result.
 */
package com.jalnolin.docxviewer.documenteditor.Utils;

import android.widget.RatingBar;

public final class RatingLayoutRunnable implements Runnable {
    public final int action;
    public final RatingBar ratingBar;

    public RatingLayoutRunnable(RatingBar ratingBar2, int selectedId) {
        this.action = selectedId;
        this.ratingBar = ratingBar2;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.ratingBar.requestLayout();
                return;
            case 1:
                this.ratingBar.requestLayout();
                return;
            default:
                this.ratingBar.requestLayout();
                return;
        }
    }
}
