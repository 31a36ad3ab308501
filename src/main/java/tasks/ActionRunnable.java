package tasks;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

/**
 * Follow-up actions chosen by kind. Kind 26 is the app-open ad's follow-up, which only needs to
 * be present when the ad closes or fails to show. Kind 28 hears the PDF preview's page changes,
 * which the preview does not show.
 */
public final class ActionRunnable implements OnPageChangeListener {

    public final int kind;

    public ActionRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }
}
