// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package app.menu;

import android.os.Handler;

import java.util.ArrayList;

public class CascadingPopup {
    public Handler hoverHandler;
    public ArrayList showingMenus;
}
