/*
 * Handles an image picked from the device. On RESULT_OK it decodes the returned content Uri,
 * writes the bitmap as a PNG into MyApplication.signatureDir under the current time in
 * milliseconds, and refreshes the signature list. applyBitmap is a separate entry point that
 * installs a given bitmap as the screen's source image and selected position.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageFilter;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImagePickResultHandler implements ActivityResultCallback {
    public final ActivityImageFilter filter;

    public ImagePickResultHandler(ActivityImageFilter imageFilter) {
        filter = imageFilter;
    }

    public void applyBitmap(Bitmap bitmap, int index) {
        ActivityImageFilter imageFilter = filter;
        imageFilter.getClass();
        // A null bitmap or a finishing activity is ignored, so no view is updated once the screen
        // is closing.
        if (bitmap == null) {
            return;
        }
        try {
            if (imageFilter.isFinishing()) {
                return;
            }
            imageFilter.sourceBitmap = bitmap;
            imageFilter.binding.imgMain.setImageBitmap(bitmap);
            imageFilter.selectedPosition = index;
            // onSourceLoaded runs after sourceBitmap and selectedPosition are set, so it sees the
            // new state.
            ActivityImageFilter.onSourceLoaded(imageFilter, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        ActivityImageFilter activity = filter;
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            try {
                InputStream stream = activity.getContentResolver().openInputStream(intent.getData());
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
                // Data that does not decode as an image yields null, and then nothing is written
                // or refreshed.
                if (bitmap != null) {
                    try (FileOutputStream out = new FileOutputStream(new File(MyApplication.signatureDir, System.currentTimeMillis() + ".png"))) {
                        // PNG is lossless and ignores the quality value of 100; try-with-resources
                        // closes the file when the block exits.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    activity.setupSignatureList();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
