package callbacks;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityOCR;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPermission;

/**
 * Callbacks chosen by kind. 28: taps on the PDF preview, which it leaves to the view. 29 with the
 * OCR screen: the recognised text fills the result field and the progress card goes. 29 with the
 * permission screen: the return from the app's system settings, which goes on as the screen's
 * Allow button does once storage access has been granted there.
 */
public final class TaskCallback implements OnTapListener, OnSuccessListener<Text>, ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final ActivityOCR activity;
    public ActivityPermission permission;

    public TaskCallback(int kind) {
        this(kind, (ActivityOCR) null);
    }

    public TaskCallback(int kind, ActivityPermission permission) {
        this(kind, (ActivityOCR) null);
        this.permission = permission;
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
        if (permission != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager()
                : ContextCompat.checkSelfPermission(permission, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            permission.binding.actionButton.performClick();
        }
    }
}
