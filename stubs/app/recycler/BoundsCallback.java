// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.recycler;

import android.view.View;

public interface BoundsCallback {
    View getViewAt(int index);

    int getStartPadding();

    int getEndLimit();

    int getLeftOffset(View view);

    int getEndOffset(View view);
}
