package tasks;

import android.util.Log;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.wxiwei.office.system.IOpenFileListener;

/**
 * Completion handlers the app hands to libraries, chosen by kind. Kind 26 receives the messaging
 * token fetched at startup; a failed fetch is only logged, so startup goes on without a token.
 * Kind 28 hears the page changes of a PDF preview reloaded with its password, which it does not
 * show. Kind 29 is the Office reader's open-file listener.
 */
public final class ErrorHandler implements OnCompleteListener, OnPageChangeListener, IOpenFileListener {

    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d("MyApplication", "messaging token: " + task.getResult());
        } else {
            Log.w("MyApplication", "messaging token not fetched", task.getException());
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }
}
