/*
 * Click handler for the OCR screen, where the mode picks the button. Mode 0 goes back, 1 runs text
 * recognition on the first bitmap, and 2 copies the recognised text to the clipboard. Mode 3 shows
 * an interstitial carrying a TaskDispatcher, and any other mode saves the text as a .txt file in
 * the public Downloads folder. Mode 2 and the default both read the result EditText, so they act
 * on whatever the user has typed there since recognition.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.task.TaskDispatcher;

import com.google.android.gms.internal.play_billing.f0_2;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityOCR;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;

import java.io.File;
import java.io.FileOutputStream;

public final class OcrClickListener implements View.OnClickListener {

    public final int mode;
    public final ActivityOCR activity;

    public OcrClickListener(ActivityOCR activityOCR, int mode) {
        this.mode = mode;
        this.activity = activityOCR;
    }

    @Override
    public final void onClick(View view) {
        ActivityOCR activity = this.activity;
        switch (mode) {
            case 0:
                int none = ActivityOCR.NONE;
                activity.onBackPressed();
                break;
            case 1:
                int none2 = ActivityOCR.NONE;
                activity.getClass();
                // Nothing happens without a bitmap; otherwise the radio group hides and the card
                // view shows before recognizeText is called.
                if (ActivityOCR.getFirstBitmap() != null) {
                    ((RadioGroup) activity.binding.radioGroup).setVisibility(View.GONE);
                    ((CardView) activity.binding.cardView).setVisibility(View.VISIBLE);
                    activity.recognizeText(ActivityOCR.getFirstBitmap());
                    break;
                }
                break;
            case 2:
                // The same string is used both for the empty check and as the clip text.
                String copiedText = f0_2.g((EditText) activity.binding.resultText);
                // Empty text shows a message instead of writing an empty clip.
                if (copiedText.isEmpty()) {
                    Toast.makeText(activity, activity.getString(2131952093), Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    try {
                        // The clip label is empty. If getting the clipboard or setting the clip
                        // throws, the error is only logged and the success message is not shown.
                        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("", copiedText));
                        Toast.makeText(activity, activity.getString(2131951791), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            case 3:
                int none3 = ActivityOCR.NONE;
                activity.getClass();
                // TaskDispatcher selector 25 is built with the OCR activity, and it is handed to
                // showInterstitial together with that activity.
                MyApplication.getInstance().showInterstitial(activity,
                        new TaskDispatcher(25,activity));
                break;
            default:
                String savedText = f0_2.g((EditText) activity.binding.resultText);
                // Only non-empty text is saved; empty text shows the same message as an empty
                // copy.
                if (savedText.length() > 0) {
                    FileOutputStream fileOutputStream;
                    // The name carries the current time in milliseconds, so a save at 1234 ms
                    // would be PDF-scanner-1234.txt.
                    File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "PDF-scanner-" + System.currentTimeMillis() + ".txt");
                    try {
                        fileOutputStream = new FileOutputStream(fileDir);
                        try {
                            // getBytes uses the platform default charset. The stream is closed in
                            // finally even if write throws, and any exception reaches the outer
                            // catch, which shows the failure message.
                            fileOutputStream.write(savedText.getBytes());
                        } finally {
                            fileOutputStream.close();
                        }
                        Toast.makeText(activity, activity.getString(2131952091), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, activity.getString(R.string.action_failed), Toast.LENGTH_SHORT).show();
                    }
                } else Toast.makeText(activity, activity.getString(2131952093), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
