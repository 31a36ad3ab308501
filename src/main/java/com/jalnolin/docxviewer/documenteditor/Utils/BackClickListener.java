/*
 * Click listener that sends any click on its view to the held HostActivity's onBackPressed, so
 * that view acts as a back button.
 */
package com.jalnolin.docxviewer.documenteditor.Utils;

import android.view.View;

import base.HostActivity;

public final class BackClickListener implements View.OnClickListener {
    public final HostActivity activity;

    public BackClickListener(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
