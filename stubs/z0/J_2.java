// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package z0;

import android.view.ViewGroup;

public class J_2 extends ViewGroup.LayoutParams {
    public boolean c;

    public J_2(int width, int height) {
        super(width, height);
    }
}
