// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package M7

interface e_2<T> {
    suspend fun emit(value: T)
}
