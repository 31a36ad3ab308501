package dialog;

import android.view.View;

import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Network.DialogActivity;

/**
 * The no-connection dialog's buttons. Mode 0 (cancel) closes the dialog; mode 1 (try again)
 * closes it only once the network is back, and otherwise leaves it up.
 */
public final class DialogButtonListener implements View.OnClickListener {

    public final DialogActivity activity;
    public final int mode;

    public DialogButtonListener(DialogActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0 || Boolean.TRUE.equals(MyApplication.isNetworkAvailable(activity))) {
            activity.finish();
        }
    }
}
