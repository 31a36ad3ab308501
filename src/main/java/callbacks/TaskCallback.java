package callbacks;

import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityOCR;

/**
 * Callbacks chosen by kind. 28: taps on the PDF preview, which it leaves to the view. 29 with the
 * OCR screen: the recognised text fills the result field and the progress card goes. 29 alone:
 * the return from the app's system settings, after which the permission screen checks again
 * when it resumes.
 */
public final class TaskCallback implements OnTapListener, OnSuccessListener<Text>, ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final ActivityOCR activity;

    public TaskCallback(int kind) {
        this(kind, null);
    }

    public TaskCallback(int kind, ActivityOCR activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onTap(MotionEvent e) {
        return false;
    }

    @Override
    public void onSuccess(Text text) {
        activity.binding.cardView.setVisibility(View.GONE);
        activity.binding.resultText.setText(text.getText());
        // The toggle hidden while recognising comes back on the text, as its listener shows it.
        activity.binding.radioGroup.setVisibility(View.VISIBLE);
        activity.binding.radioGroup.check(2131362548);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
