/*
 * When a launched activity returns RESULT_OK, reloads the page list from BufferedImagesHelper into
 * the image-filter screen and its preview adapter, then rewrites the page counter.
 */
package app.listeners;

import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.documentlist.PreviewImageAdapter;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageFilter;
import com.jalnolin.docxviewer.documenteditor.Adapter.WrapContentLinearLayoutManager;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;

import java.util.ArrayList;
import java.util.Locale;

public final class PageCounterResultHandler implements ActivityResultCallback {
    public final ActivityImageFilter filter;

    public PageCounterResultHandler(ActivityImageFilter imageFilter) {
        filter = imageFilter;
    }

    @Override
    public void onActivityResult(Object obj) {
        if (((ActivityResult) obj).getResultCode() == -1) {
            ArrayList<BufferedImagesHelper.BufferedImage> bufferedImages = BufferedImagesHelper.getBufferedImages();
            ActivityImageFilter activity = filter;
            activity.bufferedImages = bufferedImages;
            PreviewImageAdapter adapter = activity.previewAdapter;
            adapter.images = bufferedImages;
            // A full refresh is used because the returned list may differ anywhere, not just at
            // one position.
            adapter.notifyDataSetChanged();
            TextView textView = activity.binding.textPageCounter;
            Locale locale = Locale.getDefault();
            // The counter is the first visible position plus one, over the item count; first
            // visible 0 with 5 pages gives "1 / 5". The cast requires recyclerPreview to use
            // WrapContentLinearLayoutManager.
            Object[] args = {((WrapContentLinearLayoutManager) activity.binding.recyclerPreview.getLayoutManager()).findFirstVisibleItemPosition() + 1, activity.previewAdapter.getItemCount()};
            textView.setText(String.format(locale, "%d / %d", args));
        }
    }
}
