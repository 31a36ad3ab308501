/*
 * Keeps the image filter screen in step with its preview list. On each scroll it takes the first
 * fully visible item as the current image, writes that index into the activity's currentIndex,
 * updates the page counter, reloads the image and tints the undo and redo buttons by position.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageFilter;
import com.jalnolin.docxviewer.documenteditor.Adapter.WrapContentLinearLayoutManager;
import com.jalnolin.docxviewer.documenteditor.R;

import java.util.Locale;


public final class FilterScrollListener extends RecyclerView.OnScrollListener {

    public final ActivityImageFilter activity;

    public final WrapContentLinearLayoutManager layoutManager;

    public FilterScrollListener(ActivityImageFilter activity, WrapContentLinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView manager, int dx, int dy) {
        ActivityImageFilter activity = this.activity;
        int position;
        try {
            WrapContentLinearLayoutManager layoutManager = this.layoutManager;
            // First completely visible item, or -1 when there is none.
            position = layoutManager.findFirstCompletelyVisibleItemPosition();
            // A negative position skips every update, so the previous current index, counter and
            // button colours stay as they were.
            if (position >= 0) {
                activity.currentIndex = position;
                // The counter is 1-based: position 2 in a list of 5 items shows "3 / 5".
                activity.binding.textPageCounter.setText(String.format(Locale.getDefault(), "%d / %d", position + 1
                        , activity.previewAdapter.getItemCount()));
                activity.loadCurrentImage();
                // The first item tints undo in the primary colour and redo white. The last entry
                // of bufferedImages reverses this, and any item in between makes both white. A
                // single image matches position 0 first, so it gets the first-item colours.
                if (position == 0) {
                    activity.binding.btnUndo.setColorFilter(activity.getColor(R.color.colorPrimary));
                    activity.binding.btnRedo.setColorFilter(activity.getColor(R.color.white));
                } else if (position == activity.bufferedImages.size() - 1) {
                    activity.binding.btnUndo.setColorFilter(activity.getColor(R.color.white));
                    activity.binding.btnRedo.setColorFilter(activity.getColor(R.color.colorPrimary));
                } else {
                    activity.binding.btnUndo.setColorFilter(activity.getColor(R.color.white));
                    activity.binding.btnRedo.setColorFilter(activity.getColor(R.color.white));
                }
            }
        } catch (Exception e) {
            // Any exception is only printed, so a failed update can leave the counter or tints
            // half done while scrolling carries on.
            e.printStackTrace();
        }
    }
}
