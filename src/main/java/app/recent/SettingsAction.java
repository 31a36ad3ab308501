package app.recent;

import android.content.Intent;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFMaker;

import app.adsplash.ActionCallback;
import app.listeners.ActionDispatcher;

/**
 * Opens a conversion tool of the Tools tab once the interstitial before it is over: 0 images to
 * PDF (the PDF maker), 1 text to PDF, 2 web page to PDF (the PDF maker with that action).
 */
public final class SettingsAction implements ActionCallback {
    public final ActionDispatcher holder;
    public final int kind;

    public SettingsAction(ActionDispatcher holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        AppSettings fragment = (AppSettings) holder.target;
        Intent intent = new Intent(fragment.getActivity(), ActivityPDFMaker.class);
        if (kind == 1) {
            intent.putExtra("ActivityAction", "TextToPDFActivity");
        } else if (kind == 2) {
            intent.putExtra("ActivityAction", "HtmlActivity");
        }
        fragment.startActivity(intent);
    }
}
