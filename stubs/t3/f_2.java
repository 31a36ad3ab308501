// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package t3;

public class f_2 {
    public Object b;
    public Object c;
    public Object i;

    public f_2() {
    }

    public f_2(int kind) {
    }

    public Object c() {
        throw new UnsupportedOperationException();
    }
}
