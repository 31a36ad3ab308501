/*
 * Forwards a tap on a PDF row to the adapter's PdfMakerResultHandler as onDocumentClicked, passing
 * the holder's current adapter position and the row's PDFDocument. Both kind values take the same
 * path, and a null handler turns the tap into a no-op.
 */
package app.documentlist;

import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Utility.PDFDocument;

import app.listeners.PdfMakerResultHandler;

public final class PdfItemClickListener implements View.OnClickListener {
    public final int kind;

    public final PdfListAdapter adapter;
    public final PDFDocument pdfDocument;
    public final PdfItemViewHolder holder;

    public PdfItemClickListener(PdfListAdapter PdfListAdapter, PDFDocument PDFDocument, PdfItemViewHolder holder, int k) {
        this.kind=k;
        this.adapter = PdfListAdapter;
        this.pdfDocument = PDFDocument;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                PdfMakerResultHandler handler = adapter.pdfCallback;
                if (handler != null) {
                    // The position is read at click time, not bind time, so moves made since
                    // binding are reflected. During layout changes it can be
                    // RecyclerView.NO_POSITION (-1).
                    handler.onDocumentClicked(holder.getAdapterPosition(), pdfDocument);
                }
                break;
            default:
                PdfMakerResultHandler handler2 = adapter.pdfCallback;
                if (handler2 != null) {
                    int position = holder.getAdapterPosition();
                    handler2.onDocumentClicked(position, pdfDocument);
                }
        }
    }
}
