/*
 * Handles the preview screen's buttons: mode 0 closes the screen, and any other mode saves the
 * previewed PDF into the app's output folder. Saving needs premium; otherwise the premium check
 * starts with a dispatcher for this activity and nothing is written. After a copy the file is
 * scanned and a toast gives its path. The converted-file screen then opens and the preview
 * finishes with a success result.
 */
package app.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import app.task.TaskDispatcher;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityFileConverted;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfPreview;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utils.NoOpScanListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PdfPreviewClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityPdfPreview activity;

    public PdfPreviewClickListener(ActivityPdfPreview activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityPdfPreview pdfPreviewActivity= this.activity;
        switch (mode) {
            case 0:
                pdfPreviewActivity.finish();
                return;
            default:
                pdfPreviewActivity.getClass();
                if (MyApplication.getInstance().isPremiumPurchased()) {
                    String fileName = pdfPreviewActivity.file.getName();
                    // The copy keeps the source file name. A different file of that name already
                    // in the folder is truncated and overwritten.
                    File dstFile = new File(MyApplication.jalnoLinDir, fileName);

                    try {
                        try {
                            FileInputStream fis = new FileInputStream(pdfPreviewActivity.file);
                            try {
                                // Canonical paths catch the case where the preview already sits in
                                // the output folder. Append mode then leaves the file intact and
                                // the copy loop is skipped.
                                boolean sameFile = dstFile.getCanonicalPath().equals(pdfPreviewActivity.file.getCanonicalPath());
                                FileOutputStream fos = new FileOutputStream(dstFile, sameFile);
                                try {
                                    // Copies in 1 KB blocks until read stops returning bytes; a
                                    // 3000-byte file takes reads of 1024, 1024 and 952 bytes.
                                    byte[] buf = new byte[1024];

                                    int len;
                                    while(!sameFile && (len = fis.read(buf)) > 0) {
                                        fos.write(buf, 0, len);
                                    }

                                    // The scan makes the saved file visible to other apps through
                                    // the media store.
                                    MediaScannerConnection.scanFile(pdfPreviewActivity, new String[]{dstFile.getAbsolutePath()}, (String[])null, new NoOpScanListener());
                                    Toast.makeText(pdfPreviewActivity, pdfPreviewActivity.getString(R.string.label_file_saved_to) + " " + dstFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                                    Intent fileConvInten = new Intent(pdfPreviewActivity, ActivityFileConverted.class);
                                    fileConvInten.putExtra("file_path", dstFile.getAbsolutePath());
                                    pdfPreviewActivity.startActivity(fileConvInten);
                                    // -1 is Activity.RESULT_OK. The converted-file screen started
                                    // above stays open while this preview closes.
                                    pdfPreviewActivity.setResult(-1);
                                    pdfPreviewActivity.finish();
                                } catch (Throwable t) {
                                    try {
                                        fos.close();
                                    } catch (Throwable s) {
                                        t.addSuppressed(s);
                                    }
                                    throw t;
                                }
                                fos.close();
                            } catch (Throwable u) {
                                try {
                                    fis.close();
                                } catch (Throwable v) {
                                    u.addSuppressed(v);
                                }
                                throw u;
                            }
                            fis.close();
                        } catch (FileNotFoundException ex) {
                            ex.printStackTrace();
                            Toast.makeText(pdfPreviewActivity, pdfPreviewActivity.getString(R.string.toast_error_saving_file), Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException exc) {
                        exc.printStackTrace();
                        Toast.makeText(pdfPreviewActivity, pdfPreviewActivity.getString(R.string.toast_error_saving_file), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Users without premium go through the premium check instead, and this click
                    // does not retry the save.
                    MyApplication.getInstance().checkPremium(pdfPreviewActivity, new TaskDispatcher(27, pdfPreviewActivity));
                }
        }
    }
}
