/*
 * Runs one of four background jobs chosen by mode, against a target whose type must match that
 * mode or a ClassCastException follows. onPreExecute, doInBackground and onPostExecute each switch
 * on mode in the same way. Mode 0 builds an ad request URL and loads it into a WebView. Mode 1
 * renders the first page of a converted PDF as a thumbnail. Mode 2 opens a PDF for the lock and
 * unlock screen, and any other value applies an image filter from a FilterAdapter. AsyncTask hands
 * each background result to the matching post-execute step on the UI thread.
 */
package app.ui2;

import common.AdRequestParams;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.internal.ads.N4_2;
import com.google.android.gms.internal.ads.O4_2;
import com.google.android.gms.internal.ads.X7_2;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityFileConverted;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLockUnlockPDF;
import com.jalnolin.docxviewer.documenteditor.EditImage.Filters;
import com.jalnolin.docxviewer.documenteditor.Model.ModelFilter;
import com.jalnolin.docxviewer.documenteditor.Utility.PDFDocument;
import com.jalnolin.docxviewer.documenteditor.Utility.PDFPage;

import tasks.ClickAction;

import app.documentlist.FilterAdapter;

import java.io.File;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import text.MessageFormatter;

import org.apache.pdfbox.pdmodel.PDDocument;

import org.apache.pdfbox.pdmodel.encryption.AccessPermission;

public final class ProcessTask extends AsyncTask {
    /**
     * Values 0, 1 and 2 pick specific jobs; every other value, such as the 3 set by the adapter
     * constructor, selects the filter job.
     */
    public final int mode;
    /**
     * Cast per mode to zzu, ActivityFileConverted, ActivityLockUnlockPDF or FilterAdapter.
     */
    public final Object target;

