package app.listeners;

import android.content.DialogInterface;
import android.database.DataSetObserver;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCropImage;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;


/**
 * A specialized OnClickListener that handles the "Delete" action within the 
 * ActivityCropImage dialog. It removes a specific image from the 
 * BufferedImagesHelper and notifies the pager adapter's observers.
 */
public final class CropDeleteListener implements DialogInterface.OnClickListener {

    public final ActivityCropImage activity;
    public final int position;

    public CropDeleteListener(ActivityCropImage activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // An exception from the delete or the notify steps is only printed, and the screen stays
        // as it was.
        try {
            // Remove the image at the specified position from the helper
            BufferedImagesHelper.deleteImageAt(position);

            // If the list is empty after deletion, close the activity
            if (BufferedImagesHelper.getBufferedImages().isEmpty()) {
                // Deleting the last image closes the screen, and the adapter is not notified in
                // that case.
                activity.finish();
            } else {
                // Otherwise, notify the pager adapter so the updated image list is shown
                activity.pagerAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
