// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package app.insets;

import android.view.View;

public interface InsetsListener {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);
}
