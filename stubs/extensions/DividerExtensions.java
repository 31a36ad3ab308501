// Working replacement for the rich-text editor library's dividers: a thin grey line between
// blocks.
package extensions;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.github.irshulx.Editor;

import editorcore.EditorControls;
import editortypes.NodeType;

public class DividerExtensions {
    public Editor editor;

    /** A divider at index, or after the block being written when index is negative. */
    public void y(int index) {
        addDivider(index < 0 ? editor.e() : index);
    }

    public void addDivider(int index) {
        View line = new View(editor.getContext());
        line.setBackgroundColor(Color.GRAY);
        line.setTag(EditorControls.createControl(NodeType.hr));
        int height = Math.round(2 * editor.getResources().getDisplayMetrics().density);
        editor.addView(line, index, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        // somewhere to write after a divider that ends the page
        if (editor.indexOfChild(line) == editor.getChildCount() - 1) {
            editor.getInputExtensions().addInputAt(-1, null);
        }
    }
}
