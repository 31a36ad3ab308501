/*
 * Builds a PDF on a background thread from the selected entries of a list of PDFDocument items,
 * with one scaled image on each page. onPreExecute shows the activity's loading dialog and sizes
 * its progress bar. doInBackground writes the file and publishes progress, and onPostExecute
 * dismisses the dialog and then opens a preview, or records the save, scans the file and opens the
 * converted screen. The caller must set pageSize, marginType and imageQuality before execute,
 * because they are used without null checks; password may stay null.
 */
package com.jalnolin.docxviewer.documenteditor.Utils;

import com.lowagie.text.pdf.PdfWriter;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityFileConverted;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFMaker;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfPreview;
import com.jalnolin.docxviewer.documenteditor.Model.ModelPdfPageSize;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utility.PDFDocument;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Objects;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;

public final class PdfExportTask extends AsyncTask {
    /**
     * Items are cast to PDFDocument, and only those whose isSelected() is true become pages.
     * Progress totals still count the whole list.
     */
    public final ArrayList documents;
    /**
     * 1 means the app's private folder followed by a preview. Any other value means the shared
     * folder, a media scan, the converted screen and finishing the activity.
     */
    public final int outputMode;
    public final ActivityPDFMaker activity;
    /**
     * Appended in brackets to the success toast when it is not empty. The constructor sets it to
     * the empty string.
     */
    public final String extraMessage;
    /**
     * Compared with the high_able and low_able strings to bound decoded JPEGs to 1000 or 500
     * pixels. Any other value loads the image at its own size.
     */
    public String imageQuality;
    /**
     * Matched against the no, normal and large margin strings for 0, 20 or 40 points on every
     * side. An unmatched value leaves the Document's default margins.
     */
    public String marginType;
    /**
     * Starts as a file name and is replaced in doInBackground by the absolute path, which
     * onPostExecute then reads.
     */
    public String outputPath;
    public ModelPdfPageSize pageSize;
    /**
     * Null or empty means no encryption. Otherwise it is used as both the user and the owner
     * password.
     */
    public String password;

    /**
     * Writes the bitmap as a quality-100 JPEG into a cache folder under the app's files directory,
     * named by the current time in milliseconds, so two calls in the same millisecond target one
     * file. Any exception yields null, which the caller passes to requireNonNull and so turns into
     * a failed export.
     */
    public static File saveBitmapToCache(Bitmap bitmap2) {
        try {
            File createDir = new File(MyApplication.getInstance().getFilesDir(), "cache");
            if (!createDir.exists()) {
                createDir.mkdirs();
            }
            File file = new File(createDir, System.currentTimeMillis() + ".jpeg");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return new File(file.getAbsolutePath());
        } catch (Exception e) {
            return null;
        }
    }

    public PdfExportTask(ActivityPDFMaker activity2, ArrayList arrayList, String outputPath2, int outputMode2) {
        this.extraMessage = "";
        this.activity = activity2;
        this.documents = arrayList;
        this.outputPath = outputPath2;
        this.outputMode = outputMode2;
    }

