package app.classify;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnolin.docxviewer.documenteditor.EditImage.Filters;
import com.jalnolin.docxviewer.documenteditor.Model.ModelFilesHolder;
import com.jalnolin.docxviewer.documenteditor.Model.ModelFilter;
import com.jalnolin.docxviewer.documenteditor.Utility.PDFDocument;

import app.documentlist.DocumentItemHolder;
import app.documentlist.FileItemHolder;
import app.documentlist.FileViewHolder2;
import app.documentlist.FilterAdapter;
import app.documentlist.PdfItemViewHolder;

/**
 * Makes a row's picture off the UI thread and shows it in the row. Kind 1: a filter's preview,
 * the filter applied to the adapter's picture. Kind 3: a PDF maker page, drawn from its PDF.
 * Kinds 2 and 4: a PDF file's first page (the lock screen's and the pickers' rows). Filter
 * previews and file pictures are kept on their model, so the row shows them at once next time.
 */
public final class ThumbnailTask extends AsyncTask<Void, Void, Bitmap> {
    public final Object adapter;
    public final Object item;
    public final Object holder;
    public final int kind;

    public ThumbnailTask(Object adapter, Object item, Object holder, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        switch (kind) {
            case 1:
                return Filters.getFilteredImage(((FilterAdapter) adapter).bitmap, ((ModelFilter) item).getTypeFilter());
            case 3:
                return ((PDFDocument) item).getPdfPage().getBitmapThumb();
            default:
                return new PDFDocument(((ModelFilesHolder) item).getFileUri()).generateImageFromPdf(0);
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        ImageView view;
        switch (kind) {
            case 1:
                ((ModelFilter) item).setBitmap(bitmap);
                view = ((DocumentItemHolder) holder).iconView;
                break;
            case 2:
                ((ModelFilesHolder) item).setBitmap(bitmap);
                view = ((FileItemHolder) holder).thumbnail;
                break;
            case 3:
                view = ((PdfItemViewHolder) holder).thumbnail;
                break;
            default:
                ((ModelFilesHolder) item).setBitmap(bitmap);
                view = ((FileViewHolder2) holder).thumbnail;
                break;
        }
        // A screen closed before its row's thumbnail came back takes no load.
        if (view.getContext() instanceof Activity && (((Activity) view.getContext()).isFinishing() || ((Activity) view.getContext()).isDestroyed())) {
            return;
        }
        Glide.with(view.getContext()).load(bitmap).centerCrop().into(view);
    }
}
