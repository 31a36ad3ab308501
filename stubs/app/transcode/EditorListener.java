// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.transcode;

public interface EditorListener extends editorcore.EditorListener {
}
