// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package G3;

public class b_2 {
}
