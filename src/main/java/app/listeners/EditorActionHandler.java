/*
 * Handles keyboard editor actions for two different owners picked by mode. Mode 0 treats target as
 * ActivityWebToPDF and loads the typed URL when Enter or Done is pressed. Any other mode treats
 * target as PdfOptionsFragment and hides the keyboard after Search or Done on the password field.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityWebToPDF;

import app.editor.options.PdfOptionsFragment;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final Object target;
    public final int mode;

    public EditorActionHandler(int ii, Object obj) {
        this.mode = ii;
        this.target = obj;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.mode) {
            // Mode 0 always returns false, so the system still runs its default handling for the
            // action.
            case 0:
                afterTextChange(i, keyEvent);
                break;
            default:
                return checkpassword(i);
        }
        return false;
    }

    private boolean checkpassword(int i) {
        boolean z = false;
        // Action ids 3 and 6 are EditorInfo IME_ACTION_SEARCH and IME_ACTION_DONE; returning true
        // for them marks the action as consumed, and any other id returns false.
        if (i == 3 || i == 6) {
            try {
                ((InputMethodManager) ((PdfOptionsFragment) this.target).requireContext().getSystemService("input_method")).hideSoftInputFromWindow(((EditText) ((PdfOptionsFragment) this.target).binding.passwordEdit).getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            z = true;
        }
        return z;
    }

    private boolean afterTextChange(int i, KeyEvent keyEvent) {
        // Parsed as (Enter key event) or (Done action), so a Done action triggers the load even
        // with a null KeyEvent; key code 66 is KEYCODE_ENTER.
        if (keyEvent != null && keyEvent.getKeyCode() == 66 || i == 6) {
            ((WebView) ((ActivityWebToPDF) this.target).binding.webView).loadUrl(((EditText) ((ActivityWebToPDF) this.target).binding.urlInput).getText().toString());
        }
        return false;
    }
}
