/*
 * Reacts to clicks on a page entry of a MultiTypeItemAdapter, reaching the ActivityPDFToImage
 * through the adapter's MultiCallback target. Mode 0 opens a full-width preview dialog of the page
 * image at the stored position. Mode 1 removes that page and closes the activity once none remain.
 * Any other mode starts a PdfToImageTask for the position. A null callback turns every mode into a
 * no-op.
 */
package app.documentlist;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFToImage;
import com.jalnolin.docxviewer.documenteditor.Model.ImageRef;
import com.jalnolin.docxviewer.documenteditor.R;

import app.listeners.MultiCallback;
import app.listeners.PdfToImageTask;

import java.util.ArrayList;

public final class PageActionListener implements View.OnClickListener {
    public final MultiTypeItemAdapter owner;
    public final int position;
    /**
     * 0 previews, 1 removes, and any other value converts the page.
     */
    public final int mode;

    public PageActionListener(MultiTypeItemAdapter owner, int index, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = index;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {

            case 0: {
                MultiCallback callback = (MultiCallback) this.owner.callback;
                if (callback != null) {
                    ActivityPDFToImage activity = (ActivityPDFToImage) callback.target;

                    Dialog dialog = new Dialog(activity);
                    if (dialog.getWindow() != null) {
                        // Feature 1 is Window.FEATURE_NO_TITLE, which the platform requires to be
                        // requested before setContentView.
                        dialog.getWindow().requestFeature(1);
                    }
                    dialog.setContentView(R.layout.dialog_image);
                    ((ImageView) dialog.findViewById(R.id.photo)).setImageURI(((ImageRef) activity.items.get(this.position)).uri);
                    if (dialog.getWindow() != null) {
                        // -1 by -2 means MATCH_PARENT width and WRAP_CONTENT height, applied after
                        // the content is set.
                        dialog.getWindow().setLayout(-1, -2);
                    }
                    dialog.setCanceledOnTouchOutside(true);
                    // Skips showing a dialog on an activity that is going away.
                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                }
                return;
            }

            case 1: {
                MultiCallback callback = (MultiCallback) this.owner.callback;
                if (callback != null) {
                    ActivityPDFToImage activity = (ActivityPDFToImage) callback.target;
                    // Removes by int index, so position must still point at this page in items
                    // when the click happens.
                    activity.items.remove(this.position);
                    activity.adapter.notifyDataSetChanged();

                    ArrayList remaining = activity.items;
                    // Once the last page is gone there is nothing left to show, so the activity
                    // closes.
                    if (remaining == null || remaining.size() <= 0) {
                        activity.finish();
                    }
                }
                return;
            }

            default: {
                MultiCallback callback = (MultiCallback) this.owner.callback;
                if (callback != null) {
                    ActivityPDFToImage activity = (ActivityPDFToImage) callback.target;
                    // The activity is passed twice, once per constructor parameter, together with
                    // the page index.
                    new PdfToImageTask(activity, activity, this.position).execute(new Void[0]);
                }
                return;
            }
        }
    }
}
