// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package widget;

import android.os.Handler;
import android.widget.PopupWindow;

public class PopupHost {
    public PopupWindow popupWindow;
    public Handler handler;
    public Runnable delayedRunnable;
}
