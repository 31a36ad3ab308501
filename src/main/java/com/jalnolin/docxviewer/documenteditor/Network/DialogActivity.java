/*
 * Shows a full-window dialog layout whose cancel and retry views each get a DialogButtonListener,
 * told apart by codes 0 and 1. Creation publishes the activity in the static instance field.
 */
package com.jalnolin.docxviewer.documenteditor.Network;

import android.os.Bundle;

import com.jalnolin.docxviewer.documenteditor.R;

import androidx.appcompat.app.AppCompatActivity;

import dialog.DialogButtonListener;

public class DialogActivity extends AppCompatActivity {
    public static DialogActivity instance;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_fragement);
        // -1 is MATCH_PARENT for both width and height. Outside touches do not close the activity
        // (next lines), and neither does back.
        getWindow().setLayout(-1, -1);
        getWindow().setBackgroundDrawable(null);
        setFinishOnTouchOutside(false);
        instance = this;
        findViewById(R.id.ll_cancel).setOnClickListener(new DialogButtonListener(this, 0));
        findViewById(R.id.ll_tryAgain).setOnClickListener(new DialogButtonListener(this, 1));
    }

    /**
     * Left empty, so the back key does nothing and only the dialog's buttons can end it.
     */
    @Override
    public final void onBackPressed() {
    }
}
