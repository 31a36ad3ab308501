// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package menu;

public class NavLeaf extends MenuBuilder {
    public NavDelegate navDelegate;
    public Object owner;

    public static class NavDelegate {
        public NavState getState() {
            throw new UnsupportedOperationException();
        }
    }

    public static class NavState {
        public void setActive(boolean active) {
            throw new UnsupportedOperationException();
        }
    }
}
