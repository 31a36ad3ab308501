package tasks;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityExit;

/**
 * Deferred steps of the app's screens, chosen by kind. Kind 5 ends the exit screen, and with it
 * every screen of the app, once its pause is over.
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
        if (kind == 5) {
            ((ActivityExit) target).finishAffinity();
        }
    }
}
