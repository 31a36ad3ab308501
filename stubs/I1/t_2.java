// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package I1;

public interface t_2 {
    void a(A_2 response);
}
