/*
 * On click, loads the URL field's text into the WebView exactly as typed, with no trimming and no
 * scheme added; EditorActionHandler mode 0 does the same from the keyboard.
 */
package app.listeners;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityWebToPDF;

public final class WebLoadClickListener implements View.OnClickListener {
    public final ActivityWebToPDF activity;

    public WebLoadClickListener(ActivityWebToPDF activityWebToPDF) {
        this.activity = activityWebToPDF;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ((WebView) this.activity.binding.webView).loadUrl(((EditText) this.activity.binding.urlInput).getText().toString());
    }
}
