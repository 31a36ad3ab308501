// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package m2;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

public class c_2 extends View {
    public Paint H;
    public Paint I;
    public Paint J;

    public c_2(Context context) {
        super(context);
    }

    public void setColor(int color) {
        throw new UnsupportedOperationException();
    }

    public void setShowBorder(boolean showBorder) {
        throw new UnsupportedOperationException();
    }
}
