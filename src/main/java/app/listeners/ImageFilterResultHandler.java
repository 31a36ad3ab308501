/*
 * Refreshes the image-filter screen's signature list when a launched activity returns RESULT_OK
 * (-1); a cancelled or failed result changes nothing.
 */
package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageFilter;

public final class ImageFilterResultHandler implements ActivityResultCallback {
    public final ActivityImageFilter filter;

    public ImageFilterResultHandler(ActivityImageFilter imageFilter) {
        filter = imageFilter;
    }

    @Override
    public void onActivityResult(Object obj) {
        if (((ActivityResult) obj).getResultCode() == -1) {
            int code = ActivityImageFilter.DEFAULT_VALUE;
            this.filter.setupSignatureList();
        }
    }
}
