// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package appcompat.widget;

public class Toolbar {
    public SelectionState g0;
    public Object i0;
    public B1.c_2 o0;
    public MenuHost a;

    public static class MenuHost {
        public o.l_2 Q;
    }

    public static class SelectionState {
        public Object b;

        public boolean handlesSelection() {
            throw new UnsupportedOperationException();
        }
    }
}
