// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package I1;

public interface t_2 {
    void a(A_2 response);
}
