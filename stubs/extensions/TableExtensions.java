// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package extensions;

import android.view.View;
import android.widget.TableLayout;

import com.github.irshulx.Editor;

public class TableExtensions {
    public Object holder;
    public Editor editor;

    public TableLayout createTable(int index, String firstRowText, boolean header) {
        throw new UnsupportedOperationException();
    }

    public View addRow(TableLayout table, boolean header, String rowText) {
        throw new UnsupportedOperationException();
    }
}
