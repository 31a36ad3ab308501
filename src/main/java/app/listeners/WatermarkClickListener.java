/*
 * Handles the watermark screen's buttons: mode 0 goes back, and any other mode writes the
 * activity's watermarkBitmap as a PNG under MyApplication.watermarkDir and finishes with a result.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCreateWatermark;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class WatermarkClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityCreateWatermark activity;

    public WatermarkClickListener(ActivityCreateWatermark activityCreateWatermark, int i) {
        this.mode = i;
        this.activity = activityCreateWatermark;
    }

    @Override
    public final void onClick(View view) {
        ActivityCreateWatermark activityCreateWatermark = this.activity;
        switch (this.mode) {
            case 0:
                activityCreateWatermark.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // The text is trimmed first, so whitespace alone is rejected with a toast and
                // nothing is written.
                if (((EditText) activityCreateWatermark.binding.inputText).getText().toString().trim().length() <= 0) {
                    Toast.makeText(activityCreateWatermark, activityCreateWatermark.getString(2131952315), Toast.LENGTH_SHORT).show();
                    return;
                }
                Bitmap bitmap = activityCreateWatermark.watermarkBitmap;
                File file = new File(MyApplication.watermarkDir, System.currentTimeMillis() + ".png");
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    if (bitmap == null) {
                        // A null bitmap is routed into the catch, which deletes the new file and
                        // returns; the finally block still runs before that return and closes the
                        // stream.
                        throw new FileNotFoundException();
                    }
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    file.delete();
                    return;
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            // The bitmap check keeps the success toast off the null-bitmap path,
                            // since this finally block also runs after that catch.
                            if (bitmap != null) {
                                Toast.makeText(activityCreateWatermark.getApplicationContext(), activityCreateWatermark.getString(2131952316), Toast.LENGTH_LONG).show();
                            }
                        } catch (IOException e2) {
                            // A flush or close failure is only logged; it neither deletes the file
                            // nor stops the result below.
                            e2.printStackTrace();
                        }
                    }
                }
                // Every path past the blank-text check that did not fail to write ends here with
                // RESULT_OK and action "Result OK".
                Intent intent = new Intent();
                intent.setAction("Result OK");
                activityCreateWatermark.setResult(-1, intent);
                activityCreateWatermark.finish();
                return;
        }
    }
}
