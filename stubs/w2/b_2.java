// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package w2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import editortypes.EditorRenderType;
import x2.l_2;

public class b_2 extends LinearLayout {
    public b_2 b;
    public Object f;

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void f(View view) {
        throw new UnsupportedOperationException();
    }

    public EditorRenderType getRenderType() {
        throw new UnsupportedOperationException();
    }

    public String getPlaceHolder() {
        throw new UnsupportedOperationException();
    }

    public l_2 getInputExtensions() {
        throw new UnsupportedOperationException();
    }

    public x2.n_2 getListItemExtensions() {
        throw new UnsupportedOperationException();
    }
}
