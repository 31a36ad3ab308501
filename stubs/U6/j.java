// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package U6;

public class j {
    public j(int kind, Iterable iterable) {
    }
}
