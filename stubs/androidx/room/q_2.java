// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package androidx.room;

public final class q_2 {
    public static String n(int uid, int pid, String a, String b, String c) {
        throw new UnsupportedOperationException();
    }
}
