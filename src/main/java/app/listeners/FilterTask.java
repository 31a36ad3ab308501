/*
 * Applies the filter chosen on the image filter screen to every buffered image on a background
 * thread, behind a progress dialog. onPreExecute creates the dialog, shows it and stores it on the
 * activity. doInBackground filters each image, and onPostExecute dismisses the dialog and closes
 * the activity with a result. When the launching intent has a "from" extra, each filtered image is
 * written as a JPEG into the cache's edit folder and the file path is returned. Otherwise the
 * buffered images are replaced in place.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageFilter;
import com.jalnolin.docxviewer.documenteditor.EditImage.Filters;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import app.recent.AppSettings;

import java.io.File;

public final class FilterTask extends AsyncTask<Void, Void, Void> {
    /**
     * This is overwritten for every image in the "from" case, so only the last file named is the
     * one returned.
     */
    public File outputFile;
    public final ActivityImageFilter activity;

    public FilterTask(ActivityImageFilter activity) {
        this.activity = activity;
    }

    @Override
    public final Void doInBackground(Void[] params) {
        ActivityImageFilter activity = this.activity;

            for (int i = 0; i < BufferedImagesHelper.getBufferedImages().size(); i++) {
                Bitmap source = BufferedImagesHelper.getBufferedImages().get(i).getOriginalImage();
                // The filter input prefers the edited bitmap and falls back to the modified one.
                // The original is kept in source for fallback and for the new entry.
                Bitmap selectedBitmap = BufferedImagesHelper.getBufferedImages().get(i).getEditedBitmap() != null ? BufferedImagesHelper.getBufferedImages().get(i).getEditedBitmap() : BufferedImagesHelper.getBufferedImages().get(i).getModifiedImage();
                try {
                    // The filter type comes from the activity's selectedPosition index into the
                    // filter list, and it is the same for every image in the loop.
                    Bitmap createBitmap = Filters.getFilteredImage(selectedBitmap, Filters.getFilterList().get(activity.selectedPosition).getTypeFilter());
                    if (activity.getIntent().hasExtra("from")) {
                        File file = new File(activity.getCacheDir(), "edit");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // The file name is the current time in milliseconds followed by .jpg.
                        outputFile = new File(file, System.currentTimeMillis() + ".jpg");
                        // A null filter result saves the untouched original in place of a filtered
                        // copy.
                        if (createBitmap == null) {
                            AppUtils.saveBitmapAsJpeg(outputFile, source);
                        } else {
                            AppUtils.saveBitmapAsJpeg(outputFile, createBitmap);
                        }
                    } else {
                        if (createBitmap == null) {
                            // With no filter result, the entry is rebuilt with the original bitmap
                            // as both constructor arguments.
                            BufferedImagesHelper.updateImageAt(i, new BufferedImagesHelper.BufferedImage(source, source));
                        } else {
                            BufferedImagesHelper.updateImageAt(i, new BufferedImagesHelper.BufferedImage(source, createBitmap));
                        }
                    }
                } catch (Exception e) {
                    // A failure on one image is printed and the loop moves on to the next one.
                    e.printStackTrace();
                }
            }
            return null;

    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);

        ActivityImageFilter activity = this.activity;
        // Dismissal is skipped once the activity is finishing, and any error from dismiss is only
        // printed.
        if (!activity.isFinishing() && activity.progressDialog != null) {
            try {
                activity.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!activity.isFinishing()) {
            if (activity.getIntent().hasExtra("from")) {

                // If no file was named, the activity stays open with no result set. This happens
                // when the image list is empty or filtering threw before outputFile was assigned.
                if (outputFile != null) {
                    Intent intent = new Intent();
                    intent.putExtra("image_edited", outputFile.getAbsolutePath());
                    // -1 equals Activity.RESULT_OK. The absolute path travels under the key
                    // "image_edited".
                    activity.setResult(-1, intent);
                    activity.finish();
                }
            } else {
                // Clears the pending-edit flag and hands back the launching intent as the OK
                // result.
                AppSettings.imageEditPending = false;
                activity.setResult(-1, activity.getIntent());
                activity.finish();
            }
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        ActivityImageFilter activity = this.activity;
        activity.progressDialog = new Dialog(activity);
        // Feature 1 is Window.FEATURE_NO_TITLE, and the transparent background lets only the
        // layout's own drawing show.
        activity.progressDialog.requestWindowFeature(1);
        activity.progressDialog.setContentView(R.layout.dialog_processing);
        activity.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Making the dialog non-cancelable keeps the user from dismissing it while the images are
        // still being processed.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }
}
