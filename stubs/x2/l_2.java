// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package x2;

import android.text.Spanned;

import com.github.irshulx.Editor;

public class l_2 extends extensions.EditorExtensions {
    public Editor c;

    public void G(int index, CharSequence text) {
        throw new UnsupportedOperationException();
    }

    public static CharSequence J(Spanned text) {
        throw new UnsupportedOperationException();
    }
}
