/*
 * Handles a tap on a filter entry. If the adapter has a result handler and the filter has a
 * bitmap, it passes that bitmap and this position on. It then moves the adapter's selection here,
 * rebinding the previously selected item and the new one.
 */
package app.documentlist;

import android.view.View;

import app.listeners.ImagePickResultHandler;

import com.jalnolin.docxviewer.documenteditor.Model.ModelFilter;

public final class FilterClickListener implements View.OnClickListener {

    public final FilterAdapter adapter;
    public final ModelFilter filter;
    public final int position;

    public FilterClickListener(FilterAdapter adapter, ModelFilter filter, int position) {
        this.adapter = adapter;
        this.filter = filter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.imagePickResultHandler != null && this.filter.getBitmap() != null) {
            this.adapter.imagePickResultHandler.applyBitmap(this.filter.getBitmap(), this.position);
        }

        int previousPosition = adapter.selectedPosition;
        // A negative selectedPosition means nothing was selected, so there is no old row to
        // refresh. Tapping the already selected entry rebinds it once here and skips the block
        // below.
        if (previousPosition >= 0) {
            this.adapter.notifyItemChanged(previousPosition);
        }

        if (adapter.selectedPosition != this.position) {
            this.adapter.selectedPosition = this.position;
            this.adapter.notifyItemChanged(this.position);
        }
    }
}
