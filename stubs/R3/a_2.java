// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package R3;

public interface a_2 {
    void b(Object result);

    void i(Throwable error);
}
