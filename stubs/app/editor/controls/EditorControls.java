// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.editor.controls;

import android.view.ViewGroup;

public interface EditorControls {
    void select(int edge, int index);

    ViewGroup getParentView();
}
