// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.editor.image;

import app.editor.controls.EditorControls;

public class ImageExtensions {
    public EditorControls editorControls;
}
