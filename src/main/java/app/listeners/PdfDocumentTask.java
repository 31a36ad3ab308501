/*
 * Runs one of two background jobs chosen by mode, and its untyped fields hold different things in
 * each. The four-argument constructor (mode 0) renders every page of a PDF at a file path into
 * JPEG files in an output directory. It appends an ImageRef per page to the activity's items,
 * registers the file in fileSources, and builds a progress dialog that renderPages asks the UI
 * thread to show. When the document cannot be opened without a password, the worker thread sets
 * cancelled, posts PdfDialogRunnable to show a prompt, and polls cancelled until the UI side
 * clears it, then tries again. The no-argument constructor (mode 1) needs host, source, activity
 * and progressDialog set by the caller before execute; it loads a PdfFileModel for a weakly held
 * PDFView and installs it on the view in onPostExecute.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import pdfrender.PDFView;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFToImage;
import com.jalnolin.docxviewer.documenteditor.Model.ImageRef;

import holders.InputHolder;
import app.dispatch2.TaskDispatcher;
import pdfcallbacks.ExtensionHolder;
import pdfrender.PdfViewOwner;
import pdfrender.PdfFileModel;
import pdfevents.ActionListener;
import pdfevents.LoadCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class PdfDocumentTask extends AsyncTask {
    public final int mode;
    /**
     * Per mode: activity is the receiving ActivityPDFToImage or the PdfiumCore; host is the
     * resolving activity or a WeakReference to the PDFView; progressDialog is the Dialog or the
     * password string; result is the output directory or the loaded PdfFileModel; source is a
     * (path, password) Pair or a ComponentHolder.
     */
    public Object activity;
    /**
     * Crosses threads: in mode 0 the worker polls it while the password prompt is up, and in mode
     * 1 onCancelled sets it and onPostExecute reads it; volatile makes each write visible to the
     * other thread.
     */
    public volatile boolean cancelled;
    public Object host;
    public Object progressDialog;
    public Object result;
    public Object source;

    public PdfDocumentTask() {
        this.mode = 1;
    }

    public PdfDocumentTask(ActivityPDFToImage activityPDFToImage, ActivityPDFToImage activityPDFToImage2, String str, File file) {
        this.activity = activityPDFToImage;
        this.mode = 0;
        this.cancelled = false;
        this.host = activityPDFToImage2;
        // The password half starts empty, which renderPages turns into a null password.
        this.source = new Pair(str, "");
        this.result = file;
        Dialog dialog = new Dialog(activityPDFToImage2);
        this.progressDialog = dialog;
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setContentView(2131558506);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setGravity(17);
        }
        // Not cancelable, so back presses and outside touches do not close it; only hide and the
        // dismiss in onPostExecute take it away.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(2131362532)).setText(activityPDFToImage.getString(2131951909));
        dialog.findViewById(2131362531).setVisibility(View.GONE);
        ((ProgressBar) dialog.findViewById(2131362529)).setIndeterminate(true);
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        Throwable th;
        switch (this.mode) {
            case 0:
                ActivityPDFToImage activityPDFToImage2 = (ActivityPDFToImage) this.activity;
                Void[] voidArr = (Void[]) objArr;
                ActivityPDFToImage activityPDFToImage3 = (ActivityPDFToImage) this.host;
                try {
                    // This first open-and-close only checks that the path can be opened at all; a
                    // failure lands in the outer catch, which reports one message string plus the
                    // path.
                    activityPDFToImage3.getContentResolver().openFileDescriptor(Uri.parse("file://" + ((String) ((Pair) this.source).first)), "r").close();
                    try {
                        ContentResolver contentResolver = activityPDFToImage3.getContentResolver();
                        PdfiumCore pdfiumCore = activityPDFToImage2.pdfiumCore;
                        // Opening and closing the document with a null password is a probe: any
                        // exception in this inner block, including from the probe, is treated as
                        // needing the password prompt below.
                        ParcelFileDescriptor probeDescriptor = contentResolver.openFileDescriptor(Uri.parse("file://" + ((String) ((Pair) this.source).first)), "r");
                        try {
                            pdfiumCore.closeDocument(pdfiumCore.newDocument(probeDescriptor, null));
                        } finally {
                            probeDescriptor.close();
                        }
                        // Without a prompt, source.second is still the empty string from the
                        // constructor, so the pages render with no password.
                        renderPages(activityPDFToImage3.getContentResolver().openFileDescriptor(Uri.parse("file://" + ((String) ((Pair) this.source).first)), "r"), (String) ((Pair) this.source).first, (String) ((Pair) this.source).second);
                    } catch (Exception e) {
                        // cancelled is set before the prompt is posted so the loop below cannot
                        // read a stale false; the shown UI code clears it when the descriptor
                        // cannot be opened or the activity is finishing.
                        this.cancelled = true;
                        activityPDFToImage2.runOnUiThread(new PdfDialogRunnable(this, 0));
                        // Block until the password prompt has been answered
                        while (this.cancelled) {
                            try {
                                // Checks every 500 ms; an interrupt is only logged and the wait
                                // goes on.
                                Thread.sleep(500L);
                            } catch (InterruptedException e2) {
                                e2.printStackTrace();
                            }
                        }
                        try {
                            // source is read again here, so any change made to it during the wait
                            // is used for this second attempt.
                            renderPages(activityPDFToImage3.getContentResolver().openFileDescriptor(Uri.parse("file://" + ((String) ((Pair) this.source).first)), "r"), (String) ((Pair) this.source).first, (String) ((Pair) this.source).second);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            // A failure on the retry posts a TaskDispatcher carrying an error
                            // string followed by the path.
                            activityPDFToImage2.runOnUiThread(new TaskDispatcher(this, activityPDFToImage2.getString(2131951725) + " " + ((String) ((Pair) this.source).first), 24, false));
                        }
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                    activityPDFToImage2.runOnUiThread(new TaskDispatcher(this, activityPDFToImage2.getString(2131951890) + " " + ((String) ((Pair) this.source).first), 24, false));
                }
                // Mode 0 always returns null; its onPostExecute does not use the value.
                return null;
            default:
                Void[] voidArr2 = (Void[]) objArr;
                try {
                    // In this mode host is a WeakReference; once it is cleared, a
                    // NullPointerException is returned as the result instead of being thrown.
                    PDFView pDFView = (PDFView) ((WeakReference) this.host).get();
                    if (pDFView != null) {
                        Context context = pDFView.getContext();
                        ComponentHolder componentHolder = (ComponentHolder) this.source;
                        PdfiumCore pdfiumCore2 = (PdfiumCore) this.activity;
                        String str = (String) this.progressDialog;
                        ParcelFileDescriptor documentDescriptor = null;
                        try {
                            th = null;
                            // The page size is taken from the view's current width and height.
                            Size size = new Size(pDFView.getWidth(), pDFView.getHeight());
                            // The file is opened read-only; on success the descriptor stays open
                            // with the new document held by the PdfFileModel.
                            documentDescriptor = ParcelFileDescriptor.open((File) componentHolder.file, 268435456);
                            this.result = new PdfFileModel(pdfiumCore2, pdfiumCore2.newDocument(documentDescriptor, str), pDFView.getPageFitPolicy(), size, pDFView.S, pDFView.getSpacingPx(), pDFView.e0, pDFView.Q);
                        } catch (Throwable th2) {
                            // Any failure closes the descriptor if it was opened and becomes the
                            // return value, so onPostExecute can pass it to the error listener.
                            th = th2;
                            if (documentDescriptor != null) {
                                try {
                                    documentDescriptor.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    } else {
                        th = new NullPointerException("pdfView == null");
                    }
                    // null here means the model was stored in result.
                    return th;
                } catch (Throwable th3) {
                    return th3;
                }
        }
    }

    /**
     * In mode 1 cancellation is only recorded, so a later onPostExecute leaves the view unchanged.
     */
    @Override
    public void onCancelled() {
        switch (this.mode) {
            case 0:
                super.onCancelled();
                return;
            default:
                this.cancelled = true;
                return;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                super.onPostExecute((Void) obj);
                Dialog dialog = (Dialog) this.progressDialog;
                ActivityPDFToImage activityPDFToImage = (ActivityPDFToImage) this.activity;
                if (dialog != null) {
                    try {
                        // Dismissal is skipped while the activity is finishing, and any exception
                        // from it is ignored so the flag and adapter below are still updated.
                        if (dialog.isShowing() && !activityPDFToImage.isFinishing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                }
                // The items were appended on the worker thread, so the adapter is told here, on
                // the UI thread, that its data changed.
                activityPDFToImage.isRendering = false;
                activityPDFToImage.adapter.notifyDataSetChanged();
                return;
            default:
                Throwable th = (Throwable) obj;
                PDFView pDFView = (PDFView) ((WeakReference) this.host).get();
                if (pDFView != null) {
                    // An error result takes precedence over cancellation: the error listener is
                    // read first, the view is updated and redrawn, then the listener, if set,
                    // receives the throwable.
                    if (th != null) {
                        pDFView.j0 = 4;
                        ActionListener actionListener = (ActionListener) pDFView.M.errorListener;
                        pDFView.q();
                        pDFView.invalidate();
                        if (actionListener != null) {
                            actionListener.onError(th);
                        }
                    } else if (!this.cancelled) {
                        PdfFileModel pdfFileModel = (PdfFileModel) this.result;
                        pDFView.j0 = 2;
                        pDFView.x = pdfFileModel;
                        HandlerThread handlerThread = pDFView.J;
                        // The view's HandlerThread is started only if it is not yet alive, since
                        // starting a Thread twice throws.
                        if (!handlerThread.isAlive()) {
                            handlerThread.start();
                        }
                        // The owner runs on that thread's looper and gets fresh bounds, a matrix
                        // and the view before being installed on the view and marked running.
                        PdfViewOwner pdfViewOwner = new PdfViewOwner(handlerThread.getLooper());
                        pdfViewOwner.pageBounds = new RectF();
                        pdfViewOwner.roundedBounds = new Rect();
                        pdfViewOwner.renderMatrix = new Matrix();
                        pdfViewOwner.pdfView = pDFView;
                        pDFView.K = pdfViewOwner;
                        pdfViewOwner.running = true;
                        pDFView.r.x = true;
                        ExtensionHolder extensionHolder = pDFView.M;
                        int pageCount = pdfFileModel.pageCount;
                        LoadCompleteListener loadCompleteListener = (LoadCompleteListener) extensionHolder.loadCompleteListener;
                        if (loadCompleteListener != null) {
                            loadCompleteListener.onLoadComplete();
                        }
                        pDFView.l(pDFView.R);
                    }
                }
                return;
        }
    }

    /**
     * Runs on the worker thread: opens the document, asks the UI thread to show the progress
     * dialog again, registers the source, then writes each page as a JPEG plus an ImageRef.
     */
    public void renderPages(ParcelFileDescriptor parcelFileDescriptor, String str, String str2) {
        PdfDocument document;
        ActivityPDFToImage activityPDFToImage = (ActivityPDFToImage) this.activity;
        try {
            // An empty password is passed to PdfiumCore as null.
            if (str2.length() < 1) {
                document = activityPDFToImage.pdfiumCore.newDocument(parcelFileDescriptor, null);
            } else {
                document = activityPDFToImage.pdfiumCore.newDocument(parcelFileDescriptor, str2);
            }
            PdfDocument pdfDocument = document;
            activityPDFToImage.runOnUiThread(new PdfDialogRunnable(this, 1));
            // size counts the sources before this one is added, so it is this document's index;
            // with two earlier files it is 2.
            int size = activityPDFToImage.fileSources.size();
            int pageCount = activityPDFToImage.pdfiumCore.getPageCount(pdfDocument);
            activityPDFToImage.fileSources.add(new Pair<>(Uri.parse("file://" + str), str2));
            // A page that fails is logged and skipped, and the remaining pages still render.
            for (int i = 0; i < pageCount; i++) {
                try {
                    activityPDFToImage.pdfiumCore.openPage(pdfDocument, i);
                    int width = activityPDFToImage.pdfiumCore.getPageWidthPoint(pdfDocument, i);
                    int height = activityPDFToImage.pdfiumCore.getPageHeightPoint(pdfDocument, i);
                    // Halve the page size until it fits the pixel budget
                    while (width * height > 500000) {
                        // Integer halving keeps roughly the same aspect ratio: 1224x1584 points is
                        // 1,938,816 pixels, one halving gives 612x792 = 484,704, which fits.
                        width /= 2;
                        height /= 2;
                    }
                    // RGB_565 takes two bytes per pixel, so each bitmap stays under about one
                    // million bytes.
                    Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    activityPDFToImage.pdfiumCore.renderPageBitmap(pdfDocument, createBitmap, i, 0, 0, width, height);
                    File file = (File) this.result;
                    // Names combine the current time, the document index and the page index, such
                    // as time_2_0.jpeg for the first page of the third source.
                    File file2 = new File(file, System.currentTimeMillis() + "_" + size + "_" + i + ".jpeg");
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    try {
                        createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    } finally {
                        // The stream is closed even when compress throws.
                        fileOutputStream.close();
                    }
                    ArrayList arrayList = activityPDFToImage.items;
                    Uri parse = Uri.parse(file2.getAbsolutePath());
                    ImageRef imageRef = new ImageRef();
                    // Here width and height carry the document index and the page index, not pixel
                    // sizes.
                    imageRef.width = size;
                    imageRef.height = i;
                    imageRef.uri = parse;
                    arrayList.add(imageRef);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached only when nothing escaped above; otherwise the catch below closes the
            // descriptor and posts an error message instead.
            activityPDFToImage.pdfiumCore.closeDocument(pdfDocument);
        } catch (Exception e2) {
            e2.printStackTrace();
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e3) {
                }
            }
            activityPDFToImage.runOnUiThread(new TaskDispatcher(this, activityPDFToImage.getString(2131951887), 24, false));
        }
    }

    /**
     * Builds a non-cancelable bottom sheet for the password, wiring the visibility toggle, the
     * confirm button (given the holder, descriptor, path and sheet) and the cancel button to
     * listeners.
     */
    public void showPromptDialog(ParcelFileDescriptor parcelFileDescriptor, String str) {
        Activity hostActivity;
        hostActivity = (ActivityPDFToImage) this.host;
        BottomSheetDialog loadingDialog = new BottomSheetDialog(hostActivity, 2132017592);
        InputHolder inputHolder = InputHolder.inflate(((ActivityPDFToImage) this.host).getLayoutInflater(), null);
        loadingDialog.setContentView((LinearLayout) inputHolder.root);
        loadingDialog.setCancelable(false);
        ActivityPDFToImage activityPDFToImage = (ActivityPDFToImage) this.activity;
        String string = activityPDFToImage.getResources().getString(2131951868);
        ((TextView) inputHolder.titleText).setText(string);
        String string2 = activityPDFToImage.getResources().getString(2131951869);
        ((TextView) inputHolder.messageText).setText(string2);
        ((ImageView) inputHolder.visibilityToggle).setOnClickListener(new MultiActionListener(1, this, inputHolder));
        ((TextView) inputHolder.confirmButton).setOnClickListener(new PdfPasswordClickListener2(this, inputHolder, parcelFileDescriptor, str, loadingDialog));
        ((TextView) inputHolder.cancelButton).setOnClickListener(new MultiActionListener(2, this, loadingDialog));
        // When the activity is finishing no sheet appears, and clearing cancelled lets the waiting
        // worker thread continue.
        if (!((ActivityPDFToImage) this.activity).isFinishing()) {
            loadingDialog.show();
        } else {
            this.cancelled = false;
        }
    }
}
