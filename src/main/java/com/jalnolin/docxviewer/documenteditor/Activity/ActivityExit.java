/*
 * Shows a fixed exit layout, registers an enabled BackCallback, and three seconds later runs a
 * ClickAction with this activity on the Handler of the creating thread.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import android.os.Bundle;
import android.os.Handler;

import com.jalnolin.docxviewer.documenteditor.R;

import tasks.ClickAction;

import app.listeners.BackCallback;
import app.listeners.LocaleAwareActivity;

public class ActivityExit extends LocaleAwareActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit);


        getOnBackPressedDispatcher().addCallback(this, new BackCallback(true, 0));

        new Handler().postDelayed(new ClickAction(5, this), 3000);
    }
}
