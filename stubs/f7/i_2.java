// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package f7;

public class i_2 {
    public i_2(Throwable error) {
    }
}
