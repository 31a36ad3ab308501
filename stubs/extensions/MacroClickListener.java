// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package extensions;

import android.view.View;
import android.widget.FrameLayout;

public class MacroClickListener implements View.OnClickListener {
    public MacroClickListener(MacroExtensions extensions, FrameLayout frame) {
    }

    @Override
    public void onClick(View view) {
        throw new UnsupportedOperationException();
    }
}
