// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package compat;

public class PanelState {
    public Object menu;
    public int featureId;
}
