// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package extensions;

import android.view.View;

public class FocusListener implements View.OnFocusChangeListener {
    public FocusListener(int kind, View target) {
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        throw new UnsupportedOperationException();
    }
}
