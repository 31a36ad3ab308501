/*
 * Runs one of several background jobs, chosen by the mode given at construction, and hands each
 * result to the UI thread. Mode 0 renders every collage page into a PDF and reports progress. Mode
 * 1 takes the latest camera frame and scales it down. Mode 3 waits, then encrypts and saves a PDF
 * and starts a mode 2 task, which passes the saved file through so the result screen can open. Any
 * other mode loads one page bitmap. In every method the owner and payload are cast to the types
 * that the mode expects, so constructing a task with a mismatched mode, owner or payload fails
 * with ClassCastException.
 */
package com.jalnolin.docxviewer.documenteditor.CollageView;

import helpers.BitmapCropper;
import app.helpers.SnackbarHelper;

import pdfwriter.PdfFileWriter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.ImageReader;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCollage;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityFileConverted;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLockUnlockPDF;
import com.jalnolin.docxviewer.documenteditor.Model.UpdateFileEvent;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;
import com.jalnolin.docxviewer.documenteditor.Utility.PDFDocument;

import tasks.ClickAction;

import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import app.dispatch.TaskDispatcher;

import callbacks.DeferredAction;

import org.greenrobot.eventbus.EventBus;

import app.listeners.CameraImageListener;
import app.listeners.ImageUpdateRunnable;
import app.listeners.PdfMakerResultHandler;

import base.HostActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import pdf.PdfDocument2;
import pdf.PdfImage;

