// Working replacement for the rich-text editor library's input extensions (merged under this
// name): text fields, and text read back from HTML.
package x2;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class l_2 extends extensions.EditorExtensions {
    public void G(int index, CharSequence text) {
        addInputAt(index, text);
    }

    /** HTML turned back into text, without the blank lines its closing paragraph leaves. */
    public static CharSequence J(Spanned text) {
        SpannableStringBuilder trimmed = new SpannableStringBuilder(text);
        while (trimmed.length() > 0 && trimmed.charAt(trimmed.length() - 1) == '\n') {
            trimmed.delete(trimmed.length() - 1, trimmed.length());
        }
        return trimmed;
    }
}
