// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package R;

public class f_2 {
    public f_2(Q0.j content) {
    }
}
