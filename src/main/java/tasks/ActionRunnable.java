package tasks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

/**
 * Follow-up actions chosen by kind. Kind 26 is the app-open ad's follow-up, which only needs to
 * be present when the ad closes or fails to show. Kind 27 hears Main's return from the camera
 * scan, which leaves Main as it was. Kind 28 hears the PDF preview's page changes, which the
 * preview does not show.
 */
public final class ActionRunnable implements OnPageChangeListener, ActivityResultCallback<ActivityResult> {

    public final int kind;

    public ActionRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
