// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package compat;

public class CompatDelegate {
    public PanelState[] panels;
    public boolean hasActionBar;
    public android.view.Window window;
    public boolean isDestroyed;

    public void callOnPanelClosed(int featureId, PanelState panel, Object menu) {
        throw new UnsupportedOperationException();
    }

    public void closePanel(PanelState panel, boolean allMenusAreClosing) {
        throw new UnsupportedOperationException();
    }
}
