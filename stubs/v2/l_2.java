// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package v2;

import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

public class l_2 {
    public float n;
    public Matrix I;
    public View.OnLongClickListener M;
    public ImageView y;

    public float d() {
        throw new UnsupportedOperationException();
    }

    public void a() {
        throw new UnsupportedOperationException();
    }
}
