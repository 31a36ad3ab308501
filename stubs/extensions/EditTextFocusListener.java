// Working replacement for the rich-text editor library's focus listener on an image caption: the
// caption is written in place, and leaving it empty keeps no hint behind.
package extensions;

import android.view.View;
import android.widget.EditText;

public class EditTextFocusListener implements View.OnFocusChangeListener {
    private final EditText editText;

    public EditTextFocusListener(ImageExtensions extensions, EditText editText, int kind) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        editText.setHint(hasFocus ? "Caption" : null);
    }
}
