// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package j4;

public interface h_2 {
    void a(int value);
}
