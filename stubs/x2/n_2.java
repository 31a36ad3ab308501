// Working replacement for the rich-text editor library's list extensions (merged under this
// name): starts a bulleted or numbered list after the block being written.
package x2;

import com.github.irshulx.Editor;

public class n_2 {
    public Editor editor;

    public void B(boolean ordered) {
        editor.tableExtensions.createTable(editor.e(), "", ordered);
    }
}
