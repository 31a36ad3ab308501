// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package app.editor.image;

import app.editor.controls.EditorControls;

public class ImageExtensions {
    public EditorControls editorControls;
}
