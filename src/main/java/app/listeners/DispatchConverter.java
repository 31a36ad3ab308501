/*
 * Packs several unrelated callbacks into one class, where kind decides how target is cast in
 * onComplete. Kinds 0 and 1 hand a generated HTML file path back to the caller, 2 and the default
 * open AI writing screens, and 4 exports a PDF. As a Retrofit converter, the class passes
 * non-empty bodies to the target as a delegate Converter.
 */
package app.listeners;

import okhttp3.ResponseBody;

import android.app.Activity;
import android.content.Intent;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityAiWriting;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityEditAiText;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityTextToPDF;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityWebToPDF;

import app.adsplash.ActionCallback;
import app.documentlist.MultiTypeItemAdapter;
import app.editor.options.PdfOptionsFragment;
import app.recent.HomeFragment;

import java.io.IOException;

import retrofit2.Converter;

public final class DispatchConverter implements ActionCallback, Converter {
    /**
     * Selects the onComplete branch; 3 and any value other than 0, 1, 2 and 4 fall through to the
     * HomeFragment branch.
     */
    public final int kind;
    /**
     * Its runtime type must match kind: ActivityTextToPDF for 0, ActivityWebToPDF for 1,
     * MultiTypeItemAdapter for 2, PdfOptionsFragment for 4 and HomeFragment otherwise. Any other
     * type makes the cast throw ClassCastException, and convert needs it to be a Converter.
     */
    public final Object target;

    public DispatchConverter(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onComplete() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                int i2 = ActivityTextToPDF.DEFAULT_CODE;
                ActivityTextToPDF activityTextToPDF = (ActivityTextToPDF) obj;
                activityTextToPDF.getClass();
                Intent intent = new Intent();
                // Result code -1 is Activity.RESULT_OK; the caller reads the file path back from
                // the WebFileName extra before this activity finishes.
                intent.putExtra("WebFileName", activityTextToPDF.htmlFile.getAbsolutePath());
                activityTextToPDF.setResult(-1, intent);
                activityTextToPDF.finish();
                return;
            case 1:
                int i3 = ActivityWebToPDF.DEFAULT_CODE;
                ActivityWebToPDF activityWebToPDF = (ActivityWebToPDF) obj;
                activityWebToPDF.getClass();
                Intent intent2 = new Intent();
                intent2.putExtra("WebFileName", activityWebToPDF.cacheFile.getAbsolutePath());
                activityWebToPDF.setResult(-1, intent2);
                activityWebToPDF.finish();
                return;
            case 2:
                MultiTypeItemAdapter multiTypeItemAdapter = (MultiTypeItemAdapter) obj;
                multiTypeItemAdapter.getClass();
                Activity activityAiWriting = (ActivityAiWriting) multiTypeItemAdapter.callback;
                activityAiWriting.startActivity(new Intent(activityAiWriting, ActivityEditAiText.class));
                return;
            case 4:
                ((PdfOptionsFragment) obj).exportPdf(2);
                return;
            default:
                ((HomeFragment) obj).startActivity(new Intent(((HomeFragment) obj).getActivity(), ActivityAiWriting.class));
                return;
        }
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        ResponseBody response = (ResponseBody) obj;
        // An empty body converts to null instead of being parsed
        if (response.contentLength() == 0) {
            return null;
        }
        // Bodies of unknown length, where contentLength() returns -1, also reach the delegate.
        return ((Converter) this.target).convert(response);
    }
}