    public ProcessTask(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    /**
     * Fixes mode to 3, so every switch takes its default branch and the adapter's currently
     * selected filter is applied.
     */
    public ProcessTask(FilterAdapter adapter, ModelFilter filter) {
        super();
        this.mode = 3;
        this.target = adapter;
    }

    /**
     * Runs on the UI thread with the result of loadThumbnail and passes the bitmap to Glide even
     * when it is null. Visibility 8 (GONE) then hides the placeholder and 0 (VISIBLE) shows the
     * page count, or the reverse when no bitmap came back.
     */
    private void showThumbnail(Bitmap bitmap) {
        ActivityFileConverted activityFileConverted = (ActivityFileConverted)this.target;
        try {
            Glide.with(activityFileConverted).load(bitmap).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into((ImageView)activityFileConverted.binding.imageThumbnail);
            if (bitmap != null) {
                ((ImageView)activityFileConverted.binding.imagePlaceholder).setVisibility(8);
                ((TextView)activityFileConverted.binding.textPageCount).setVisibility(0);
                return;
            }
            ((ImageView)activityFileConverted.binding.imagePlaceholder).setVisibility(0);
            ((TextView)activityFileConverted.binding.textPageCount).setVisibility(8);
            return;
        }
        catch (Exception exception) {
            // A failure here is only printed, so the visibility switch may not happen.
            exception.printStackTrace();
            return;
        }
    }

    /**
     * Runs off the UI thread: opens a renderer on the activity's file, reads the page count and
     * returns a thumbnail of page 0.
     */
    private Bitmap loadThumbnail() {
        ActivityFileConverted activityFileConverted = (ActivityFileConverted)this.target;
        Bitmap bitmap = null;
        try {
            PDFDocument document = new PDFDocument(activityFileConverted.file.getAbsolutePath());
            document.openRenderer();
            int pageCount = document.getNumPages();
            // Views belong to the UI thread, so the count is set there.
            activityFileConverted.runOnUiThread(() -> ((TextView)activityFileConverted.binding.textPageCount).setText("" + pageCount));
            PDFPage pDFPage = new PDFPage(0, document);
            return pDFPage.getBitmapThumb();
        }
        catch (Exception exception) {
            // no thumbnail when the document cannot be rendered
            return bitmap;
        }
    }

    /**
     * Loads the URL from buildAdUrl into the target's WebView, and does nothing if either the view
     * or the URL is null.
     */
    private void loadResultUrl(String string2) {
        WebView webView = ((zzu)this.target).r;
        if (webView != null && string2 != null) {
            webView.loadUrl(string2);
        }
    }

    private String buildAdUrl(Void ... voids) {
        zzu adView = (zzu)this.target;
        try {
            // Waits at most 1000 ms for the future. On interruption, failure or timeout the error
            // is logged and y keeps its previous value.
            adView.y = (N4_2)adView.c.get(1000L, TimeUnit.MILLISECONDS);
        }
        catch (InterruptedException | ExecutionException exception) {
            zzo.zzk("", exception);
        }
        catch (TimeoutException timeoutException) {
            zzo.zzk("", timeoutException);
        }
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https://").appendEncodedPath((String)X7_2.d.n());
        AdRequestParams params = adView.n;
        // The three fixed parameters are added first, in this order, before any extras.
        builder.appendQueryParameter("query", (String)params.query);
        builder.appendQueryParameter("pubId", (String)params.publisherId);
        builder.appendQueryParameter("mappver", (String)params.appVersion);
        TreeMap extras = (TreeMap)params.extraParams;
        // Extras follow in the TreeMap's key order; under natural ordering, keys b and a come out
        // as a then b.
        for (String key : (Set<String>)extras.keySet()) {
            builder.appendQueryParameter(key, (String)extras.get(key));
        }
        Uri uri = builder.build();
        N4_2 detector = adView.y;
        // Only when y is set is the URI passed through N4_2.d. If that throws O4_2, the error is
        // logged and the unmodified URI is kept.
        if (detector != null) {
            try {
                if (false) {
                    throw (O4_2)null;
                }
                Context context = adView.i;
                uri = N4_2.d(uri, detector.b.zzf(context));
            }
            catch (O4_2 adDataException) {
                zzo.zzk("Unable to process ad data", adDataException);
            }
        }
        // Only the encoded query of the built URI is used, joined with adView.zzq() through
        // MessageFormatter.join with "#", so the URI's scheme and path do not reach the result.
        return MessageFormatter.join(adView.zzq(), "#", uri.getEncodedQuery());
    }

    /**
     * Loads the PDF at the path held in activity.password and gives the activity a new
     * AccessPermission. It returns null in every case.
     */
    private Void openDocument(Void ... voids) {
        ActivityLockUnlockPDF activity = (ActivityLockUnlockPDF)this.target;
        try {
            activity.fileLoader = PDDocument.load(new File(activity.password), "");
            activity.lockSettings = new AccessPermission();
        }
        catch (Exception exception) {
            exception.printStackTrace();
            // On any failure, ClickAction 6 is posted to the UI thread with this task, and
            // fileLoader and lockSettings keep their earlier values.
            activity.runOnUiThread(new ClickAction(6, this));
        }
        return null;
    }

    private void finishOpen(Void void_Object) {
        // Clears the lock-mode flag that onPreExecute set for mode 2.
        super.onPostExecute(void_Object);
        ((ActivityLockUnlockPDF)this.target).isLockMode = false;
    }

    /**
     * Takes the filter at selectedPosition in filterList and applies its type to the adapter's
     * bitmap; selectedPosition must be a valid index or get throws.
     */
    private Bitmap applyFilter(Void ... voids) {
        return Filters.getFilteredImage(((FilterAdapter)this.target).bitmap, ((ModelFilter)((FilterAdapter)this.target).filterList.get(((FilterAdapter)this.target).selectedPosition)).getTypeFilter());
    }

    /**
     * Passes a non-null result to imagePickResultHandler with selectedPosition as read at delivery
     * time. A null bitmap or a missing handler drops the result.
     */
    private void deliverFilteredImage(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            if (((FilterAdapter)this.target).imagePickResultHandler == null) return;
            ((FilterAdapter)this.target).imagePickResultHandler.applyBitmap(bitmap, ((FilterAdapter)this.target).selectedPosition);
        }
    }

    /**
     * Each cast matches what doInBackground returned for the same mode: a String for 0, a Bitmap
     * for 1 and the default, and null for 2.
     */
    @Override
    public final void onPostExecute(Object object) {
        switch (this.mode) {
            default:
                this.deliverFilteredImage((Bitmap)object);
                return;
            case 1:
                this.showThumbnail((Bitmap)object);
                return;
            case 0:
                this.loadResultUrl((String)object);
                return;
            case 2:
                this.finishOpen((Void)object);
        }
    }

    @Override
    public final Object doInBackground(Object[] objectArray) {
        // mode selects which job this task runs
        switch (this.mode) {
            default:
                return this.applyFilter();
            case 1:
                return this.loadThumbnail();
            case 0:
                return this.buildAdUrl();
            case 2:
                return this.openDocument();
        }
    }

    @Override
    public void onPreExecute() {
        // Only mode 2 puts the activity in lock mode before the background work starts.
        switch (this.mode) {
            case 2: {
                super.onPreExecute();
                ((ActivityLockUnlockPDF)this.target).isLockMode = true;
                return;
            }
            default:
                super.onPreExecute();
        }
    }
}
