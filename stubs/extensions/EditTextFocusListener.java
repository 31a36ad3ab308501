// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package extensions;

import android.view.View;
import android.widget.EditText;

public class EditTextFocusListener implements View.OnFocusChangeListener {
    public EditTextFocusListener(ImageExtensions extensions, EditText editText, int kind) {
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        throw new UnsupportedOperationException();
    }
}
