/*
 * Runs one of two PDF actions for the HomeFragment held as a CodecHandler's target when onComplete
 * is called. Kind 1 opens ActivitySinglePDFPicker with pdf_2_image set, while kind 0 and any other
 * kind open the PDF editor through openPdfEditor.
 */
package app.recent;

import android.content.Intent;

import app.adsplash.ActionCallback;
import app.listeners.CodecHandler;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySinglePDFPicker;

public final class PdfEditCallback implements ActionCallback {
    public final int kind;
    public final CodecHandler holder;

    public PdfEditCallback(CodecHandler holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onComplete() {
        final int action = this.kind;
        final CodecHandler holder = this.holder;
        HomeFragment fragment;
        switch (action) {
            case 0:
                // target must be a HomeFragment; any other object fails with ClassCastException in
                // every branch.
                fragment = (HomeFragment) holder.target;
                fragment.openPdfEditor("EditPdf");
                return;
            case 1:
                fragment = (HomeFragment) holder.target;
                Intent intent = new Intent(fragment.getActivity(), ActivitySinglePDFPicker.class);
                intent.putExtra("pdf_2_image", true);
                fragment.startActivity(intent);
                return;
            default:
                fragment = (HomeFragment) holder.target;
                fragment.openPdfEditor("EditPdf");
                return;
        }
    }
}
