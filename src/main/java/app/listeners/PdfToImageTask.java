/*
 * Converts one page of a PDF to an image on a background thread behind a blocking progress dialog.
 * The dialog is built in the constructor, shown in onPreExecute and dismissed in onPostExecute.
 * The work calls renderPage on the activity and reports success or failure with a toast posted to
 * the main thread. Afterwards, if the activity holds any saved paths, the result panel shows their
 * count.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFToImage;
import com.jalnolin.docxviewer.documenteditor.R;

import base.HostActivity;

import java.util.ArrayList;

public final class PdfToImageTask extends AsyncTask {
    public final ActivityPDFToImage activity;
    public final HostActivity context;
    /**
     * Page number passed to renderPage.
     */
    public final int index;
    public final Dialog progressDialog;

    public PdfToImageTask(ActivityPDFToImage activityPDFToImage, HostActivity hostActivity, int i) {
        this.activity = activityPDFToImage;
        this.context = hostActivity;
        this.index = i;
        Dialog dialog = new Dialog(hostActivity);
        this.progressDialog = dialog;
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setContentView(R.layout.dialog_progress);
        if (dialog.getWindow() != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and gravity 17 centres the
            // dialog.
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setGravity(17);
        }
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.dp_tv_progress)).setText(activityPDFToImage.getString(R.string.text_converting_pdf_to_images));
        // The percent label is hidden and the bar is indeterminate, since the task reports no
        // progress.
        dialog.findViewById(R.id.dp_tv_percent).setVisibility(View.GONE);
        ((ProgressBar) dialog.findViewById(R.id.dp_pb_progress)).setIndeterminate(true);
    }

    @Override
    public final Object doInBackground(Object[] parameters) {
        Void[] voids = (Void[]) parameters;
        ActivityPDFToImage activity = this.activity;

        try {
            // Runs off the main thread, so toasts go through runOnUiThread; any exception gives
            // the failure toast instead of ending the task.
            activity.renderPage(index);
            activity.runOnUiThread(new ToastRunnable(this, 0));
        } catch (Exception e) {
            activity.runOnUiThread(new ToastRunnable(this, 1));
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Void voidR = (Void) obj;
        super.onPostExecute(voidR);
        Dialog dialog = progressDialog;
        ActivityPDFToImage activity = this.activity;
        // Dismissal errors, such as a window that is already gone, are ignored.
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {}
        }

        ArrayList paths = activity.savedPaths;
        // The panel stays hidden when the list is null or empty; with 3 paths the result text is
        // formatted with 3.
        if (paths != null && !paths.isEmpty()) {
            ((LinearLayout) activity.binding.resultLayout).setVisibility(View.VISIBLE);
            ((TextView) activity.binding.actionView).setText(String.format(activity.getString(R.string.result_saved_pages), activity.savedPaths.size()));
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        Dialog dialog = progressDialog;
        if (dialog != null) {
            Activity activity = this.activity;
            // The dialog is not shown once the activity is finishing or destroyed, but the task
            // still runs.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                dialog.show();
            }
        }
    }
}
