/*
 * Switches the OCR screen between the source image and the recognised text when the radio
 * selection changes. Each branch sets both views, so exactly one of the two is visible after every
 * change.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityOCR;

public final class OcrRadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final ActivityOCR activity;

    public OcrRadioCheckListener(ActivityOCR activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ActivityOCR activity = this.activity;
        // Only this one resource id shows the photo; any other checked id shows the text instead.
        if (checkedId == 2131362546) {
                ((PhotoView) activity.binding.photoView).setVisibility(View.VISIBLE);
                ((EditText) activity.binding.resultText).setVisibility(View.GONE);
        } else {
            ((PhotoView) activity.binding.photoView).setVisibility(View.GONE);
            ((EditText) activity.binding.resultText).setVisibility(View.VISIBLE);
        }
    }

}
