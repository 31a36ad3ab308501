// Working replacement for the rich-text editor library's block controls: the extensions that add
// each kind of block, and the tags that say what a block is.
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
    protected DividerExtensions dividerExtensions;

    public EditorControls(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayout getParentView() {
        return this;
    }

    public DividerExtensions getDividerExtensions() {
        return dividerExtensions;
    }

    public ImageExtensions getImageExtensions() {
        return mediaExtensions;
    }

    public static EditorControl createControl(NodeType type) {
        EditorControl control = new EditorControl();
        control.type = type;
        return control;
    }

    public static NodeType nodeTypeOf(View view) {
        Object tag = view == null ? null : view.getTag();
        return tag instanceof EditorControl ? ((EditorControl) tag).type : null;
    }
}