    /**
     * Returns Boolean.TRUE only when the whole document closes without an exception. Any exception
     * ends the loop, returns false, and removes a file that had already been opened.
     */
    @Override
    public final Object doInBackground(Object[] objArr) {
        File file;
        Void[] params = (Void[]) objArr;
        boolean success = false;
        // Mode 1 writes to the app's private JalnoLin folder and later opens a preview. Every
        // other mode writes to the shared folder and gets a media scan.
        if (this.outputMode == 1) {
            file = new File(this.activity.getFilesDir() + "/JalnoLin");
        } else {
            file = MyApplication.jalnoLinDir;
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        // An existing file of the same name is deleted first, so a new export replaces it.
        File output = new File(file.getAbsolutePath(), this.outputPath);
        this.outputPath = output.getAbsolutePath();
        if (output.exists()) {
            output.delete();
        }
        FileOutputStream pdfOut = null;
        try {
            Document document = new Document();
            document.setPageSize(this.pageSize.getSize());
            if (this.marginType.equals(this.activity.getString(R.string.no_margin))) {
                document.setMargins(0.0F, 0.0F, 0.0F, 0.0F);
            } else if (this.marginType.equals(this.activity.getString(R.string.normal_margin))) {
                document.setMargins(20.0F, 20.0F, 20.0F, 20.0F);
            } else if (this.marginType.equals(this.activity.getString(R.string.large_margin))) {
                document.setMargins(40.0F, 40.0F, 40.0F, 40.0F);
            }
            pdfOut = new FileOutputStream(output);
            PdfWriter instance = PdfWriter.getInstance(document, pdfOut);
            // Encryption is set only for a non-empty password, encoded as UTF-8, and before
            // document.open().
            if (this.password != null && this.password.length() > 0) {
                instance.setEncryption(this.password.getBytes(StandardCharsets.UTF_8), this.password.getBytes(StandardCharsets.UTF_8), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128);
            }
            document.open();
            // Pages follow list order, and unselected entries are skipped without affecting the
            // others.
            for (int i = 0; i < this.documents.size(); i++) {
                PDFDocument pdfDocument = (PDFDocument) this.documents.get(i);
                if (pdfDocument.isSelected()) {
                    InputStream inputStream2 = null;
                    // Sources are tried in order: a content URI, then a plain file, then an
                    // in-memory page bitmap, which is first saved to the cache and wrapped in a
                    // file-based PDFDocument.
                    if (pdfDocument.getPDFFile() != null) {
                        inputStream2 = this.activity.getContentResolver().openInputStream(pdfDocument.getPDFFile());
                    } else if (pdfDocument.getFile() != null) {
                        inputStream2 = new FileInputStream(pdfDocument.getFile());
                    } else if (pdfDocument.getPdfPage() != null) {
                        File saveBitmapToCache = saveBitmapToCache(pdfDocument.getPdfPage().getBitmap());
                        Objects.requireNonNull(saveBitmapToCache);
                        PDFDocument pDFDocument = new PDFDocument(saveBitmapToCache.getAbsolutePath());
                        inputStream2 = new FileInputStream(pDFDocument.getFile());
                        // Replacing pdfDocument makes the later reopen and the Glide load read the
                        // cached JPEG file.
                        pdfDocument = pDFDocument;
                    }
                    if (inputStream2 != null) {
                        // JPEG data starts with the bytes 0xFF 0xD8
                        boolean isJpeg = false;
                        int firstByte = inputStream2.read();
                        int secondByte = inputStream2.read();
                        if (firstByte == 255 && secondByte == 216) {
                            isJpeg = true;
                        }
                        // Reading the two header bytes consumed them, so a non-JPEG source is
                        // reopened from the start before BitmapFactory decodes it.
                        if (!isJpeg) {
                            inputStream2.close();
                            inputStream2 = pdfDocument.getPDFFile() != null ? this.activity.getContentResolver().openInputStream(pdfDocument.getPDFFile()) : new FileInputStream(pdfDocument.getFile());
                        }
                        Image pdfImage = null;
                        if (isJpeg) {
                            Bitmap bitmap = null;
                            // Glide's submit().get() blocks until the bitmap is ready, which is
                            // acceptable here because doInBackground runs off the main thread. The
                            // override sizes bound the decoded bitmap.
                            if (this.imageQuality.equals(this.activity.getString(R.string.high_able))) {
                                bitmap = (Bitmap) ((RequestBuilder) Glide.with(this.activity).asBitmap().load(pdfDocument.getPDFFile() != null ? pdfDocument.getPDFFile() : pdfDocument.getFile()).override(1000, 1000)).submit().get();
                            } else if (this.imageQuality.equals(this.activity.getString(R.string.low_able))) {
                                bitmap = (Bitmap) ((RequestBuilder) Glide.with(this.activity).asBitmap().load(pdfDocument.getPDFFile() != null ? pdfDocument.getPDFFile() : pdfDocument.getFile()).override(500, 500)).submit().get();
                            } else {
                                bitmap = (Bitmap) Glide.with(this.activity).asBitmap().load(pdfDocument.getPDFFile() != null ? pdfDocument.getPDFFile() : pdfDocument.getFile()).submit().get();
                            }
                            // When no bitmap is produced, the rest of the already opened stream is
                            // copied in 1 KB chunks and handed directly to Image.getInstance.
                            if (bitmap == null) {
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                byte[] bArr = new byte[1024];
                                while (true) {
                                    int length = inputStream2.read(bArr);
                                    if (length == -1) {
                                        break;
                                    }
                                    byteArrayOutputStream.write(bArr, 0, length);
                                }
                                byte[] byteArray = byteArrayOutputStream.toByteArray();
                                pdfImage = Image.getInstance(byteArray);
                                pdfImage.setCompressionLevel(1);
                            } else {
                                ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                                // The decoded bitmap is re-encoded as a quality-100 JPEG so that
                                // Image.getInstance receives encoded image bytes.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream2);
                                byte[] byteArray2 = byteArrayOutputStream2.toByteArray();
                                pdfImage = Image.getInstance(byteArray2);
                                pdfImage.setCompressionLevel(1);
                                byteArrayOutputStream2.close();
                            }
                        } else {
                            // Every non-JPEG source is decoded by BitmapFactory and re-encoded as
                            // PNG. If decoding returns null, the compress call throws and the
                            // whole export fails.
                            Bitmap decodeStream = BitmapFactory.decodeStream(inputStream2);
                            ByteArrayOutputStream byteArrayOutputStream3 = new ByteArrayOutputStream();
                            decodeStream.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream3);
                            byte[] byteArray3 = byteArrayOutputStream3.toByteArray();
                            pdfImage = Image.getInstance(byteArray3);
                            pdfImage.setCompressionLevel(1);
                            byteArrayOutputStream3.close();
                        }
                        inputStream2.close();
                        // Scale the image so that it fits inside the page margins
                        Rectangle pageSize2 = document.getPageSize();
                        float f = document.rightMargin();
                        float f2 = document.leftMargin();
                        // Both usable sides subtract the left and right margins, here and in f3
                        // and f5 below. Every margin choice above sets all four sides equally, so
                        // the result matches using the top and bottom margins.
                        float e = pageSize2.getWidth() - f2;
                        float b = pageSize2.getHeight() - f;
                        // Resetting to 100% makes getScaledWidth and getScaledHeight return the
                        // natural size, so the ratios below are true percentages.
                        pdfImage.scalePercent(100.0F);
                        // f4 and f5 are the scale percentages that fill the usable width and
                        // height. The smaller one is kept so both sides fit. For a usable area of
                        // 555x802 and a 1000x1000 image at 100%, they are 55.5 and 80.2, so 55.5 is used.
                        float f3 = (e - f) * 100.0F;
                        float f4 = f3 / pdfImage.getScaledWidth();
                        float f5 = ((b - f2) * 100.0F) / pdfImage.getScaledHeight();
                        if (!(f4 < f5)) {
                            f4 = f5;
                        }
                        pdfImage.scalePercent(f4);
                        pdfImage.setRotation(0.0F);
                        try {
                            // When the image is not narrower than it is tall, it is placed at the
                            // left margin and centred vertically. With a page height of 842 and a
                            // scaled height of 555, its y is 143.5. A failure here is only logged,
                            // and the page is still added.
                            if (!(pdfImage.getScaledWidth() < pdfImage.getScaledHeight())) {
                                pdfImage.setAbsolutePosition(document.leftMargin(), (pageSize2.getHeight() - pdfImage.getScaledHeight()) / 2.0F);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        // An image narrower than it is tall gets no absolute position and is
                        // placed by the document flow from the top-left margins. newPage then puts
                        // the next entry on a fresh page.
                        document.add(pdfImage);
                        document.newPage();
                        // Publishes the list index plus one, not the count of pages written. With
                        // entries 0 and 2 of 3 selected, the display reads 1/3 and then 3/3.
                        publishProgress(new Integer[]{i + 1});
                    }
                }
            }
            // Closing writes out the PDF, so success is set only after this step completes.
            document.close();
            success = true;
        } catch (Exception e3) {
            // The output file is closed and deleted only when its stream had been opened. A
            // failure before that point leaves nothing to remove.
            if (pdfOut != null) {
                try {
                    pdfOut.close();
                } catch (Exception e4) {
                }
                output.delete();
            }
        }
        return Boolean.valueOf(success);
    }

    /**
     * Takes no action on cancellation.
     */
    @Override
    public final void onCancelled(Object obj) {
    }

    /**
     * Runs on the main thread with the Boolean from doInBackground and with outputPath already
     * holding the absolute path.
     */
    @Override
    public final void onPostExecute(Object obj) {
        Boolean success = (Boolean) obj;
        String filePath = this.outputPath;
        Dialog dialog = this.activity.loadingDialog;
        // The dialog is dismissed only while it is showing and the activity is not finishing.
        if (dialog != null && dialog.isShowing() && !this.activity.isFinishing()) {
            this.activity.loadingDialog.dismiss();
        }
        if (success.booleanValue()) {
            // Preview mode returns here, without counting the save, scanning the file or finishing
            // the activity.
            if (this.outputMode == 1) {
                File file = new File(filePath);
                Intent intent = new Intent(this.activity, ActivityPdfPreview.class);
                intent.putExtra("file_path", file.getAbsolutePath());
                this.activity.startActivity(intent);
                return;
            }
            SharedPreferences prefs = this.activity.getSharedPreferences("pref_app", 0);
            // Increments the RATE_APP counter, which counts as 0 when it is absent. A stored 2
            // becomes 3.
            int flag = prefs.getInt("RATE_APP", 0) + 1;
            this.activity.getSharedPreferences("pref_app", 0).edit().putInt("RATE_APP", flag).apply();
            String message = this.extraMessage;
            if (!message.isEmpty()) {
                Toast.makeText(this.activity, this.activity.getString(R.string.save_sucess_with_message) + "[" + message + "]", Toast.LENGTH_LONG).show();
            }
            File file2 = new File(filePath);
            // The media scan makes the new file in the shared folder visible to other apps.
            MediaScannerConnection.scanFile(this.activity, new String[]{file2.getAbsolutePath()}, null, new NoOpScanListener());
            Intent intent = new Intent(this.activity, ActivityFileConverted.class);
            intent.putExtra("file_path", file2.getAbsolutePath());
            this.activity.startActivity(intent);
            this.activity.finishWithUpdate();
            return;
        }
        // On failure the activity shows an error toast and finishes, whatever the output mode.
        Toast.makeText(this.activity, this.activity.getString(R.string.create_pdf_error), Toast.LENGTH_LONG).show();
        this.activity.finishWithUpdate();
    }

    /**
     * Runs on the main thread before doInBackground. The progress maximum is the full list size,
     * including unselected entries.
     */
    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        int size = this.documents.size();
        this.activity.loadingDialog.show();
        this.activity.progressBar.setMax(size);
        this.activity.progressBar.setProgress(0);
    }

    /**
     * Shows "current/total" and an integer percentage that rounds down. For 3 of 4 it shows 75%,
     * and for 1 of 3 it shows 33%.
     */
    @Override
    public final void onProgressUpdate(Object[] objArr) {
        Integer[] currentProgress = (Integer[]) objArr;
        int current = currentProgress[0];
        int total = this.documents.size();
        this.activity.progressBar.setProgress(current);
        this.activity.percentText.setText(current + "/" + total);
        int percent = (current * 100) / total;
        this.activity.progressText.setText(percent + "%");
    }
}
