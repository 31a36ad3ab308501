// Working replacement for the rich-text editor library's text blocks: adds the fields text is
// written in. Rebuilding blocks from saved HTML (addElement, bindCell, applyStyledText) is only
// declared: the app keeps no saved HTML to rebuild from.
package extensions;

import android.graphics.Color;
import android.widget.TextView;

import org.jsoup.nodes.Element;

import com.github.irshulx.Components.CustomEditText;
import com.github.irshulx.Editor;

import editorcore.EditorControls;
import editortypes.NodeType;

public class EditorExtensions {
    public Editor c;

    public void addInputAt(int index, CharSequence text) {
        insertNodeAt(index, text);
    }

    /** A new text field at index (the end when out of range), focused so typing goes there. */
    public TextView insertNodeAt(int index, CharSequence text) {
        CustomEditText input = new CustomEditText(c.getContext());
        input.setTag(EditorControls.createControl(NodeType.INPUT));
        input.setHint(c.getPlaceHolder());
        input.setTextColor(c.textColor);
        input.setBackgroundColor(Color.TRANSPARENT);
        if (text != null) {
            input.setText(text);
        }
        c.addView(input, index < 0 || index > c.getChildCount() ? c.getChildCount() : index);
        input.requestFocus();
        return input;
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
