package tasks;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityExit;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import app.listeners.AiWritingCallback;

/**
 * Deferred steps of the app's screens, chosen by kind. Kind 1 moves the splash on once its wait
 * without an ad is over (the app's pending ad callback runs once). Kind 4 scrolls the AI chat to its
 * newest reply. Kind 5 ends the exit screen, and with it every screen of the app, once its pause is
 * over.
 */
public final class ClickAction implements Runnable {

    public final int kind;
    public final Object target;

    public ClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            MyApplication app = (MyApplication) target;
            if (app.adCallback != null) {
                app.adCallback.onComplete();
                app.adCallback = null;
            }
        }
        if (kind == 4) {
            ((NestedScrollView) ((AiWritingCallback) target).activity.binding.nestedScrollView).fullScroll(View.FOCUS_DOWN);
        }
        if (kind == 5) {
            ((ActivityExit) target).finishAffinity();
        }
    }
}
