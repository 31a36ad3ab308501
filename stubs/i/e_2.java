// Working replacement for an alert dialog's parameters (merged under this name): a the themed
// context, d the title, n the view, g/h and i/j the buttons and their listeners.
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
