// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package k2;

import android.content.DialogInterface;

public class a_2 implements DialogInterface.OnClickListener {
    public a_2(t3.f_2 config, Object listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        throw new UnsupportedOperationException();
    }
}
