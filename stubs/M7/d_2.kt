// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package M7

interface d_2<T> {
    suspend fun collect(collector: e_2<T>)
}
