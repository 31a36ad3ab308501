// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package app.transcode;

public interface EditorListener extends editorcore.EditorListener {
}
