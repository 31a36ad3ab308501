// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.insets;

import android.view.View;

public interface InsetsListener {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);
}
