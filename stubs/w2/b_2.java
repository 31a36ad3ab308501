// Working replacement for the rich-text editor library's core view (com.github.irshulx): a
// vertical list of blocks, each tagged with its EditorControl.
package w2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import editortypes.EditorRenderType;
import x2.l_2;

public class b_2 extends LinearLayout {
    /** The core itself; its f is the view that holds the blocks. */
    public b_2 b;
    public Object f;
    protected l_2 inputExtensions;
    protected x2.n_2 listItemExtensions;

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        b = this;
        f = this;
    }

    /** Gives a block the focus, so that what follows edits it. */
    public static void f(View view) {
        if (view != null) {
            view.requestFocus();
        }
    }

    public EditorRenderType getRenderType() {
        return EditorRenderType.Editor;
    }

    public String getPlaceHolder() {
        return "Start writing here...";
    }

    public l_2 getInputExtensions() {
        return inputExtensions;
    }

    public x2.n_2 getListItemExtensions() {
        return listItemExtensions;
    }
}
