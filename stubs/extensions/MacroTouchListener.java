// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package extensions;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class MacroTouchListener implements View.OnTouchListener {
    public MacroTouchListener(MacroExtensions extensions, FrameLayout frame, FrameLayout overlay) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        throw new UnsupportedOperationException();
    }
}
