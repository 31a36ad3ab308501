// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package androidx.emoji2.text;

public class i_2 {
    public static i_2 k;

    public static i_2 a() {
        throw new UnsupportedOperationException();
    }

    public void c() {
        throw new UnsupportedOperationException();
    }
}
