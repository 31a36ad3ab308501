// Working replacement for the rich-text editor library's lists: a table with one row per item, a
// bullet or number and the item's text field; the keyboard's next key adds the next item.
package extensions;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.github.irshulx.Components.CustomEditText;
import com.github.irshulx.Editor;

import editorcore.EditorControls;
import editortypes.NodeType;

public class TableExtensions {
    public Object holder;
    public Editor editor;

    public TableLayout createTable(int index, String firstRowText, boolean ordered) {
        TableLayout list = new TableLayout(editor.getContext());
        list.setColumnStretchable(1, true);
        list.setTag(EditorControls.createControl(ordered ? NodeType.ol : NodeType.ul));
        editor.addView(list, index);
        addRow(list, ordered, firstRowText);
        return list;
    }

    public View addRow(TableLayout list, boolean ordered, String rowText) {
        TableRow row = new TableRow(editor.getContext());
        TextView mark = new TextView(editor.getContext());
        mark.setText(ordered ? (list.getChildCount() + 1) + "." : "\u2022");
        mark.setTextColor(editor.textColor);
        CustomEditText item = new CustomEditText(editor.getContext());
        item.setId(2131362837);
        item.setTextColor(editor.textColor);
        item.setText(rowText);
        item.setSingleLine();
        item.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        item.setOnEditorActionListener((view, action, event) -> {
            addRow(list, ordered, "");
            return true;
        });
        row.addView(mark);
        row.addView(item);
        list.addView(row);
        item.requestFocus();
        return row;
    }
}
