/*
 * Feeds a RecyclerView with one row per PDFDocument in pdfs plus one trailing footer row.
 * getItemViewType returns 0 for document rows and footerViewType for the final slot, and
 * onCreateViewHolder builds a PdfItemViewHolder for type 0 and a FooterViewHolder for anything
 * else. Binding loads each thumbnail with Glide, or shows a colour placeholder and starts a
 * ThumbnailTask when the document has no file. It also mirrors checkedItems in the card and
 * overlay and attaches click, long-press, drag-touch and delete listeners bound to this adapter.
 */
package app.documentlist;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.play_billing.f0_2;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFMaker;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utility.PDFDocument;

import app.listeners.ImageFilterResultCallback;
import app.listeners.MultiActionListener;
import app.listeners.PdfMakerResultHandler;
import app.listeners.TabSwipeTouchListener;

import app.ui.listeners.ClickDispatcher;

import app.classify.ThumbnailTask;



import java.util.ArrayList;

public final class PdfListAdapter extends RecyclerView.Adapter {
    /**
     * Holds PDFDocument entries. getItemCount reads its size with no null check, so it must be set
     * before the list is shown.
     */
    public ArrayList pdfs;
    public ActivityPDFMaker activity;
    /**
     * -1 means no row; binding resets it to -1 whenever the bound position matches it.
     */
    public int lastExpandedPosition;
    /**
     * Must differ from 0, because onCreateViewHolder treats type 0 as a document row.
     */
    public int footerViewType;
    /**
     * Selection flags keyed by position; positions absent from it read as unchecked.
     */
    public SparseBooleanArray checkedItems;
    public PdfMakerResultHandler pdfCallback;
    public ImageFilterResultCallback optionsListener;

    @Override
    public final int getItemCount() {
        // Adds one slot for the footer: three documents give 4, with positions 0 to 2 as documents
        // and 3 as the footer.
        return pdfs.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        int i2 = footerViewType;
        ArrayList pdfs = this.pdfs;
        if (pdfs != null) {
            // An empty list shows only the footer: size 0 gives a count of 1, and position 0 maps
            // to footerViewType.
            if (pdfs.size() == 0) {
                return i2;
            }
        }
        if (pdfs == null) {
            return i2;
        }
        // With documents present, only the slot just past the last document is the footer.
        return i == pdfs.size() ? i2 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int i) {
        if (itemViewHolder instanceof PdfItemViewHolder) {
            PdfItemViewHolder pdfItemViewHolder = (PdfItemViewHolder) itemViewHolder;
            ArrayList pdfs = this.pdfs;
            // Guards the empty case, where a document holder would have no data and is left
            // unbound.
            if (!pdfs.isEmpty()) {
                // Page labels are 1-based, so position 0 shows 1.
                pdfItemViewHolder.pageNumber.setText(String.valueOf(i + 1));
                PDFDocument pdfDocument = (PDFDocument) pdfs.get(i);
                if (pdfDocument != null) {
                    // Without a file, a solid colour is shown at once and a ThumbnailTask of kind
                    // 3 holding this document and holder is started with execute.
                    if (pdfDocument.getPDFFile() == null) {
                        ActivityPDFMaker activity = this.activity;
                        ImageView imageView = pdfItemViewHolder.thumbnail;
                        Glide.with(activity).load(new ColorDrawable(activity.getResources().getColor(R.color.textColorNewDoc))).into(imageView);
                        new ThumbnailTask(this, pdfDocument, pdfItemViewHolder, 3).execute();
                    } else {
                        // AUTOMATIC lets Glide pick the disk caching, and centerCrop fills the
                        // thumbnail view by cropping overflow.
                        Glide.with(this.activity).as(Drawable.class).load(pdfDocument.getPDFFile())
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop()
                                .into(pdfItemViewHolder.thumbnail);
                    }
                }
                pdfItemViewHolder.card.setActivated(this.checkedItems.get(i, false));
                // Listeners are made anew on every bind, so each holds the document and holder of
                // the current binding. The card and share button both end in the same
                // onDocumentClicked call.
                pdfItemViewHolder.card.setOnClickListener(new PdfItemClickListener(this, pdfDocument, pdfItemViewHolder, 0));
                pdfItemViewHolder.shareButton.setOnClickListener(new PdfItemClickListener(this, pdfDocument, pdfItemViewHolder, 1));
                pdfItemViewHolder.card.setOnLongClickListener(new PdfItemLongClickListener(this, pdfDocument, pdfItemViewHolder));
                pdfItemViewHolder.dragHandle.setOnTouchListener(new TabSwipeTouchListener(1, this, pdfItemViewHolder));
                pdfItemViewHolder.deleteButton.setOnClickListener(new MultiActionListener(12, this, pdfItemViewHolder));
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, and in both cases
                // lastExpandedPosition is cleared once this position is rebound.
                if (this.checkedItems.get(i, false)) {
                    pdfItemViewHolder.checkOverlay.setVisibility(0);
                    if (this.lastExpandedPosition == i) {
                        this.lastExpandedPosition = -1;
                    }
                } else {
                    pdfItemViewHolder.checkOverlay.setVisibility(8);
                    if (this.lastExpandedPosition == i) {
                        this.lastExpandedPosition = -1;
                    }
                }
            }
        } else if (itemViewHolder instanceof FooterViewHolder) {
            ((FooterViewHolder) itemViewHolder).itemView.setOnClickListener(new ClickDispatcher(9, this));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any type other than 0 gets the footer layout and a FooterViewHolder.
        if (i == 0) {
            View inflate = f0_2.c(viewGroup, R.layout.pdf_list_item_layout, viewGroup, false);
            PdfItemViewHolder pdfItemViewHolder = new PdfItemViewHolder(inflate);
            pdfItemViewHolder.shareButton = (ImageView) inflate.findViewById(R.id.shareButton);
            pdfItemViewHolder.deleteButton = (ImageView) inflate.findViewById(R.id.deleteButton);
            pdfItemViewHolder.dragHandle = (ImageView) inflate.findViewById(R.id.drag_handle);
            pdfItemViewHolder.pageNumber = (TextView) inflate.findViewById(R.id.pageNumber);
            pdfItemViewHolder.thumbnail = (ImageView) inflate.findViewById(R.id.pdf_image_view);
            pdfItemViewHolder.card = (CardView) inflate.findViewById(R.id.card_view);
            pdfItemViewHolder.checkOverlay = inflate.findViewById(R.id.checkOverlay);
            return pdfItemViewHolder;
        }
        return new FooterViewHolder(f0_2.c(viewGroup, R.layout.native_ad_unified_full, viewGroup, false));
    }
}
