// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package extensions;

import com.github.irshulx.Editor;

public class DividerExtensions {
    public Editor editor;

    public void y(int index) {
        throw new UnsupportedOperationException();
    }

    public void addDivider(int index) {
        throw new UnsupportedOperationException();
    }
}
