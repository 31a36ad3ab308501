/*
 * Turns a long press on a PDF row into a selection toggle on the handler's ActivityPDFMaker at the
 * holder's current adapter position.
 */
package app.documentlist;

import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFMaker;
import com.jalnolin.docxviewer.documenteditor.Utility.PDFDocument;

import app.listeners.PdfMakerResultHandler;

public final class PdfItemLongClickListener implements View.OnLongClickListener {

    public final PdfListAdapter adapter;
    public final PdfItemViewHolder holder;

    public PdfItemLongClickListener(PdfListAdapter PdfListAdapter, PDFDocument PDFDocument, PdfItemViewHolder holder) {
        this.adapter = PdfListAdapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        boolean handled = false;
        PdfMakerResultHandler handler = adapter.pdfCallback;
        if (handler != null) {
            int position = holder.getAdapterPosition();
            ActivityPDFMaker.toggleSelection(handler.activity, position);
            handled = true;
        }
        // True consumes the press only when a handler exists. Returning false leaves it unhandled,
        // so the normal click can still fire on release.
        return handled;
    }
}
