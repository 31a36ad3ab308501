/*
 * Feeds an existing PDF file to the Android print framework. onLayout reports one document with an
 * unknown page count and never requests a new layout. onWrite copies the file at filePath into the
 * descriptor the framework supplies, 16 KB at a time, and checks for cancellation between chunks.
 * filePath must be set before printing starts, and a missing or unreadable file is reported
 * through onWriteFailed.
 */
package com.jalnolin.docxviewer.documenteditor.Utils;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PdfPrintAdapter extends PrintDocumentAdapter {
    public String filePath;

    @Override
    public final void onLayout(PrintAttributes printAttributes, PrintAttributes printAttributes2, CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback layoutResultCallback, Bundle bundle) {
        if (cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
            return;
        }
        // Content type 0 is CONTENT_TYPE_DOCUMENT and -1 is PAGE_COUNT_UNKNOWN.
        PrintDocumentInfo build = new PrintDocumentInfo.Builder("file name").setContentType(0).setPageCount(-1).build();
        // The new attributes are compared with themselves, so the changed flag passed here is
        // always false.
        layoutResultCallback.onLayoutFinished(build, true ^ printAttributes2.equals(printAttributes2));
    }

    @Override
    public final void onWrite(PageRange[] pageRangeArr, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(new File(this.filePath));
            outputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
            byte[] bArr = new byte[16384];
            while (true) {
                int read = inputStream.read(bArr);
                // The copy stops at end of file or on cancellation. A cancel partway through
                // leaves a partial write, which is reported as cancelled below.
                if (read < 0 || cancellationSignal.isCanceled()) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
            if (cancellationSignal.isCanceled()) {
                writeResultCallback.onWriteCancelled();
            } else {
                // Reports all pages as written, whatever ranges were requested.
                writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Exception e) {
            writeResultCallback.onWriteFailed(e.getMessage());
            e.getMessage();
            e.printStackTrace();
        } finally {
            // Both streams are closed here on every path, and an IOException while closing is
            // discarded.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e2) {
                e2.getMessage();
            }
        }
    }
}
