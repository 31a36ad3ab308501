// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.actionbar;

import android.view.Window;

public class ToolbarActionHandler {
    public CallbackHolder callbackHolder;

    public static class CallbackHolder {
        public Window.Callback windowCallback;
    }
}
