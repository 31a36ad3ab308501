/*
 * Page callbacks for the PDF viewer: on load they make binding.c visible, and on each page change
 * they write the position there in one-based form.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

public final class PdfPageListener implements OnPageChangeListener, OnLoadCompleteListener {
    public final ActivityPdfViewer viewer;

    public PdfPageListener(ActivityPdfViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void loadComplete(int nbPages) {
        ((TextView) viewer.binding.c).setVisibility(View.VISIBLE);
    }

    /**
     * page is zero-based here, so page 0 of 12 is shown as 1 / 12.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        ((TextView) viewer.binding.c).setText((page + 1) + " / " + pageCount);
    }
}
