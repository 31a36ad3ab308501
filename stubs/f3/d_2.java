// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package f3;

public class d_2 extends Exception {
    public Status a;

    public static class Status {
        public int a;
    }
}
