package app.decode;

import com.google.zxing.Result;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera;

import app.dispatch2.TaskDispatcher;

/**
 * The camera screen's QR scanner callback (kind 29): each decoded code is shown in the result
 * dialog on the screen's thread.
 */
public final class DecodeCallback implements com.budiyev.android.codescanner.DecodeCallback {
    public final int kind;
    public final ActivityCamera activity;

    public DecodeCallback(int kind, ActivityCamera activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onDecoded(Result result) {
        activity.runOnUiThread(new TaskDispatcher(21, result, this));
    }
}