public final class CollageAsyncTask
extends AsyncTask {
    /**
     * Selects the branch taken in each lifecycle method.
     */
    public final int mode;
    /**
     * Receives the result: a CollageState for mode 0, a CameraImageListener for 1, an
     * ActivityLockUnlockPDF for 2 and 3, and a PdfMakerResultHandler otherwise.
     */
    public final Object owner;
    /**
     * Input of the job: a file name String for mode 0, an ImageReader for 1, a File for 2, a
     * Dialog for 3, and a PDFDocument otherwise.
     */
    public final Object payload;

    /**
     * General constructor. The caller must pair the mode with an owner and payload of the types
     * listed above.
     */
    public CollageAsyncTask(int mode, Object owner, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Mode 3 constructor. It builds a non-cancelable, indeterminate progress dialog on
     * hostActivity, and onPreExecute shows it. requestFeature must run before setContentView, or
     * the window throws. The window is full width (-1), wraps its height (-2), is centred (17) and
     * has a transparent background.
     */
    public CollageAsyncTask(ActivityLockUnlockPDF activityLockUnlockPDF, HostActivity hostActivity) {
        this.mode = 3;
        this.owner = activityLockUnlockPDF;
        this.payload = new Dialog(hostActivity);
        if (((Dialog)this.payload).getWindow() != null) {
            ((Dialog)this.payload).getWindow().requestFeature(1);
            ((Dialog)this.payload).getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        ((Dialog)this.payload).setContentView(2131558506);
        if (((Dialog)this.payload).getWindow() != null) {
            ((Dialog)this.payload).getWindow().setLayout(-1, -2);
            ((Dialog)this.payload).getWindow().setGravity(17);
        }
        ((Dialog)this.payload).setCancelable(false);
        ((TextView)((Dialog)this.payload).findViewById(2131362532)).setText(activityLockUnlockPDF.getString(2131951956));
        ((Dialog)this.payload).findViewById(2131362531).setVisibility(View.GONE);
        ((ProgressBar)((Dialog)this.payload).findViewById(2131362529)).setIndeterminate(true);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            default: {
                // Uses the already rendered page bitmap when one exists. Otherwise it blocks on a
                // Glide load of the PDF file, falling back to the plain file. Any exception gives
                // null, which onPostExecute ignores.
                PDFDocument document = (PDFDocument)this.payload;
                Bitmap bitmap;
                try {
                    if (document.getPdfPage() != null) {
                        bitmap = document.getPdfPage().getBitmap();
                    } else {
                        bitmap = (Bitmap)Glide.with(((PdfMakerResultHandler)this.owner).activity).asBitmap()
                                .load(document.getPDFFile() != null ? document.getPDFFile() : document.getFile()).submit().get();
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    bitmap = null;
                }
                return bitmap;
            }
            case 3: {
                // The first parameter is the password. It serves as both the owner and the user
                // password of the protection policy below, with a 128-bit key.
                String lockPassword = (String) params[0];
                ActivityLockUnlockPDF activity;
                // Wait until the activity has finished its current work
                while (true) {
                    activity = (ActivityLockUnlockPDF)this.owner;
                    if (!activity.isLockMode) {
                        break;
                    }
                    try {
                        Thread.sleep(500L);
                    }
                    catch (Exception exception) {
                        try {
                            exception.printStackTrace();
                        }
                        catch (Exception exception2) {
                            exception2.printStackTrace();
                        }
                    }
                }
                activity.runOnUiThread(new ClickAction(7, this));
                AccessPermission permissions = activity.lockSettings;
                StandardProtectionPolicy config = new StandardProtectionPolicy(lockPassword, lockPassword, permissions);
                config.setEncryptionKeyLength(128);
                try {
                    // Encrypts, saves to the path held in activity.password and closes, then
                    // chains a mode 2 task that opens the result screen. On an IOException the
                    // chain is skipped, and only the dialog is dismissed in onPostExecute.
                    activity.fileLoader.protect(config);
                    String path = activity.password;
                    File file = new File(path);
                    activity.fileLoader.save(file);
                    activity.fileLoader.close();
                    file.getName();
                    new CollageAsyncTask(2, activity, file).execute(new Void[0]);
                }
                catch (IOException iOException) {
                    iOException.printStackTrace();
                }
                return null;
            }
            case 2: {
                // No work is done here. The file is returned only so that onPostExecute runs on
                // the UI thread.
                return (File)this.payload;
            }
            case 1: {
                CameraImageListener listener = (CameraImageListener)this.owner;
                Bitmap bitmap;
                try {
                    // Scales to keep the aspect ratio. For example, 1080x1920 (ratio at most 1,
                    // height over 1440) becomes 1080/(1920/1440)=810 by 1440, and 4000x3000
                    // becomes 1440 by 3000/(4000/1440)=1080. A square image takes the height
                    // branch. Any failure, such as no image being available, returns null.
                    bitmap = CameraImageListener.rotateImageToBitmap(listener, ((ImageReader)this.payload).acquireLatestImage());
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    float widthF = width;
                    float heightF = height;
                    // Limit the longer side to 1440 pixels
                    if (widthF / heightF <= 1.0f) {
                        if (height > 1440) {
                            bitmap = Bitmap.createScaledBitmap(bitmap, (int)(widthF / (heightF / 1440.0f)), 1440, false);
                        }
                    } else if (width > 1440) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, 1440, (int)(heightF / (widthF / 1440.0f)), false);
                    }
                }
                catch (Exception exception) {
                    bitmap = null;
                }
                return bitmap;
            }
            case 0: {
                CollageState state = (CollageState)this.owner;
                FileOutputStream outputStream = null;
                File file = null;
                try {
                    // Deletes an existing file of the same name, so the export replaces it.
                    file = new File(MyApplication.jalnoLinDir, (String)this.payload + ".pdf");
                    if (file.exists()) {
                        file.delete();
                    }
                    ImageLoadListener.awaitLoads();
                    PdfDocument2 document = new PdfDocument2();
                    outputStream = new FileOutputStream(file);
                    PdfFileWriter.write(document, outputStream);
                    document.beginDocument();
                    // Produces one PDF page per chunk, in index order. A cached layout is drawn
                    // straight into a viewWidth x viewHeight bitmap at density 300. An uncached
                    // page is built synchronously and goes through renderToBitmap, which measures
                    // and lays it out first.
                    for (int index = 0; index < state.pages.size(); index++) {
                        HashMap viewCache = state.viewCache;
                        Bitmap bitmap;
                        if (viewCache.containsKey(index)) {
                            bitmap = Bitmap.createBitmap(state.viewWidth, state.viewHeight, Bitmap.Config.ARGB_8888);
                            bitmap.setDensity(300);
                            ((FlexboxLayout)viewCache.get(index)).draw(new Canvas(bitmap));
                        } else {
                            bitmap = state.renderToBitmap(state.buildPageView(index, true));
                        }
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // JPEG at quality 100 keeps the image as sharp as possible before it is
                        // embedded.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        PdfImage image = PdfImage.fromBytes(stream.toByteArray());
                        image.x = 0.0f;
                        image.y = 0.0f;
                        // Width and height are read from entries 6-4 and 7-5 of the transform.
                        // They are recomputed after each page dimension is set, so the final
                        // values reflect both pageWidth and pageHeight.
                        image.pageWidth = document.pageSize.getWidth();
                        float[] fArray = image.getTransform(1.0f);
                        image.width = fArray[6] - fArray[4];
                        image.height = fArray[7] - fArray[5];
                        image.rotation = 0.0f;
                        image.pageHeight = document.pageSize.getHeight();
                        fArray = image.getTransform(1.0f);
                        image.width = fArray[6] - fArray[4];
                        image.height = fArray[7] - fArray[5];
                        image.rotation = 0.0f;
                        stream.close();
                        document.addImage(image);
                        document.endPage();
                        // Publishes a 1-based count of finished pages, so the last update equals
                        // pages.size(), the progress bar maximum set in onPreExecute.
                        Integer[] progress = new Integer[1];
                        progress[0] = index + 1;
                        this.publishProgress(progress);
                    }
                    document.close();
                    state.outputFile = file;
                }
                catch (Exception exception) {
                    // Failures return FALSE after the stream is closed and the partial file is
                    // removed. outputFile is set only after close() succeeds.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        }
                        catch (IOException iOException) {
                            iOException.printStackTrace();
                        }
                    }
                    if (file != null && file.exists()) {
                        file.delete();
                    }
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            }
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        switch (this.mode) {
            default: {
                // Acts only when loading succeeded and the activity is still alive. It replaces
                // the image buffer with this single bitmap, then shows an interstitial with a
                // deferred follow-up action.
                Bitmap bitmap = (Bitmap)object;
                super.onPostExecute(bitmap);
                if (bitmap != null) {
                    PdfMakerResultHandler handler = (PdfMakerResultHandler)this.owner;
                    if (!handler.activity.isFinishing()) {
                        BufferedImagesHelper.clearBufferedImages();
                        BufferedImagesHelper.addImageToBuffer(bitmap, bitmap);
                        MyApplication application = MyApplication.getInstance();
                        DeferredAction action = new DeferredAction(26, this);
                        application.showInterstitial(handler.activity, action);
                    }
                }
                return;
            }
            case 3: {
                // Dismisses the dialog only while it is showing and the activity is not finishing.
                // This runs whether or not encryption succeeded.
                super.onPostExecute((Void)object);
                Dialog dialog = (Dialog)this.payload;
                if (dialog != null && dialog.isShowing() && !((ActivityLockUnlockPDF)this.owner).isFinishing()) {
                    dialog.dismiss();
                }
                return;
            }
            case 2: {
                File file = (File)object;
                super.onPostExecute(file);
                // A null result or a path that is not a regular file ends here, with no event and
                // no navigation.
                if (file == null) return;
                if (!file.isFile()) return;
                // Posts an UpdateFileEvent so subscribers refresh their file lists. It then opens
                // the result screen with "which" set to 1 when pdfMode is 1 and to 2 otherwise,
                // and finishes this activity.
                EventBus.getDefault().post(new UpdateFileEvent());
                ActivityLockUnlockPDF activityLockUnlockPDF = (ActivityLockUnlockPDF)this.owner;
                Intent intent = new Intent(activityLockUnlockPDF, ActivityFileConverted.class);
                intent.putExtra("file_path", file.getAbsolutePath());
                if (activityLockUnlockPDF.pdfMode == 1) {
                    intent.putExtra("which", 1);
                } else {
                    intent.putExtra("which", 2);
                }
                activityLockUnlockPDF.startActivity(intent);
                activityLockUnlockPDF.finish();
                return;
            }
            case 1: {
                Bitmap bitmap = (Bitmap)object;
                super.onPostExecute(bitmap);
                if (bitmap == null) return;
                // In camera mode 2 with cropping enabled, the bitmap is cropped using the
                // highlight bounds and the on-screen bounds of a reference view. When the
                // launching intent carries "position", the image goes to that buffer slot and the
                // activity returns RESULT_OK (-1) with the same position, then finishes. Otherwise
                // the image is appended.
                ActivityCamera camera = ((CameraImageListener)this.owner).activity;
                if (camera.mode == 2) {
                    if (camera.cropEnabled) {
                        Rect bounds = camera.selectedHighlight.getBounds();
                        View view = camera.findViewById(2131361971);
                        camera.cropRect = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
                        Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                        try {
                            Bitmap cropped = BitmapCropper.crop(bitmap, camera.cropRect, rect);
                            if (camera.getIntent().hasExtra("position")) {
                                BufferedImagesHelper.addImageToBuffer(camera.getIntent().getIntExtra("position", 0), cropped, cropped);
                                Intent intent = new Intent();
                                intent.putExtra("position", camera.getIntent().getIntExtra("position", 0));
                                camera.setResult(-1, intent);
                                camera.finish();
                            } else {
                                BufferedImagesHelper.addImageToBuffer(cropped, cropped);
                            }
                            camera.runOnUiThread(new ImageUpdateRunnable(this, cropped, 0));
                        }
                        catch (IOException iOException) {
                            iOException.printStackTrace();
                        }
                    } else {
                        if (camera.getIntent().hasExtra("position")) {
                            BufferedImagesHelper.addImageToBuffer(camera.getIntent().getIntExtra("position", 0), bitmap, bitmap);
                            Intent intent = new Intent();
                            intent.putExtra("position", camera.getIntent().getIntExtra("position", 0));
                            camera.setResult(-1, intent);
                            camera.finish();
                        } else {
                            BufferedImagesHelper.addImageToBuffer(bitmap, bitmap);
                        }
                        camera.runOnUiThread(new ImageUpdateRunnable(this, bitmap, 1));
                    }
                    // Checks the count after the add, with ==, so the limit flag and snackbar
                    // trigger only when the buffer holds exactly 10 images.
                    if (BufferedImagesHelper.getBufferedImages().size() == 10) {
                        camera.imageLimitReached = true;
                        SnackbarHelper.show(camera.activity, camera.getString(2131952302));
                    }
                } else {
                    if (camera.getIntent().hasExtra("position")) {
                        BufferedImagesHelper.addImageToBuffer(camera.getIntent().getIntExtra("position", 0), bitmap, bitmap);
                        Intent intent = new Intent();
                        intent.putExtra("position", camera.getIntent().getIntExtra("position", 0));
                        camera.setResult(-1, intent);
                        camera.finish();
                    } else {
                        BufferedImagesHelper.addImageToBuffer(bitmap, bitmap);
                    }
                    if (BufferedImagesHelper.getBufferedImages().size() == 10) {
                        camera.imageLimitReached = true;
                        SnackbarHelper.show(camera.activity, camera.getString(2131952302));
                    }
                    camera.runOnUiThread(new ImageUpdateRunnable(this, bitmap, 2));
                }
                return;
            }
            case 0: {
                Boolean success = (Boolean)object;
                CollageState state = (CollageState)this.owner;
                ActivityCollage activity = state.activity;
                File outputFile = state.outputFile;
                // If the activity is already finishing, it returns before touching its dialog or
                // views.
                if (activity.isFinishing()) {
                    return;
                }
                Dialog dialog = activity.loadingDialog;
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    activity.loadingDialog.dismiss();
                }
                // Resets the progress display so the next export starts from 0%.
                activity.progressText.setText("0%");
                activity.progressBar.setProgress(0);
                // A successful run whose output file is missing or not a regular file returns
                // silently.
                if (success && (outputFile == null || !outputFile.isFile())) return;
                if (success) {
                    EventBus.getDefault().post(new UpdateFileEvent());
                    String absolutePath = outputFile.getAbsolutePath();
                    try {
                        // Shows an interstitial, then dispatches action 13 with the PDF path. Any
                        // exception thrown while doing so is only logged.
                        MyApplication.getInstance().showInterstitial(activity, new TaskDispatcher(13, activity, absolutePath));
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    // On failure it shows a toast, returns RESULT_OK (-1) with an empty intent and
                    // closes the collage screen.
                    Toast.makeText(activity, activity.getString(2131952296), Toast.LENGTH_SHORT).show();
                    activity.setResult(-1, new Intent());
                    activity.finish();
                }
                return;
            }
        }
    }

    @Override
    public void onPreExecute() {
        // Only mode 0 falls past this switch to the collage setup. Mode 1 and unknown modes take
        // the default branch and only call super.
        switch (this.mode) {
            default: {
                super.onPreExecute();
                return;
            }
            case 3: {
                super.onPreExecute();
                ((Dialog)this.payload).show();
                return;
            }
            case 2: {
                super.onPreExecute();
                return;
            }
            case 0: 
        }
        super.onPreExecute();
        CollageState state = (CollageState)this.owner;
        ActivityCollage activity = state.activity;
        int size = state.pages.size();
        if (activity.loadingDialog != null && !activity.isFinishing()) {
            activity.loadingDialog.show();
        }
        // The maximum equals the page count, so the 1-based counts published by doInBackground
        // fill the bar exactly.
        activity.progressBar.setMax(size);
        activity.progressBar.setProgress(0);
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        // Only mode 0 reaches the code after the switch.
        switch (this.mode) {
            default: {
                super.onProgressUpdate(values);
                return;
            }
            case 0: 
        }
        CollageState state = (CollageState)this.owner;
        ActivityCollage activity = state.activity;
        int progress = (Integer)values[0];
        int size = state.pages.size();
        activity.progressBar.setProgress(progress);
        // Integer percentage, for example 1 of 3 pages gives 33% and 3 of 3 gives 100%. With zero
        // pages nothing is published, so this never divides by zero.
        int percent = progress * 100 / size;
        activity.progressText.setText(percent + "%");
    }
}
