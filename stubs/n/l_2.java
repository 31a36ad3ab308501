// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package n;

public class l_2 {
}
