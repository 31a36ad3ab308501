// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package extensions;

import android.widget.TextView;

import org.jsoup.nodes.Element;

public class EditorExtensions {
    public void addInputAt(int index, CharSequence text) {
        throw new UnsupportedOperationException();
    }

    public TextView insertNodeAt(int index, CharSequence text) {
        throw new UnsupportedOperationException();
    }

    public void addElement(Element element) {
        throw new UnsupportedOperationException();
    }

    public void bindCell(TextView cell, Element row) {
        throw new UnsupportedOperationException();
    }

    public static void applyStyledText(TextView view, CharSequence text) {
        throw new UnsupportedOperationException();
    }
}
