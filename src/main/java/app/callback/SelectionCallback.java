package app.callback;

import android.widget.EditText;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCreateWatermark;

/** Kind 27: the watermark maker takes the picked colour and draws its text again. */
public final class SelectionCallback implements ColorCallback {
    public final int kind;
    public final ActivityCreateWatermark activity;

    public SelectionCallback(int kind, ActivityCreateWatermark activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onTextPicked(String text) {
        activity.colorHex = text;
        activity.createTextBitmap(((EditText) activity.binding.inputText).getText().toString().trim());
    }
}
