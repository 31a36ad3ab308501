/*
 * Adapts print-framework callbacks by turning each onLayout and onWrite into a task on a
 * single-thread executor, so the work runs off the calling thread and strictly in submission
 * order. Layout tasks are PdfToImageState objects filled with the old and new attributes, the
 * cancellation signal and the callback. Write tasks are MultiTaskRunnable objects given this
 * adapter, the destination descriptor, the signal, the callback and the context. onFinish shuts
 * the executor down and then runs the framework's own finish handling.
 */
package app.documentlist;

import helpers.PdfToImageState;

import tasks.MultiTaskRunnable;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PdfPrintAdapter extends PrintDocumentAdapter {
    public final Uri uri;
    public final Context context;
    public final ExecutorService executor;

    public PdfPrintAdapter(Context context, Uri uri) {
        // With one thread, a write cannot start until the layout task queued before it has
        // finished.
        this.executor = Executors.newFixedThreadPool(1);
        this.context = context;
        this.uri = uri;

    }

    public final void shutdownAndFinish() {
        // shutdown lets queued tasks finish but rejects new ones, so the adapter cannot take
        // further work after onFinish.
        this.executor.shutdown();
        super.onFinish();
    }

    public final void submitLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                              CancellationSignal cancellationSignal,
                              LayoutResultCallback callback, Bundle metadata) {
        // Only the attributes, signal and callback are copied into the task; the metadata bundle
        // is not.
        PdfToImageState task = new PdfToImageState(13);
        task.oldAttributes = oldAttributes;
        task.newAttributes = newAttributes;
        task.signal = cancellationSignal;
        task.callback = callback;
        executor.submit(task);
    }

    public final void submitWrite(PageRange[] pages, ParcelFileDescriptor destination,
                             CancellationSignal cancellationSignal, WriteResultCallback callback) {
        MultiTaskRunnable task = new MultiTaskRunnable(this, destination, cancellationSignal, callback, this.context);
        executor.submit(task);
    }

    @Override
    public final void onFinish() {
        shutdownAndFinish();
    }

    @Override
    public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                               CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        submitLayout(oldAttributes, newAttributes, cancellationSignal, callback, metadata);
    }

    @Override
    public final void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        submitWrite(pages, destination, cancellationSignal, callback);
    }
}
