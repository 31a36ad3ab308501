package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;

import pdflisteners.PageChangeListener;
import pdflisteners.ReadyListener;

/**
 * Shows the page counter once the document is ready and updates it on every page change.
 */
public final class PdfPageListener implements PageChangeListener, ReadyListener {
    public final ActivityPdfViewer viewer;

    public PdfPageListener(ActivityPdfViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onReady() {
        ((TextView) viewer.binding.pageCounter).setVisibility(View.VISIBLE);
    }

    /**
     * Page is zero-based, so page 0 of 12 reads "1 / 12".
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        ((TextView) viewer.binding.pageCounter).setText((page + 1) + " / " + pageCount);
    }
}
