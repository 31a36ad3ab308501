// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package i;

import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;

public class e_2 {
    public ContextThemeWrapper a;
    public CharSequence d;
    public View n;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
}
