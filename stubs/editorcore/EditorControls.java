// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package editorcore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.github.irshulx.models.EditorControl;

import editortypes.NodeType;
import extensions.DividerExtensions;
import extensions.EditorExtensions;
import extensions.ImageExtensions;
import extensions.MacroExtensions;
import extensions.TableExtensions;

public class EditorControls extends w2.b_2 {
    public MacroExtensions macroExtensions;
    public EditorExtensions textExtensions;
    public TableExtensions tableExtensions;
    public ImageExtensions mediaExtensions;

    public EditorControls(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayout getParentView() {
        throw new UnsupportedOperationException();
    }

    public DividerExtensions getDividerExtensions() {
        throw new UnsupportedOperationException();
    }

    public ImageExtensions getImageExtensions() {
        throw new UnsupportedOperationException();
    }

    public static EditorControl createControl(NodeType type) {
        throw new UnsupportedOperationException();
    }

    public static NodeType nodeTypeOf(View view) {
        throw new UnsupportedOperationException();
    }
}
