package com.jalnolin.docxviewer.documenteditor.Utils;

import android.view.View;

/**
 * Forwards every click to onBackPressed on the object given at construction.
 */
public final class BackClickListener implements View.OnClickListener {
    public final i.j activity;

    public BackClickListener(i.j activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
