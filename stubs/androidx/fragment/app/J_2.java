// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package androidx.fragment.app;

public class J_2 extends R.p_2 {
    public Host a;

    public static class Host {
        public void s() {
            throw new UnsupportedOperationException();
        }
    }
}
